package encoders;

/** Stand-in for firebase-encoders' FieldDescriptor: name is the field's name (getName in the library). */
public final class FieldDescriptor {
    public final String name;

    public FieldDescriptor(String name) {
        this.name = name;
    }
}
