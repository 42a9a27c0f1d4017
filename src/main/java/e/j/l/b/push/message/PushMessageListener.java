package e.j.l.b.push.message;

/**
 * 消息回调接口
 */
public interface PushMessageListener<T> {
    /**
     * 接收到消息
     */
    void onMessageReceived(T message);

    /**
     * 推送消息被点击
     */
    void onMessageClicked(T message);
}
