package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.GameBindAccountInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import f.a.b0;

public class ReportAnchorBindGameToken extends WnsTask<Integer> {

    private GameBindAccountInfo info;

    public ReportAnchorBindGameToken(GameBindAccountInfo info) {
        this.info = info;
    }

    @Override
    public b0<Integer> execute() {
        // The result is a bare Integer rather than a protocol response; info is passed through
        // unchanged.
        return RequestHandler.INSTANCE.reportAnchorBindGameToken(info).a(applySchedulers());
    }
}
