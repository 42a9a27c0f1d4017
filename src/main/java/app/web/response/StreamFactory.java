package app.web.response;

/**
 * Makes response streams.
 */
public interface StreamFactory {
}
