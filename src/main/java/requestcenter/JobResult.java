package requestcenter;

import net.http.client.h0;

/**
 * 请求结果
 *
 */
class JobResult {
    /**
     * RequestJob fills only data; response is left null.
     */
    Object data;
    h0 response;
}
