/*
 * Loads messages through the repository passed in, unlike the sibling tasks that use the
 * singleton, and emits the resulting in-memory store.
 */
package com.tencent.liveassistant.reddot;

import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class LoadRedDotTask extends WnsTask<RedDotMessageStore> {
  private RedDotRepository repository;

  public LoadRedDotTask(RedDotRepository repository) {
    this.repository = repository;
  }

  @Override
  public Observable<RedDotMessageStore> execute() {
    return repository.loadMessages().compose(applySchedulers());
  }
}
