package app.json;

import codec.EncoderFields;
import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

/**
 * Behaviour is chosen by kind at construction. Only kind 1 encodes anything, and every other kind
 * throws for any object.
 */
public final class MapEntryEncoder implements ObjectEncoder {
    public final int kind;

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    // Kind 1 writes a map entry as key and value fields; any other kind has no encoder.
    @Override
    public final void encode(Object object, Object encoderContext) throws IOException {
        // Kind 0 and unknown kinds report the object's class in the EncodingException.
        switch (this.kind) {
            case 0:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            case 1:
                // The cast throws ClassCastException when object is not a Map.Entry.
                Map.Entry entry = (Map.Entry) object;
                ObjectEncoderContext context = (ObjectEncoderContext) encoderContext;
                Charset charset = EncoderFields.charset;
                context.add(EncoderFields.mapKey, entry.getKey());
                context.add(EncoderFields.mapValue, entry.getValue());
                return;
            default:
                throw new EncodingException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}
