/*
 * Parses the whole response body as a JSONObject and passes it to the subclass's onSuccess. The
 * full object is logged only when RequestCenter.debugEnabled is on, and errors are forwarded to
 * onError.
 */
package requestcenter.callback;

import app.util.SinkLogger;

import okhttp3.Response;

import org.json.JSONObject;

import requestcenter.RequestCenter;
import requestcenter.RequestException;

/**
 * Json 数据回调
 *
 */
public abstract class JsonRequestCallback extends TimedCallback implements
        ResponseCallback<JSONObject> {

    private static final String TAG = "JsonReqCallback";

    /**
     * Null data from a failed parse still reaches onSuccess.
     */
    @Override
    public void handleSuccess(JSONObject data) {
        if (RequestCenter.debugEnabled) {
            SinkLogger.debug(TAG, "onSuccess: --> " + data);
        } else {
            SinkLogger.debug(TAG, "onSuccess: --> ");
        }
        onSuccess(data);
    }

    @Override
    public void handleError(RequestException exception) {
        SinkLogger.error(TAG, "onError: --> " + exception.getMessage());
        onError(exception);
    }

    @Override
    public JSONObject parse(Response response) {
        try {
            // string() decodes the entire body; invalid JSON makes the JSONObject constructor
            // throw, which the catch below handles.
            String data = response.body().string();
            SinkLogger.debug(TAG, "parse: --> length: " + data.length());
            return new JSONObject(data);
        } catch (Throwable throwable) {
            // The error is reported from parse on the IO thread, and null is returned as the
            // parsed value.
            handleError(new RequestException(throwable));
            throwable.printStackTrace();
        }
        return null;
    }
}
