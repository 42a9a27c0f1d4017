/*
 * Returns the whole response body as a String to the subclass's onSuccess. The text is logged only
 * when RequestCenter.debugEnabled is on, and errors are forwarded to onError.
 */
package requestcenter.callback;

import app.util.SinkLogger;

import okhttp3.Response;

import requestcenter.RequestCenter;
import requestcenter.RequestException;

/**
 * String 类型回调
 *
 */
public abstract class StringRequestCallback extends TimedCallback implements ResponseCallback<String> {

    private static final String TAG = "StringReqCallback";

    @Override
    public void handleSuccess(String data) {
        // A body may hold user data, so it is written to the log only in debug mode.
        if (RequestCenter.debugEnabled) {
            SinkLogger.debug(TAG, "onSuccess: --> " + data);
        } else {
            SinkLogger.debug(TAG, "onSuccess: --> ");
        }
        // Null data from a failed parse still reaches onSuccess.
        onSuccess(data);
    }

    @Override
    public void handleError(RequestException exception) {
        SinkLogger.error(TAG, "onError: --> " + exception.getMessage());
        onError(exception);
    }

    @Override
    public String parse(Response response) {
        try {
            // string() reads and decodes the entire body in one go, so the response must not
            // already be consumed.
            String data = response.body().string();
            SinkLogger.debug(TAG, "parse: --> length: " + data.length());
            return data;
        } catch (Throwable throwable) {
            // The error is reported from parse on the IO thread, and null is returned as the
            // parsed value.
            handleError(new RequestException(throwable));
            throwable.printStackTrace();
        }
        return null;
    }
}
