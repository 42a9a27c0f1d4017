/*
 * Despite the query name, removes every stored message that shares the given message's leaf path
 * id, deletes those messages from the database, and emits the removed list.
 */
package com.tencent.liveassistant.reddot;

import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.ArrayList;

public class QueryRedDotTask extends WnsTask<ArrayList<RedDotMessage>> {
  private RedDotMessage message;
  public QueryRedDotTask(RedDotMessage message) {
    this.message = message;
  }

  @Override
  public Observable<ArrayList<RedDotMessage>> execute() {
    return RedDotRepositoryImpl.getInstance().removeSamePathMessages(message).compose(applySchedulers());
  }
}
