/*
 * Receives an integer result code together with a message string.
 */
package app.netstate;

public interface ResultCallback {

    public void onResult(int result, String msg);
}
