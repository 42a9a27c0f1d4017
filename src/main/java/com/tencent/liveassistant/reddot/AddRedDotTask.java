/*
 * Saves one red-dot message through the repository singleton and emits whether it was new to the
 * store, composed with the base task's applySchedulers.
 */
package com.tencent.liveassistant.reddot;

import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class AddRedDotTask extends WnsTask<Boolean> {
  private RedDotMessage message;
  public AddRedDotTask(RedDotMessage message) {
    this.message = message;
  }

  @Override
  public Observable<Boolean> execute() {
    return RedDotRepositoryImpl.getInstance().saveMessage(message).compose(applySchedulers());
  }
}
