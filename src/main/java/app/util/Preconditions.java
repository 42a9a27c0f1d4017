/*
 * The checks of Checks, to which the first three delegate, plus message forms of checkArgument and
 * checkState; the message is turned into text only when a check fails.
 */
package app.util;

/**
 * The preconditions of Checks under the name most callers use, plus checkState.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        return Checks.checkNotNull(reference);
    }

    public static <T> T checkNotNull(T reference, Object errorMessage) {
        return Checks.checkNotNull(reference, errorMessage);
    }

    public static void checkArgument(boolean expression) {
        Checks.checkArgument(expression);
    }

    public static void checkArgument(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }

    /**
     * IllegalStateException, not IllegalArgumentException, lets callers tell a bad object state
     * from a bad argument.
     */
    public static void checkState(boolean expression, Object errorMessage) {
        if (!expression) {
            throw new IllegalStateException(String.valueOf(errorMessage));
        }
    }
}
