/*
 * Provides a substring search over any CharSequence with optional case-insensitive matching, and a
 * helper that returns the text after the last dot.
 */
package app.text;

import app.checks.Checks;
import range.IntProgression;
import range.IntRange;

public abstract class StringUtils extends StringsFacade {
    public static final int indexOf(CharSequence charSequence, String str, int startIndex, boolean ignoreCase) {
        // Case-sensitive searches in a String go straight to String.indexOf; every other case
        // scans the candidate positions itself.
        if (!ignoreCase && charSequence instanceof String) {
            return ((String) charSequence).indexOf(str, startIndex);
        }
        // A negative start is clamped to 0; the scan then steps from there by range.step until it
        // reaches range.last.
        int index = startIndex < 0 ? 0 : startIndex;
        int length = charSequence.length();
        if (length > charSequence.length()) {
            length = charSequence.length();
        }
        IntProgression range = new IntRange(index, length);
        boolean isString = charSequence instanceof String;
        int last = range.last;
        int step = range.step;
        // When the range is empty for its direction nothing is scanned and -1 is returned.
        if (step > 0 && index <= last || step < 0 && last <= index) {
            while (true) {
                int otherLength = str.length();
                if (isString) {
                    String string = (String) charSequence;
                    if (ignoreCase) {
                        // regionMatches returns false when the region would run past the end, so
                        // positions near the end fail instead of throwing.
                        if (str.regionMatches(ignoreCase, 0, string, index, otherLength)) {
                            return index;
                        }
                    } else if (str.regionMatches(0, string, index, otherLength)) {
                        return index;
                    }
                } else {
                    // compare char by char, case-insensitively when ignoreCase is set
                    boolean matches = false;
                    // The bounds test keeps charAt from reading past the sequence when fewer than
                    // otherLength characters remain.
                    if (index >= 0 && str.length() - otherLength >= 0
                            && index <= charSequence.length() - otherLength) {
                        matches = true;
                        for (int offset = 0; offset < otherLength; offset++) {
                            char thisChar = str.charAt(offset);
                            char otherChar = charSequence.charAt(index + offset);
                            if (thisChar != otherChar) {
                                if (!ignoreCase) {
                                    matches = false;
                                    break;
                                }
                                // Two characters match without case when their upper-case forms
                                // agree, or when those forms agree after lower-casing; 'a' and 'A'
                                // both become 'A'.
                                char thisUpper = Character.toUpperCase(thisChar);
                                char otherUpper = Character.toUpperCase(otherChar);
                                if (thisUpper != otherUpper
                                        && Character.toLowerCase(thisUpper) != Character.toLowerCase(otherUpper)) {
                                    matches = false;
                                    break;
                                }
                            }
                        }
                    }
                    if (matches) {
                        return index;
                    }
                }

                if (index == last) {
                    break;
                }
                index += step;
            }
        }
        return -1;


    }

    /**
     * Returns the part after the final '.', or the whole string when there is no dot: "a.b.c"
     * gives "c" and "abc" gives "abc".
     */
    public static String substringAfterLastDot(String str) {
        Checks.checkNotNullParameter(str, "<this>");
        Checks.checkNotNullParameter(str, "missingDelimiterValue");
        int lastDot = str.lastIndexOf('.', str.length() - 1);
        if (lastDot == -1) {
            return str;
        }
        String substring = str.substring(lastDot + 1, str.length());
        Checks.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
        return substring;
    }

}
