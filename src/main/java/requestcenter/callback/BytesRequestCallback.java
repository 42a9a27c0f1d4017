/*
 * Hands the raw response body bytes to the subclass's onSuccess and forwards errors to onError,
 * logging each step.
 */
package requestcenter.callback;

import app.util.SinkLogger;

import okhttp3.Response;

import requestcenter.RequestException;

/**
 * Bytes 类型回调
 *
 */
public abstract class BytesRequestCallback extends TimedCallback implements ResponseCallback<byte[]> {

    private static final String TAG = "BytesReqCallback";

    /**
     * Unlike the bitmap callback, null data is passed to onSuccess unchanged, so subclasses must
     * handle null.
     */
    @Override
    public void handleSuccess(byte[] data) {
        SinkLogger.debug(TAG, "onSuccess: bytes --> "
                + (data != null ? data.length : "null"));
        onSuccess(data);
    }

    @Override
    public void handleError(RequestException exception) {
        SinkLogger.error(TAG, "onError: --> " + exception.getMessage());
        onError(exception);
    }

    @Override
    public byte[] parse(Response response) {
        // bytes() reads the whole body into memory; a failure is reported to handleError and null
        // is returned as the parsed value.
        try {
            byte[] data = response.body().bytes();
            SinkLogger.debug(TAG, "parse: --> data bytes: " + data.length);
            return data;
        } catch (Throwable throwable) {
            handleError(new RequestException(throwable));
            throwable.printStackTrace();
        }
        return null;
    }
}
