package com.tencent.jaltalor.component.wns.push;

/**
 *  Push过滤器，可过滤所有的帧消息，也可以过滤Command消息
 */

public interface PushFilter<T> {
    /**
     * 过滤条件
     *
     * @param data 帧消息
     * @return true 表示接受消息，false表示不接受
     */
    boolean accept(T data);

    /**
     * The dispatchers log this name when the filter accepts a push.
     */
    String getName();
}
