package app.web.response;

import java.io.ByteArrayOutputStream;

/**
 * A response body written into memory.
 */
public class WritableStreamImpl extends ByteArrayOutputStream implements WritableStream {
}
