/*
 * Default request settings; RequestJob passes charset to the request builder when it creates each
 * HTTP request.
 */
package requestcenter;

public class RequestConfig {

    public static final long DEFAULT_TIMEOUT_MS = 30 * 1000;
    public static final long DEFAULT_WNS_TIMEOUT_MS = 30 * 1000;

    public String charset = "UTF-8";
}
