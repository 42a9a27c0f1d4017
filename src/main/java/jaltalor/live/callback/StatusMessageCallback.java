package jaltalor.live.callback;

/**
 * Receives an integer status code with a String payload.
 */
public interface StatusMessageCallback {
    void onStatus(int status, String params);
}
