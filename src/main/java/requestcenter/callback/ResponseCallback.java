/*
 * Contract that RequestJob drives: parse runs on the background thread, then handleSuccess or
 * handleError runs on the main thread. The abstract callbacks shown route these to onSuccess or
 * onError.
 */
package requestcenter.callback;

import okhttp3.Response;
import requestcenter.RequestException;

/**
 * onSuccess 在主线程回调，在请求结束（异步）后回调
 * onError 在主线程回调，在请求结束（异步）后回调
 *
 */
public interface ResponseCallback<T> {
    T parse(Response response);

    void onSuccess(T data);

    void onError(RequestException exception);

    void handleSuccess(T data);

    void handleError(RequestException exception);
}
