/*
 * Dispatches each GET or POST request as an RxJava job. The four public overloads cast the request
 * to HttpRequest and funnel into one private executeRequest. That method wraps the request in a
 * RequestJob, runs its observable on an IO scheduler and delivers the outcome on the Android main
 * thread to the job's success or error handler. init must run before any request so that config is
 * set, and each subscription is recorded in a CompositeDisposable so that exit can cancel
 * outstanding work.
 */
package requestcenter;

import app.util.DisposableManager;
import app.util.SinkLogger;
import app.util.rx.SchedulerProvider;
import com.tencent.jaltalor.okhttp.JaltaLorOkHttpClientManager;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import requestcenter.callback.ResponseCallback;
import network.request.GetRequest;
import network.request.HttpRequest;
import network.request.PostRequest;

/**
 * 负责分发各种请求
 */
class RequestEngineImpl implements RequestEngine {

    private static final String TAG = "j";

    private RequestConfig config;
    private CompositeDisposable disposables;

    private JaltaLorOkHttpClientManager httpClient;

    @Override
    public void init(RequestConfig config) {
        SinkLogger.debug(TAG, "init: --> ");
        this.config = config;
        this.httpClient = JaltaLorOkHttpClientManager.getInstance();
    }

    /**
     * clear disposes every tracked subscription but leaves the set usable for later requests.
     */
    @Override
    public void exit() {
        SinkLogger.debug(TAG, "exit: --> ");
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * The long is narrowed to int for the client manager's setter.
     */
    @Override
    public void setWnsTimeout(final long time) {
        //直接使用QGameOkhttpClient内的设定超时时间就可以
        httpClient.setWnsTimeOut((int) time);
    }

    @Override
    public void setDisposables(CompositeDisposable disposables) {
        this.disposables = disposables;
    }

    @Override
    public CompositeDisposable getDisposables() {
        return disposables;
    }

    @Override
    public Disposable executeRequest(GetRequest request, ResponseCallback callback) {
        // The explicit cast selects the private HttpRequest overload; without it, overload
        // resolution would call this same method again.
        return executeRequest(getDisposables(), (HttpRequest) request, callback);
    }

    @Override
    public Disposable executeRequest(CompositeDisposable disposables, GetRequest request, ResponseCallback callback) {
        return executeRequest(disposables, (HttpRequest) request, callback);
    }

    @Override
    public Disposable executeRequest(PostRequest request, ResponseCallback callback) {
        return executeRequest(getDisposables(), (HttpRequest) request, callback);
    }

    @Override
    public Disposable executeRequest(CompositeDisposable disposables, PostRequest request, ResponseCallback callback) {
        return executeRequest(disposables, (HttpRequest) request, callback);
    }

    private Disposable executeRequest(CompositeDisposable disposables, HttpRequest request, ResponseCallback callback) {
        // A null request yields a null Disposable rather than an exception, so callers must handle
        // a null return.
        if (request == null) {
            SinkLogger.error(TAG, "executeRequest: --> Error: baseRequest is null");
            return null;
        }
        final RequestJob job = new RequestJob(request, callback, config);
        // Nothing runs until subscribe. subscribeOn moves the blocking call and parsing onto the
        // IO scheduler, and observeOn delivers both outcomes on the main thread, so the handlers
        // may touch views.
        Disposable subscription = job.createObservable()
                .subscribeOn(SchedulerProvider.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<JobResult>() {
                    @Override
                    public void accept(JobResult jobResult) {
                        // Only the parsed data is forwarded; JobResult.response is not passed on.
                        job.handleSuccess(jobResult.data);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        job.handleError(throwable);
                    }
                });

        SinkLogger.debug(TAG, "executeRequest: --> subscriptions: " + disposables + ", subscription: " + subscription + ", request: " + request);

        // With a null set, the subscription is still returned but nothing here tracks it, so only
        // the caller can dispose it. With a set, the whole set, not just this subscription, is
        // also handed to DisposableManager on every request.
        if (disposables != null) {
            disposables.add(subscription);
            DisposableManager.getInstance().add(disposables);
        }
        return subscription;
    }
}
