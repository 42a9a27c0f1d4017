/*
 * Reports a GameBindAccountInfo to RequestHandler and emits the Integer it returns.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.GameBindAccountInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

public class ReportAnchorBindGameToken extends WnsTask<Integer> {

    private GameBindAccountInfo info;

    public ReportAnchorBindGameToken(GameBindAccountInfo info) {
        this.info = info;
    }

    @Override
    public Observable<Integer> execute() {
        return RequestHandler.INSTANCE.reportAnchorBindGameToken(info).compose(applySchedulers());
    }
}
