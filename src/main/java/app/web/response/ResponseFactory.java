package app.web.response;

/**
 * Makes the streams a response to the page is read from or written to.
 */
public interface ResponseFactory {
    ReadableStream createReadableStream(int initialSize);

    WritableStream createWritableStream(int initialSize);

    StreamFactory createStreamFactory();
}
