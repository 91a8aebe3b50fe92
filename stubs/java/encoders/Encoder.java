package encoders;

import java.io.IOException;

/** Stand-in for firebase-encoders' Encoder: writes a value into an encoder context. */
public interface Encoder {
    void encode(Object value, Object context) throws IOException;
}
