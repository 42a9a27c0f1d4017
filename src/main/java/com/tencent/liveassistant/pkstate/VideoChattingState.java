package com.tencent.liveassistant.pkstate;

/**
 * 视频聊天（连麦中）
 * <p>
 * 连麦中发起/收到PK邀请、连麦关闭（消息176）都由父状态StartingPkState处理。
 */
public class VideoChattingState extends BasePkState {
}
