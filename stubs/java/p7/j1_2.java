package p7;

import java.util.Comparator;

/** Stand-in for Guava's Ordering under its R8 name: a(comparator) = Ordering.from. */
public class j1_2 implements Comparator {
    public final Comparator comparator;

    public j1_2(Comparator comparator) {
        this.comparator = comparator;
    }

    public static j1_2 a(Comparator comparator) {
        // Null is accepted here; Guava's Ordering.from throws on it.
        return comparator instanceof j1_2 ? (j1_2) comparator : new j1_2(comparator);
    }

    @Override
    public int compare(Object left, Object right) {
        return comparator.compare(left, right);
    }
}
