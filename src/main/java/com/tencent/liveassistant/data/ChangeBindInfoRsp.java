package com.tencent.liveassistant.data;

/**
 * 切换绑定账号后的响应
 */
public class ChangeBindInfoRsp {
}
