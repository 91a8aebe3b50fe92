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

/**
 * Writes JSON through one JsonWriter. Object encoders add named fields, and value encoders add
 * bare values.
 */
public final class JsonValueEncoderContext implements ObjectEncoderContext, ValueEncoderContext {
    public final JsonWriter jsonWriter;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNullValues;
    public boolean open = true;

    public JsonValueEncoderContext(BufferedWriter writer, HashMap objectEncoders,
            HashMap valueEncoders, MapEntryEncoder fallbackEncoder, boolean ignoreNullValues) {
        // Every write in this context goes through this single JsonWriter wrapped around the given
        // writer.
        jsonWriter = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNullValues = ignoreNullValues;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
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
     * Checks run in a fixed order: null, Number, arrays, Collection, Map, exact-class object
     * encoder, exact-class value encoder, Enum, then fallback. A Collection or Map therefore never
     * reaches a registered encoder, and lookups match getClass exactly, not superclasses.
     */
    public final JsonValueEncoderContext encodeValue(Object obj) throws IOException {
        JsonWriter writer = jsonWriter;

        if (obj == null) {
            writer.nullValue();
            return this;
        }

        if (obj instanceof Number) {
            writer.value((Number) obj);
            return this;
        }

        if (obj.getClass().isArray()) {
            if (obj instanceof byte[]) {
                checkNotClosed();
                // Flag 2 is Base64.NO_WRAP, so the bytes become one unbroken string.
                writer.value(Base64.encodeToString((byte[]) obj, 2));
                return this;
            }

            writer.beginArray();
            if (obj instanceof int[]) {
                for (int value : (int[]) obj) {
                    writer.value(value);
                }
            } else if (obj instanceof long[]) {
                for (long value : (long[]) obj) {
                    checkNotClosed();
                    writer.value(value);
                }
            } else if (obj instanceof double[]) {
                for (double value : (double[]) obj) {
                    writer.value(value);
                }
            } else if (obj instanceof boolean[]) {
                for (boolean value : (boolean[]) obj) {
                    writer.value(value);
                }
            } else if (obj instanceof Number[]) {
                for (Number value : (Number[]) obj) {
                    encodeValue(value);
                }
            } else {
                for (Object value : (Object[]) obj) {
                    encodeValue(value);
                }
            }
            writer.endArray();
            return this;
        }

        if (obj instanceof Collection) {
            Collection collection = (Collection) obj;
            writer.beginArray();
            for (Object value : collection) {
                encodeValue(value);
            }
            writer.endArray();
            return this;
        }

        if (obj instanceof Map) {
            Map map = (Map) obj;
            writer.beginObject();
            for (Map.Entry entry : ((Set<Map.Entry>) map.entrySet())) {
                Object key = entry.getKey();
                try {
                    // A null key casts without error. Any other non-String key becomes an
                    // EncodingException that keeps the cast failure as its cause.
                    String keyString = (String) key;
                    encodeField(entry.getValue(), keyString);
                } catch (ClassCastException e) {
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

        Class<?> objectClass = obj.getClass();
        Encoder objectEncoder = (ObjectEncoder) objectEncoders.get(objectClass);
        if (objectEncoder != null) {
            writer.beginObject();
            objectEncoder.encode(obj, this);
            writer.endObject();
            return this;
        }

        Class<?> valueClass = obj.getClass();
        Encoder valueEncoder = (ValueEncoder) valueEncoders.get(valueClass);
        if (valueEncoder != null) {
            valueEncoder.encode(obj, this);
            return this;
        }

        if (obj instanceof Enum) {
            String name = ((Enum) obj).name();
            checkNotClosed();
            writer.value(name);
            return this;
        }

        // Unmatched types are wrapped in an object before the fallback encoder runs. If the
        // fallback throws, that object is left open.
        writer.beginObject();
        fallbackEncoder.encode(obj, this);
        writer.endObject();
        return this;
    }

    public final JsonValueEncoderContext encodeField(Object value, String name) throws IOException {
        // When ignoring nulls, a null field is dropped entirely, name included. Otherwise the name
        // is written followed by JSON null.
        if (ignoreNullValues) {
            if (value == null) {
                return this;
            }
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
