/*
 * Another final class with the same three static int options: none 0, primary 1 and secondary 2.
 */
package app.live.sdk.push.option.constants;

import java.io.Serializable;

public final class StateConstants implements Serializable {
    public static final int OPTION_NONE = 0;
    public static final int OPTION_PRIMARY = 1;
    public static final int OPTION_SECONDARY = 2;
}
