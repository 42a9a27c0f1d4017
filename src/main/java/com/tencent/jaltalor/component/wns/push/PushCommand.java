/*
 * Plain holder for a parsed command push. parseMessage fills missing fields with empty strings or
 * 0.
 */
package com.tencent.jaltalor.component.wns.push;

/**
 * Push中的命令对象
 */

public class PushCommand implements PushType {

    public String msgId;      // 消息ID
    public long uid;          // 接收者的UID
    public String cmd;        // 命令字
    public String content;    // type为1时为命令内容
}
