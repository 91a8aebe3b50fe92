package p7;

/** Stand-in for Guava's Function under its R8 name: apply maps one value to another. */
public interface a1_2 {
    Object apply(Object input);
}
