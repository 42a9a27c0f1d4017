/*
 * Asynchronous contract for red-dot storage: every operation returns an Observable, and the
 * Boolean ones report whether the change took effect.
 */
package com.tencent.liveassistant.reddot;

import io.reactivex.Observable;

import java.util.ArrayList;

public interface RedDotRepository {
  Observable<RedDotMessageStore> loadMessages();
  Observable<Boolean> saveMessage(RedDotMessage message);
  Observable<Boolean> deleteChildMessages(String pathId);
  Observable<ArrayList<RedDotMessage>> removeSamePathMessages(RedDotMessage message);
  Observable<Boolean> deleteMessage(RedDotMessage message);
}
