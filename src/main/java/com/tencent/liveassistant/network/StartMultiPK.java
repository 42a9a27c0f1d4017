/*
 * Network task that starts a multi-anchor PK by passing the anchor id list, stream info and canvas
 * layout to RequestHandler. The Observable it returns goes through applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.model.lianmai.PKCanvasInfo;
import com.tencent.liveassistant.data.model.lianmai.StreamInfo;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK.SStartMultiPKRsp;

import io.reactivex.Observable;

import java.util.ArrayList;

public class StartMultiPK extends WnsTask<SStartMultiPKRsp> {

    private ArrayList<Long> anchorIdList;
    private StreamInfo streamInfo;
    private PKCanvasInfo pkCanvasInfo;

    /**
     * The list and info objects are kept by reference, so any change the caller makes to them
     * before execute runs is what gets sent.
     */
    public StartMultiPK(ArrayList<Long> anchorIdList, StreamInfo streamInfo, PKCanvasInfo pkCanvasInfo) {
        this.anchorIdList = anchorIdList;
        this.streamInfo = streamInfo;
        this.pkCanvasInfo = pkCanvasInfo;
    }

    @Override
    public Observable<SStartMultiPKRsp> execute() {
        return RequestHandler.INSTANCE.startMultiPK(anchorIdList, streamInfo, pkCanvasInfo).compose(applySchedulers());
    }
}
