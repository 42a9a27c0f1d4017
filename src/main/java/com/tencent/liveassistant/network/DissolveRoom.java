/*
 * Dissolves the room identified by linkId. execute passes the stored id to
 * RequestHandler.INSTANCE.dissolveRoom and composes applySchedulers onto the observable.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SDissolveRoomRsp;

import io.reactivex.Observable;

public class DissolveRoom extends WnsTask<SDissolveRoomRsp> {

    private String linkId;

    public DissolveRoom(String linkId) {
        this.linkId = linkId;
    }

    @Override
    public Observable<SDissolveRoomRsp> execute() {
        return RequestHandler.INSTANCE.dissolveRoom(linkId).compose(applySchedulers());
    }
}
