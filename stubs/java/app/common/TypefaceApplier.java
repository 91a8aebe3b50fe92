package app.common;

/** Stand-in for the ApplyFont lambda of Material's CollapsingTextHelper: it holds the helper. */
public final class TypefaceApplier {
    public final Object target;

    public TypefaceApplier(Object target) {
        this.target = target;
    }
}
