/*
 * Builds a POST request. URL params, if any, still go into the query string via buildUrl, headers
 * are copied onto the okhttp builder, and the attached RequestBody supplies the payload. setBody
 * also forwards the body's cleanup callback as this request's finish callback, so calling onFinish
 * triggers cleanup such as ImageFileBody's temp-file removal.
 */
package network.request;

import app.util.SinkLogger;
import requestcenter.RequestCenter;
import network.body.NameValuePair;
import network.body.RequestBody;

import java.util.ArrayList;

import okhttp3.Request;

public class PostRequest extends HttpRequest{
    private final static String LOG_TAG4 = "BasePostRequest";
    public RequestBody body;
    public PostRequest(String url) {
        super(HttpMethod.POST, url);
    }

    public PostRequest setBody(final RequestBody body){
        this.body = body;
        // A callback is set only for bodies that registered cleanup; setting a new body without
        // one leaves any earlier callback in place.
        if (body != null && body.getCallback() != null){
            setCallback(new RequestCallback() {
                @Override
                public void onFinish() {
                    body.getCallback().onCleanup();
                }
            });
        }
        return this;
    }

    @Override
    public PostRequest addHeader(String key, String value) {
        return (PostRequest)super.addHeader(key, value);
    }

    @Override
    public PostRequest addHeaders(ArrayList<NameValuePair> headers) {
        return (PostRequest)super.addHeaders(headers);
    }

    @Override
    public PostRequest setTimeoutType(TimeoutType type) {
        return (PostRequest)super.setTimeoutType(type);
    }

    @Override
    public Request buildRequest(String charSet) {
        String requestUrl = buildUrl(charSet);
        Request.Builder requestBuilder = new Request.Builder().url(requestUrl);
        if (headers != null){
            for(NameValuePair keyValue:headers) {
                requestBuilder = requestBuilder.addHeader(keyValue.key, keyValue.value);
                if (RequestCenter.debugEnabled) {
                    SinkLogger.d(LOG_TAG4, "getRequest: --> addHeader: " + keyValue.toString());
                } else {
                    SinkLogger.d(LOG_TAG4, "getRequest: --> addHeader: " + keyValue.key);
                }
            }
        }
        // toRequestBody is called twice, but the second call returns the cached instance; any
        // RequestException from ImageFileBody propagates out of here. With no body, post is never
        // called and okhttp builds a GET.
        if (this.body != null && this.body.toRequestBody() != null){
            requestBuilder = requestBuilder.post(this.body.toRequestBody());
            SinkLogger.d(LOG_TAG4, "getRequest: --> addBody");
        }

        return requestBuilder.build();
    }
}
