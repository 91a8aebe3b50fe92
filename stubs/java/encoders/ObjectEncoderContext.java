package encoders;

import java.io.IOException;

/** Stand-in for firebase-encoders' ObjectEncoderContext with the R8 names of its typed adds. */
public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException;

    ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException;

    ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException;
}
