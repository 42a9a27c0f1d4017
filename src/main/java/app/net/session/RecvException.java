package app.net.session;

/**
 * A received byte stream that can't be split into packets; errorCode is what the session reports.
 */
public class RecvException extends Exception {
    public final int errorCode;

    public RecvException(String message, int errorCode) {
        super(message);
        this.errorCode = errorCode;
    }
}
