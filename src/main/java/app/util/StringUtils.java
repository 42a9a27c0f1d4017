package app.util;

/**
 * String helpers.
 */
public final class StringUtils {

    private StringUtils() {
    }

    /**
     * The text on one line: null gives "", line breaks are dropped.
     */
    public static String filterLineBreak(String s) {
        if (s == null) {
            return "";
        }
        return s.replace("\r", "").replace("\n", "");
    }
}
