package p7;

import java.util.Map;

/** Stand-in for Guava's Maps.EntryFunction under its R8 name: VALUE reads an entry's value. */
public final class b1_2 {
    public static final a1_2 VALUE = entry -> ((Map.Entry) entry).getValue();

    private b1_2() {
    }
}
