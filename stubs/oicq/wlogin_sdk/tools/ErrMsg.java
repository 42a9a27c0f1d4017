// Stand-in for the wtlogin SDK's error message of an answer (oicq.wlogin_sdk.tools.c_2 in its
// callers).
package oicq.wlogin_sdk.tools;

public class ErrMsg {
    private final String message;

    public ErrMsg(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "ErrMsg[" + message + "]";
    }
}
