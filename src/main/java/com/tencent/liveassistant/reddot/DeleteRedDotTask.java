/*
 * Removes one message from the repository's store and database; emits false without touching the
 * database when no store has been loaded yet.
 */
package com.tencent.liveassistant.reddot;

import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class DeleteRedDotTask extends WnsTask<Boolean> {
  private RedDotMessage message;
  public DeleteRedDotTask(RedDotMessage message) {
    this.message = message;
  }

  @Override public Observable<Boolean> execute() {
    return RedDotRepositoryImpl.getInstance().deleteMessage(message).compose(applySchedulers());
  }
}
