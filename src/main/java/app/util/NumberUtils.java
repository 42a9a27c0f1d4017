package app.util;

/**
 * Number helpers.
 */
public final class NumberUtils {

    private NumberUtils() {
    }

    /**
     * Whether the text, spaces around it aside, is a whole number in decimal digits (a leading minus allowed).
     */
    public static boolean isNumeric(String s) {
        return s != null && s.trim().matches("-?\\d+");
    }
}
