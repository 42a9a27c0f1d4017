package requestcenter.callback;

import net.http.client.h0;
import requestcenter.RequestException;

/**
 * onSuccess 在主线程回调，在请求结束（异步）后回调
 * onError 在主线程回调，在请求结束（异步）后回调
 *
 */
public interface ResponseCallback<T> {
    T parse(h0 response);

    void onSuccess(T data);

    void onError(RequestException exception);

    void handleSuccess(T data);

    void handleError(RequestException exception);
}
