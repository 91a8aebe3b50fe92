package u1;

import java.util.ArrayDeque;

/**
 * Stand-in for Glide's ModelCache.ModelKey under its R8 name: a(model) takes a key from the pool d
 * (or makes one) for the model at size 0x0.
 */
public final class r_2 {
    public static final ArrayDeque d = new ArrayDeque();

    public Object model;

    public static r_2 a(Object model) {
        r_2 key;
        synchronized (d) {
            key = (r_2) d.poll();
        }
        if (key == null) {
            key = new r_2();
        }
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof r_2 && model.equals(((r_2) other).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
