/*
 * Streams Java objects as JSON through an Android JsonWriter wrapped around the given
 * BufferedWriter. encodeValue picks a JSON form by testing the object in a fixed order: null,
 * Number, arrays, Collection, Map, registered object encoders, registered value encoders, enums,
 * and finally the fallback encoder. Object encoders call back into add, addInt and addLong, which
 * write a field name and then its value, so nested objects recurse through encodeField and
 * encodeValue on the same writer. Most writes first pass checkNotClosed, which needs open to be
 * true. ignoreNullValues decides whether null fields are left out or written as null.
 */
package app.json;

import android.util.Base64;
import android.util.JsonWriter;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    /**
     * Every value and name goes through this one writer, so each beginObject or beginArray must be
     * paired with its end call for the output to stay well formed.
     */
    public final JsonWriter jsonWriter;
    /**
     * Looked up by the object's exact runtime class with getClass, so an encoder registered for a
     * parent class does not match a subclass.
     */
    public final Map objectEncoders;
    public final Map valueEncoders;
    /**
     * Reached only when no earlier branch of encodeValue matches, and its output is wrapped in an
     * object.
     */
    public final ObjectEncoder fallbackEncoder;
    /**
     * When true, encodeField writes neither the name nor the value for a null field.
     */
    public final boolean ignoreNullValues;
    /**
     * Once false, every call that passes checkNotClosed throws IllegalStateException.
     */
    public boolean open = true;

    public JsonValueEncoderContext(BufferedWriter writer, HashMap objectEncoders,
            HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        // Delegates to encodeField with the descriptor's name, so null values follow the
        // ignoreNullValues rule.
        return encodeField(value, field.name);
    }

    @Override
    public final ValueEncoderContext addString(String value) throws IOException {
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext addBoolean(boolean value) throws IOException {
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext addInt(FieldDescriptor field, int value) throws IOException {
        // A primitive can never be null, so the name is always written, even when ignoreNullValues
        // is true.
        String name = field.name;
        checkNotClosed();
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext addLong(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        checkNotClosed();
        jsonWriter.name(name);
        checkNotClosed();
        jsonWriter.value(value);
        return this;
    }

    /**
     * The order of the checks decides the output: an Integer takes the Number branch, so it never
     * reaches a registered encoder, and a List or Map is written structurally before the
     * registries are consulted.
     */
    public final JsonValueEncoderContext encodeValue(Object object) throws IOException {
        JsonWriter writer = jsonWriter;

        // encodeField never passes null here, but array elements, collection members and map
        // values can arrive as null.
        if (object == null) {
            writer.nullValue();
            return this;
        }

        if (object instanceof Number) {
            writer.value((Number) object);
            return this;
        }

        if (object.getClass().isArray()) {
            // Tested before beginArray so bytes become a single string and not an array of
            // numbers, for example the bytes 1, 2, 3 become "AQID".
            if (object instanceof byte[]) {
                checkNotClosed();
                // Base64.NO_WRAP makes the bytes one unbroken string.
                writer.value(Base64.encodeToString((byte[]) object, Base64.NO_WRAP));
                return this;
            }

            writer.beginArray();
            if (object instanceof int[]) {
                for (int value : (int[]) object) {
                    writer.value(value);
                }
            } else if (object instanceof long[]) {
                for (long value : (long[]) object) {
                    checkNotClosed();
                    writer.value(value);
                }
            } else if (object instanceof double[]) {
                for (double value : (double[]) object) {
                    writer.value(value);
                }
            } else if (object instanceof boolean[]) {
                for (boolean value : (boolean[]) object) {
                    writer.value(value);
                }
            } else if (object instanceof Number[]) {
                // Boxed and Object elements recurse, so nested arrays, maps and null elements
                // follow the same rules as top-level values.
                for (Number value : (Number[]) object) {
                    encodeValue(value);
                }
            } else {
                for (Object value : (Object[]) object) {
                    encodeValue(value);
                }
            }
            writer.endArray();
            return this;
        }

        if (object instanceof Collection) {
            Collection collection = (Collection) object;
            writer.beginArray();
            for (Object value : collection) {
                encodeValue(value);
            }
            writer.endArray();
            return this;
        }

        if (object instanceof Map) {
            Map map = (Map) object;
            writer.beginObject();
            // Each entry becomes a field through encodeField, so null values obey ignoreNullValues
            // just as object fields do.
            for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
                Object key = entry.getKey();
                try {
                    String keyString = (String) key;
                    encodeField(entry.getValue(), keyString);
                } catch (ClassCastException e) {
                    // A key that is not a String fails the cast above and is reported with its
                    // value and class.
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
            return this;
        }

        Class<?> objectClass = object.getClass();
        // A registered object encoder writes its fields inside the object opened here by calling
        // back into add, addInt or addLong.
        Encoder objectEncoder = (ObjectEncoder) objectEncoders.get(objectClass);
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(object, this);
            writer.endObject();
            return this;
        }

        Class<?> valueClass = object.getClass();
        // A value encoder writes a bare value such as addString or addBoolean, so no object is
        // opened around it.
        Encoder valueEncoder = (ValueEncoder) valueEncoders.get(valueClass);
        if (valueEncoder != null) {
            valueEncoder.encode(object, this);
            return this;
        }

        if (object instanceof Enum) {
            // Enums with no registered encoder become their constant name, so a constant RED is
            // written as "RED".
            String name = ((Enum) object).name();
            checkNotClosed();
            writer.value(name);
            return this;
        }

        writer.beginObject();
        fallbackEncoder.encode(object, this);
        writer.endObject();
        return this;
    }

    /**
     * With ignoreNullValues true, a null value writes nothing at all; with it false, the name is
     * followed by null, for example "note": null.
     */
    public final JsonValueEncoderContext encodeField(Object value, String name) throws IOException {
        if (ignoreNullValues) {
            if (value == null) {
                return this;
            }
            // The name is written only after the null check, so a skipped field does not leave a
            // name without a value.
            checkNotClosed();
            jsonWriter.name(name);
            return encodeValue(value);
        }

        checkNotClosed();
        jsonWriter.name(name);

        if (value == null) {
            jsonWriter.nullValue();
            return this;
        }

        return encodeValue(value);
    }

    public final void checkNotClosed() {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
