/*
 * Sends edited wonderful info for one pid: cover, title, id lists and moment list, all captured at
 * construction and forwarded in that order.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulEditRsp;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantWonderfulMoment;

import io.reactivex.Observable;

import java.util.ArrayList;

public class SaveWonderfulInfo extends WnsTask<SAssistantWonderfulEditRsp> {
    String pid;
    String coverUrl;
    String title;
    /**
     * Fields are package-private and hold the caller's lists without copying, so the lists as they
     * stand when execute runs are what gets sent.
     */
    ArrayList<Integer> agIdList;
    ArrayList<Long> albumIdList;
    ArrayList<SAssistantWonderfulMoment> wonderfulMomentList;

    public SaveWonderfulInfo(String pid, String coverUrl, String title,
                             ArrayList<Integer> agIdList, ArrayList<Long> albumIdList,
                             ArrayList<SAssistantWonderfulMoment> wonderfulMomentList) {
        // Explicit call to the WnsTask no-argument constructor, which would run anyway.
        super();

        this.pid = pid;
        this.coverUrl = coverUrl;
        this.title = title;
        this.agIdList = agIdList;
        this.albumIdList = albumIdList;
        this.wonderfulMomentList = wonderfulMomentList;
    }

    @Override
    public Observable<SAssistantWonderfulEditRsp> execute() {
        return RequestHandler.INSTANCE.saveWonderfulInfo(pid, coverUrl, title, agIdList, albumIdList, wonderfulMomentList)
                .compose(applySchedulers());
    }
}
