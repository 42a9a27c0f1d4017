/*
 * Contract of the engine that RequestCenter forwards to. init and setDisposables prepare it, and
 * exit tears down its tracked subscriptions. The executeRequest overloads start GET or POST
 * requests, tracked either in the engine's own CompositeDisposable or in one the caller passes.
 */
package requestcenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import requestcenter.callback.ResponseCallback;
import network.request.GetRequest;
import network.request.PostRequest;

interface RequestEngine {
    void init(RequestConfig config);

    void exit();

    /**
     * @param time 超时时间
     */
    void setWnsTimeout(long time);

    void setDisposables(CompositeDisposable disposables);

    /**
     * Returns the set used by the overloads that take no CompositeDisposable.
     */
    CompositeDisposable getDisposables();

    Disposable executeRequest(GetRequest request, ResponseCallback callback);

    Disposable executeRequest(CompositeDisposable disposables, GetRequest request, ResponseCallback callback);

    Disposable executeRequest(PostRequest request, ResponseCallback callback);

    Disposable executeRequest(CompositeDisposable disposables, PostRequest request, ResponseCallback callback);
}
