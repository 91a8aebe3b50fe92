package c3;

/** Stand-in for Play asset delivery's bundle-key helper: J("status", pack) is "status:pack". */
public final class i0_2 {
    private i0_2() {
    }

    public static String J(String key, Object packName) {
        return key + ":" + packName;
    }
}
