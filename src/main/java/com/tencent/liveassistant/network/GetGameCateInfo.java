/*
 * Issues RequestHandler.getGameCateInfo as a WnsTask for one live category and returns that
 * observable without composing applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.GameCateInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.ArrayList;

public class GetGameCateInfo extends WnsTask<ArrayList<GameCateInfo>> {
    /**
     * Set only by the constructor and sent as the sole request argument.
     */
    int liveCategory;

    public GetGameCateInfo(int category) {
        liveCategory = category;
    }

    @Override
    public Observable<ArrayList<GameCateInfo>> execute() {
        return RequestHandler.INSTANCE.getGameCateInfo(liveCategory);
    }

}
