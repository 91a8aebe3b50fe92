package text;

/** Stand-in for an R8 outline: a string's length plus a number (a StringBuilder capacity). */
public final class TextSizes {
    private TextSizes() {
    }

    public static int lengthPlus(String text, int extra) {
        return String.valueOf(text).length() + extra;
    }
}
