/*
 * Sends a string-to-string map as a dispatch echo request. The map given to the constructor is
 * held by reference and passed to RequestHandler.INSTANCE.dispatchEcho when execute runs, composed
 * with applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorDispatch.SDispatchEchoRsp;

import io.reactivex.Observable;

import java.util.Map;

public class DispatchEcho extends WnsTask<SDispatchEchoRsp> {

    private Map<String, String> data;

    public DispatchEcho(Map<String, String> data) {
        this.data = data;
    }

    @Override
    public Observable<SDispatchEchoRsp> execute() {
        return RequestHandler.INSTANCE.dispatchEcho(data)
                .compose(this.applySchedulers());
    }
}
