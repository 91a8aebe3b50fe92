package components;

/** Stand-in for firebase-components' Qualified: a type under a qualifier annotation, used as a lookup key. */
public final class QualifiedType {
    public final Class qualifier;
    public final Class type;

    public QualifiedType(Class qualifier, Class type) {
        this.qualifier = qualifier;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof QualifiedType && qualifier.equals(((QualifiedType) other).qualifier)
                && type.equals(((QualifiedType) other).type);
    }

    @Override
    public int hashCode() {
        return qualifier.hashCode() * 31 + type.hashCode();
    }
}
