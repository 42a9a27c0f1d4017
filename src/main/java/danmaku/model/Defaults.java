package danmaku.model;

/**
 * Defaults shared by the danmaku spans.
 */
public final class Defaults {
    /** Fully opaque. */
    public static final int ALPHA = 0xFF;

    private Defaults() {
    }
}
