package app.web.response;

import java.io.ByteArrayOutputStream;

/**
 * A response body held in memory.
 */
public class ReadableStreamImpl extends ByteArrayOutputStream implements ReadableStream {
    public ReadableStreamImpl(int initialSize) {
        super(initialSize);
    }
}
