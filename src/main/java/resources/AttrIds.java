/*
 * Holds two constant int arrays, of two and seven values.
 */
package resources;

public abstract class AttrIds {
    public static final int[] themeAttrs = {2130969211, 2130969638};
    public static final int[] styleableAttrs = {16842931, 2130969222, 2130969223, 2130969224, 2130969273, 2130969283, 2130969284};
}
