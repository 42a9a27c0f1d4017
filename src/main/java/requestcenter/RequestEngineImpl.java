package requestcenter;

import app.util.DisposableManager;
import app.util.Logger2;
import app.util.rx.SchedulerProvider;
import com.tencent.jaltalor.okhttp.JaltaLorOkHttpClientManager;
import f.a.s0.d.a_2;
import f.a.u0.b_2;
import f.a.u0.c_2;
import f.a.x0.g_2;
import requestcenter.callback.ResponseCallback;
import network.request.GetRequest;
import network.request.HttpRequest;
import network.request.PostRequest;

/**
 * 负责分发各种请求
 */
class RequestEngineImpl implements RequestEngine {

    private static final String TAG = "j";

    /**
     * config and httpClient are null until init. RequestCenter always calls init right after
     * construction.
     */
    private RequestConfig config;
    private b_2 disposables;

    private JaltaLorOkHttpClientManager httpClient;

    @Override
    public void init(RequestConfig config) {
        Logger2.debug(TAG, "init: --> ");
        this.config = config;
        this.httpClient = JaltaLorOkHttpClientManager.getInstance();
    }

    @Override
    public void exit() {
        Logger2.debug(TAG, "exit: --> ");
        if (disposables != null) {
            disposables.a();
        }
    }

    /**
     * The (int) cast wraps values above Integer.MAX_VALUE, so a timeout past about 24.8 days in
     * milliseconds turns negative.
     */
    @Override
    public void setWnsTimeout(final long time) {
        //直接使用QGameOkhttpClient内的设定超时时间就可以
        httpClient.setWnsTimeOut((int) time);
    }

    @Override
    public void setDisposables(b_2 disposables) {
        this.disposables = disposables;
    }

    @Override
    public b_2 getDisposables() {
        return disposables;
    }

    @Override
    public c_2 executeRequest(GetRequest request, ResponseCallback callback) {
        // Uses the engine's container, which exit disposes.
        return executeRequest(getDisposables(), (HttpRequest) request, callback);
    }

    @Override
    public c_2 executeRequest(b_2 disposables, GetRequest request, ResponseCallback callback) {
        return executeRequest(disposables, (HttpRequest) request, callback);
    }

    @Override
    public c_2 executeRequest(PostRequest request, ResponseCallback callback) {
        return executeRequest(getDisposables(), (HttpRequest) request, callback);
    }

    @Override
    public c_2 executeRequest(b_2 disposables, PostRequest request, ResponseCallback callback) {
        return executeRequest(disposables, (HttpRequest) request, callback);
    }

    private c_2 executeRequest(b_2 disposables, HttpRequest request, ResponseCallback callback) {
        // A null request returns null, and the callback is never told.
        if (request == null) {
            Logger2.error(TAG, "executeRequest: --> Error: baseRequest is null");
            return null;
        }
        final RequestJob job = new RequestJob(request, callback, config);
        // A fresh job is built per call with the shared config. The two g_2 consumers send the
        // result to handleSuccess and any failure to handleError.
        c_2 subscription = job.createObservable()
                .c(SchedulerProvider.io())
                .a(a_2.a())
                .b(new g_2<JobResult>() {
                    @Override
                    public void accept(JobResult jobResult) {
                        job.handleSuccess(jobResult.data);
                    }
                }, new g_2<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        job.handleError(throwable);
                    }
                });

        Logger2.debug(TAG, "executeRequest: --> subscriptions: " + disposables + ", subscription: " + subscription + ", request: " + request);

        // Without a container the subscription is only returned, and the caller must dispose it.
        if (disposables != null) {
            disposables.b(subscription);
            DisposableManager.getInstance().add(disposables);
        }
        return subscription;
    }
}
