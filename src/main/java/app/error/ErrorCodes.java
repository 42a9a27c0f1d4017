/*
 * Integer result codes held as constants: SUCCESS is the only positive one (1), and each error
 * code is negative, running from -1000 down to -1005.
 */
package app.error;

public class ErrorCodes {
    public static final int SUCCESS = 1;
    public static final int ERROR_NOT_LOGIN = -1000;
    public static final int ERROR_TIMEOUT = -1001;
    public static final int ERROR_NETWORK = -1002;
    public static final int ERROR_PARAM = -1003;
    public static final int ERROR_SERVER = -1004;
    public static final int ERROR_CANCELLED = -1005;

}
