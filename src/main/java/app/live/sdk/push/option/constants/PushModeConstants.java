/*
 * Holds the same three static int options as LevelConstants: none 0, primary 1, secondary 2.
 */
package app.live.sdk.push.option.constants;

import java.io.Serializable;

public final class PushModeConstants implements Serializable {
    public static final int OPTION_NONE = 0;
    public static final int OPTION_PRIMARY = 1;
    public static final int OPTION_SECONDARY = 2;
}
