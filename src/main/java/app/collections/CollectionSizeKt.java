package app.collections;

import java.util.Collection;

public abstract class CollectionSizeKt extends com.bumptech.glide.e_2 {
    // Uses the real size for collections and 10 as a guess for other iterables
    public static final int collectionSizeOrDefault(Iterable iterable) {
        // A non-Collection iterable is never traversed to count its elements.
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    protected CollectionSizeKt() {
        super(0);
    }
}
