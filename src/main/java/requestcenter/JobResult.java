/*
 * Carries one request's parsed data from the background job to the engine's success consumer.
 */
package requestcenter;

import okhttp3.Response;

/**
 * 请求结果
 *
 */
class JobResult {
    Object data;
    Response response;
}
