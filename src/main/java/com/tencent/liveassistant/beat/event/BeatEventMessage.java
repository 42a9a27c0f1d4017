/*
 * Carries a batch of heartbeat event items with a context string; toString prints each item's
 * event name on its own line inside braces, then the context.
 */
package com.tencent.liveassistant.beat.event;

import com.tencent.liveassistant.data.model.heartbeat.GlobalBeatEventItem;
import com.tencent.jaltalor.component.wns.listener.WnsListener;

import java.util.List;

public class BeatEventMessage implements WnsListener{

  public List<GlobalBeatEventItem> events;
  public String context;

  public BeatEventMessage(List<GlobalBeatEventItem> events, String context) {
    this.events = events;
    this.context = context;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("{\n");
    // Iterates events directly, so a null list makes toString throw a NullPointerException.
    for(GlobalBeatEventItem e: events) {
      sb.append("\t EventName: ").append(e.eventName).append("\n");
    }
    sb.append("}")
          .append(", ").append("context: ").append(context);
    return sb.toString();
  }
}
