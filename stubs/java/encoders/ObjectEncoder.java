package encoders;

/** Stand-in for firebase-encoders' ObjectEncoder: writes an object as named fields. */
public interface ObjectEncoder extends Encoder {
}
