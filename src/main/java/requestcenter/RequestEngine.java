package requestcenter;

import f.a.u0.b_2;
import f.a.u0.c_2;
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

    void setDisposables(b_2 disposables);

    b_2 getDisposables();

    /**
     * Overloads without a container use the engine's own. A null container leaves the subscription
     * untracked.
     */
    c_2 executeRequest(GetRequest request, ResponseCallback callback);

    c_2 executeRequest(b_2 disposables, GetRequest request, ResponseCallback callback);

    c_2 executeRequest(PostRequest request, ResponseCallback callback);

    c_2 executeRequest(b_2 disposables, PostRequest request, ResponseCallback callback);
}
