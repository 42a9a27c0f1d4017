/*
 * Checked exception in which request failures reach the callbacks. It can carry the HTTP response,
 * an error code that defaults to OK, a detail string and the request's start time.
 */
package requestcenter;

import okhttp3.Response;

public class RequestException extends Exception {
    public enum ErrorCode {
        OK,
        LOGIC_PARAM_ERROR,
    }

    public ErrorCode errorCode = ErrorCode.OK;
    public String errorDetail;
    public Response response;
    private long startTimeMillis;

    /**
     * Package-private, so within requestcenter only RequestJob.handleError sets it, copying it
     * from a TimedCallback; otherwise it stays 0.
     */
    void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    /**
     * Only the Response constructors fill response.
     */
    public RequestException(Response response) {
        super();
        this.response = response;
    }

    public RequestException() {
        super();
    }

    public RequestException(String message) {
        super(message);
    }

    public RequestException(String message, Response response) {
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
