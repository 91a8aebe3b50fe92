package g2;

import java.security.MessageDigest;

import com.bumptech.glide.load.Key;

/** Stand-in for Glide's ObjectKey under its R8 name: a cache key made from one object. */
public final class b_2 implements Key {
    public final Object object;

    public b_2(Object object) {
        this.object = object;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(object.toString().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof b_2 && object.equals(((b_2) other).object);
    }

    @Override
    public int hashCode() {
        return object.hashCode();
    }
}
