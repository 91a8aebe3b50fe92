package o1;

import com.bumptech.glide.load.Options;

/** Stand-in for Glide's Options under its R8 name: get reads the real Options. */
public class j_2 {
    public final Options options = new Options();

    public Object get(i_2 option) {
        return options.get(option.option);
    }
}
