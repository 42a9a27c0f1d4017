/*
 * Performs one HTTP request and routes its outcome to a ResponseCallback. createObservable builds
 * the OkHttp request, executes it synchronously, parses a 2xx body through the callback and emits
 * a JobResult, or else emits an error. The engine subscribes to it on a background scheduler.
 * handleSuccess and handleError then run on the main thread, and each first fires the request's
 * own finish hook and then the ResponseCallback. Parsing therefore happens off the main thread,
 * and delivery happens on it.
 */
package requestcenter;

import app.util.IoUtils;
import app.util.SinkLogger;
import com.tencent.jaltalor.okhttp.JaltaLorOkHttpClientManager;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;
import requestcenter.callback.ResponseCallback;
import requestcenter.callback.TimedCallback;
import network.request.HttpRequest;

/**
 * 网络请求任务, 请求配置任务是: {@link #createObservable()} + {@link #handleSuccess(Object)} +
 * {@link #handleError(Throwable)}
 *
 */
class RequestJob {

    private static final String TAG = "BaseRequestJob";

    private final HttpRequest request;
    private final ResponseCallback callback;
    private final RequestConfig config;

    RequestJob(HttpRequest request, ResponseCallback callback, RequestConfig config) {
        this.request = request;
        this.callback = callback;
        this.config = config;
    }

    /**
     * Called from both handleSuccess and handleError before the ResponseCallback, so the request's
     * finish hook fires for either outcome, even when the callback is null.
     */
    private void handleRespCallback() {
        if (request.getCallback() != null) {
            SinkLogger.debug(TAG, "handleRespCallback: --> (" + request + ")");
            request.getCallback().onFinish();
        }
    }

    Observable<JobResult> createObservable() {
        return Observable.create(new ObservableOnSubscribe<JobResult>() {
            @Override
            public void subscribe(ObservableEmitter<JobResult> emitter) {
                // The start time is stamped when the work begins on the IO thread, not when the
                // job is created.
                if (callback instanceof TimedCallback) {
                    ((TimedCallback) callback).setStartTimeMillis(System.currentTimeMillis());
                }
                Response response = null;
                Request hubHolder = null;
                // A build failure is emitted as an error and returns early, so no call is made and
                // there is no response to close.
                try {
                    // create request
                    hubHolder = request.buildRequest(config.charset);
                } catch (RequestException e) {
                    SinkLogger.error(TAG, "doRequestAndParse: --> get req error: " + e.errorDetail);
                    emitter.onError(e);
                    return;
                } catch (Throwable e) {
                    SinkLogger.error(TAG, "doRequestAndParse: --> get req error!");
                    emitter.onError(e);
                    return;
                }
                // execute blocks this IO thread until the server answers or the client's timeout
                // fails it.
                try {
                    Call call = createCall(hubHolder);
                    response = call.execute();

                    // request succeed
                    if (response.isSuccessful()) {
                        JobResult result = new JobResult();
                        Object data = parseResponse(response);
                        result.data = data;
                        emitter.onNext(result);
                        emitter.onComplete();
                        return;
                    }

                    // request failed
                    RequestException exception = new RequestException("Unexpected status code "
                            + response.code(), response);
                    // When response.isSuccessful() is false, the response travels inside the RequestException
                    // to the error handler.
                    emitter.onError(exception);
                } catch (Throwable e) {
                    // Network failures and exceptions thrown out of parse reach the error handler
                    // unchanged; handleError wraps any that are not RequestException.
                    emitter.onError(e);
                } finally {
                    // 释放 response
                    IoUtils.close(response);
                }
            }
        });
    }

    /**
     * Chooses the client call by request.timeoutType: JCE gets the WNS call, FILE gets the file
     * call, and every other value gets the light call.
     */
    private Call createCall(@androidx.annotation.NonNull Request hubHolder) {
        switch (request.timeoutType) {
            case JCE:
                return JaltaLorOkHttpClientManager.getInstance().newWnsCall(hubHolder);
            case FILE:
                return JaltaLorOkHttpClientManager.getInstance().newFileCall(hubHolder);
            default:
                return JaltaLorOkHttpClientManager.getInstance().newLightCall(hubHolder);
        }
    }

    /**
     * Runs on the IO thread inside createObservable; a null callback produces null data instead of
     * failing the request.
     */
    private Object parseResponse(Response response) {
        SinkLogger.debug(TAG, "parseResponse: --> " + " (" + request + ")");
        if (callback == null) {
            SinkLogger.error(TAG, "parseResponse: --> Error: callback is null");
            return null;
        }
        return callback.parse(response);
    }

    /**
     * Runs on the main thread; with a null callback, the finish hook still runs and only the
     * delivery is skipped.
     */
    void handleSuccess(Object data) {
        SinkLogger.debug(TAG, "handleSuccess: --> " + " (" + request + ")");
        handleRespCallback();

        if (callback == null) {
            SinkLogger.error(TAG, "handleSuccess: --> Error: callback is null");
            return;
        }
        callback.handleSuccess(data);
    }

    void handleError(Throwable throwable) {
        SinkLogger.error(TAG, "handleError: --> " + " (" + request + ") " + throwable.getMessage());
        handleRespCallback();

        if (callback == null) {
            SinkLogger.error(TAG, "handleError: --> Error: callback is null");
            return;
        }

        // Wrapping keeps the original throwable as the cause, so the callback always receives a
        // RequestException.
        RequestException exception;
        if (throwable instanceof RequestException) {
            exception = (RequestException) throwable;
        } else {
            exception = new RequestException(throwable);
        }
        // Copying the start time onto the exception lets error handlers compute the elapsed time
        // from the exception alone.
        if (callback instanceof TimedCallback) {
            exception.setStartTimeMillis(((TimedCallback) callback).getStartTimeMillis());
        }
        callback.handleError(exception);
    }
}
