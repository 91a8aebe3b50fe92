package components;

/** Stand-in for a library predicate: apply says whether an object is kept. */
public interface Filter {
    boolean apply(Object object);
}
