package encoders;

/** Stand-in for firebase-encoders' ValueEncoder: writes an object as one bare value. */
public interface ValueEncoder extends Encoder {
}
