package app.payment;

/**
 * Stand-in for Play asset delivery's extraction session under its R8 name: a = its version,
 * c = the pack it extracts (c.a its name, c.d its status).
 */
public class p0_2 {
    /** The pack of a session. */
    public static class Pack {
        public final String a;
        public int d;

        public Pack(String name, int status) {
            this.a = name;
            this.d = status;
        }
    }

    public final int a;
    public final Pack c;

    public p0_2(int version, Pack pack) {
        this.a = version;
        this.c = pack;
    }
}
