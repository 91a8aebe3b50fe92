package o1;

import com.bumptech.glide.load.Option;

/** Stand-in for Glide's Option under its R8 name: a(default, key) = Option.memory(key, default). */
public final class i_2 {
    public final Option option;

    private i_2(Option option) {
        this.option = option;
    }

    public static i_2 a(Object defaultValue, String key) {
        return new i_2(Option.memory(key, defaultValue));
    }
}
