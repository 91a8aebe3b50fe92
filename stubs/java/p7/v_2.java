package p7;

import java.util.Comparator;

/** Stand-in for Guava's ByFunctionOrdering under its R8 name: compares what the function gives. */
public final class v_2 implements Comparator {
    public final a1_2 function;
    public final Comparator ordering;

    public v_2(a1_2 function, Comparator ordering) {
        this.function = function;
        this.ordering = ordering;
    }

    @Override
    public int compare(Object left, Object right) {
        return ordering.compare(function.apply(left), function.apply(right));
    }
}
