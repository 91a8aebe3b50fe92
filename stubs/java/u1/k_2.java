package u1;

import com.bumptech.glide.load.model.GlideUrl;

/** Stand-in for Glide's GlideUrl under its R8 name; it is the real class. */
public class k_2 extends GlideUrl {
    public k_2(String url) {
        super(url);
    }
}
