/*
 * Wraps a single PushMessage in a public field of an object that implements WnsListener.
 */
package com.tencent.liveassistant.beat.event;

import com.tencent.liveassistant.data.PushMessage;
import com.tencent.jaltalor.component.wns.listener.WnsListener;

/**
 * 推送消息封装类
 */
public class PushMessageHolder implements WnsListener {

  public PushMessage message;

  public PushMessageHolder(PushMessage message){
    this.message = message;
  }
}
