package app.web.response;

/**
 * A response body read by the page.
 */
public interface ReadableStream {
}
