package p7;

import com.google.common.collect.ImmutableMap;

/**
 * Stand-in for Guava's RegularImmutableMap under its R8 name: e(size, keysAndValues) builds the
 * map from alternating keys and values. The real Guava map is kept in {@code map}.
 */
public final class p1_2 {
    public final ImmutableMap map;

    private p1_2(ImmutableMap map) {
        this.map = map;
    }

    public static p1_2 e(int size, Object[] keysAndValues) {
        ImmutableMap.Builder builder = ImmutableMap.builder();
        for (int i = 0; i < size; i++) {
            builder.put(keysAndValues[2 * i], keysAndValues[2 * i + 1]);
        }
        return new p1_2(builder.build());
    }
}
