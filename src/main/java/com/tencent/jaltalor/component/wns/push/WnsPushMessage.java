/*
 * Parsed message push. Its defaults (needs a response, online, channel 0) stay unless a
 * PushMessageManager dispatch method overwrites them.
 */
package com.tencent.jaltalor.component.wns.push;

public class WnsPushMessage implements PushType {

    /**
     * push消息类型 0-message  1-command
     */
    public int type = PushType.TYPE_MESSAGE;

    /**
     * type为0时为消息体
     */
    public String content = "";

    /**
     * 是否需要应答，默认是需要应答的
     */
    public boolean needResponse = true;

    /**
     * 是否是离线消息，默认是在线消息
     */
    public boolean offline = false;

    /**
     * 消息渠道
     */
    public int channel = 0;
}
