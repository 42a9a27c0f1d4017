package app.web.response;

/**
 * A response body written by the app.
 */
public interface WritableStream {
}
