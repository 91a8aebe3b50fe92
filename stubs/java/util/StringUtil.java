package util;

/**
 * Stands in for the string helper R8 outlined from the card-payment SDK: a text followed by a
 * number, as in "Article_" + 1.
 */
public final class StringUtil {

    private StringUtil() {
    }

    public static String concat(String text, int number) {
        return text + number;
    }
}
