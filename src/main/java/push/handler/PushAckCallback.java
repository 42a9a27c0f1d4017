package push.handler;

import com.tencent.wns.jce.PUSHAPI.STMsg;

import java.util.List;

/***
 * 推送回包 push ack 的回调接口
 *
 * */
public interface PushAckCallback {
    /***
     *
     * @param uin            用户uin
     * @param pushes         push实体
     * @param reportSendBack 0
     * @return 是否已发送ack
     */
    boolean sendAck(long uin, List<STMsg> pushes, byte reportSendBack);
}
