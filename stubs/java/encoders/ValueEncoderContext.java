package encoders;

import java.io.IOException;

/** Stand-in for firebase-encoders' ValueEncoderContext with the R8 names of its adds. */
public interface ValueEncoderContext {
    ValueEncoderContext addString(String value) throws IOException;

    ValueEncoderContext addBoolean(boolean value) throws IOException;
}
