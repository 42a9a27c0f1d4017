package com.tencent.liveassistant.data;

/**
 * 解除绑定后的响应
 */
public class UnBindGameRsp {
}
