package push.handler;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

/***
 * PUSH各种分发
 */
public interface PushHandler {


    /***
     * 执行handle 处理 push
     *
     * @param stream push流
     */
    boolean handlePush(QmfDownstream stream);


    void handlePushAsync(QmfDownstream stream, Callback callback);

    /**
     * GroupPushHandler calls this only when handlePush returned true.
     */
    public static interface Callback {
        void onDone();
    }
}
