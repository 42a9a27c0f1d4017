package requestcenter;

import net.http.client.h0;

public class RequestException extends Exception {
    public enum ErrorCode {
        OK,
        LOGIC_PARAM_ERROR,
    }

    /**
     * Stays OK unless a caller sets it, even on a failure.
     */
    public ErrorCode errorCode = ErrorCode.OK;
    public String errorDetail;
    public h0 response;
    /**
     * Set only within this package; it stays 0 unless the callback is a TimedCallback.
     */
    private long startTimeMillis;

    void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    /**
     * Only the h0 constructors fill response.
     */
    public RequestException(h0 response) {
        super();
        this.response = response;
    }

    public RequestException() {
        super();
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, h0 response) {
        super(message);
        this.response = response;
    }

    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }

    public RequestException(Throwable cause) {
        super(cause);
    }
}
