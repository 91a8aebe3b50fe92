package app.internal;

/**
 * Stand-in for RxJava 2's OpenHashSet: open addressing with linear probing. CompositeDisposable
 * removes keys itself, so the hash spreading here must stay the one it uses.
 */
public final class ObjectHashSet {
    public Object[] keys = new Object[16];
    public int mask = 15;
    public int size;

    static int spread(int hash) {
        int h = hash * -1640531527;
        return h ^ (h >>> 16);
    }

    public boolean add(Object value) {
        int index = spread(value.hashCode()) & mask;
        while (keys[index] != null) {
            if (keys[index].equals(value)) {
                return false;
            }
            index = (index + 1) & mask;
        }
        keys[index] = value;
        if (++size >= (mask + 1) * 3 / 4) {
            rehash();
        }
        return true;
    }

    void rehash() {
        Object[] old = keys;
        keys = new Object[old.length * 2];
        mask = keys.length - 1;
        for (Object key : old) {
            if (key != null) {
                int index = spread(key.hashCode()) & mask;
                while (keys[index] != null) {
                    index = (index + 1) & mask;
                }
                keys[index] = key;
            }
        }
    }
}
