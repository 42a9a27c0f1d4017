/*
 * Callback for push results: an object with a code, optionally with message text.
 */
package e.j.l.b.push.message;

public interface PushResultCallback {
    void onResult(Object o, int errCode);
    void onResultWithMessage(Object o, int code, String msg);
}
