package i5;

/** Stand-in for Play services' Api.Client under its R8 name: d = the minimum services version it needs. */
public interface i_2 {
    int d();
}
