/*
 * Deletes stored red-dot messages under a path id, from both the database and the repository's
 * in-memory store, and emits the database result.
 */
package com.tencent.liveassistant.reddot;

import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class DeleteChildRedDotTask extends WnsTask<Boolean> {
  private String pathId;

  public DeleteChildRedDotTask(String pathId) {
    this.pathId = pathId;
  }

  @Override public Observable<Boolean> execute() {
    return RedDotRepositoryImpl.getInstance().deleteChildMessages(pathId).compose(applySchedulers());
  }
}
