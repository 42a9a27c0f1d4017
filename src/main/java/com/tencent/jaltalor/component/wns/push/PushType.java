package com.tencent.jaltalor.component.wns.push;

/**
 * Push的类型
 */

public interface PushType {

    /**
     * Push类型为消息
     */
    int TYPE_MESSAGE = 0;

    /**
     * Push类型为命令
     */
    int TYPE_COMMAND = 1;
}
