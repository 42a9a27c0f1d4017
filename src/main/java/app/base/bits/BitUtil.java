package app.base.bits;

/**
 * Bit flags packed in an int (packet header flags, config flags).
 */
public final class BitUtil {
    private BitUtil() {
    }

    public static final class Flags {
        private Flags() {
        }

        /** True when every bit of the mask is set. */
        public static boolean isSet(int flags, int mask) {
            return (flags & mask) == mask;
        }

        public static int addFlag(int flags, int mask) {
            return flags | mask;
        }
    }
}
