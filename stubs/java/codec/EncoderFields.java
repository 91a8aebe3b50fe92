package codec;

import java.nio.charset.Charset;

import encoders.FieldDescriptor;

/** Stand-in for firebase-encoders-proto's private constants: the text charset and the map entry fields. */
public final class EncoderFields {
    public static final Charset charset = Charset.forName("UTF-8");
    public static final FieldDescriptor mapKey = new FieldDescriptor("key");
    public static final FieldDescriptor mapValue = new FieldDescriptor("value");

    private EncoderFields() {
    }
}
