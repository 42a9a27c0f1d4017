/*
 * Contract for handlers that take over messages carrying a registered MsgTag, looked up by tag in
 * BusinessPushHandler.
 */
package push.handler;

import com.tencent.wns.jce.PUSHAPI.STMsg;

/***
 * 挂上了各服务标记的STMsg处理方式
 *
 * */
public interface MsgTagHandler {

    /***
     *
     * @param msg 带标记的消息
     * @param uin 用户uin
     */
    boolean handleSTMsg(STMsg msg, Long uin);

    void handleSTMsgAsync(STMsg msg, Long uin, Callback callback);

    public static interface Callback {
        void onDone();
    }
}
