/*
 * Callback taking an int code; CODE_FIRST is 0 and CODE_SECOND is 1.
 */
package account.security;

public interface CodeListener {

    int CODE_FIRST = 0;
    int CODE_SECOND = 1;

    void onCode(int code);
}
