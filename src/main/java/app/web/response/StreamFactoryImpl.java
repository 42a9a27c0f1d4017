package app.web.response;

/**
 * Makes in-memory response streams.
 */
public class StreamFactoryImpl implements StreamFactory {
}
