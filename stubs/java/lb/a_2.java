package lb;

/** Stand-in for an unrecognised library converter type that va.a_2 holds; it has no called members. */
public interface a_2 {
}
