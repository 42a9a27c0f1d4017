/*
 * Network task that updates a live room's info: it moves the room from an old game id to a new one
 * and sends the title, the record type and the game tags. The call goes through RequestHandler,
 * with applySchedulers applied to the result.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.UpdateLiveInfoRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.ArrayList;

public class UpdateLiveInfo extends WnsTask<UpdateLiveInfoRsp> {
    /**
     * These two values name the record type, screen or camera, that callers pass as type.
     */
    public static final int TYPE_RECORD_SCREEN = 0;
    public static final int TYPE_RECORD_CAMERA = 1;


    private String mPid;
    private String mOldGameId;
    private String mNewGameId;
    private String mTitle;
    private int mType;
    private ArrayList<Integer> mGameTagList;


    public UpdateLiveInfo(String pid, String oldGameId, String newGameId, String title, int type, ArrayList<Integer> gameTagList) {
        this.mPid = pid;
        this.mOldGameId = oldGameId;
        this.mNewGameId = newGameId;
        this.mTitle = title;
        // The type is stored exactly as the caller gives it and is not checked against the two
        // constants here.
        this.mType = type;
        this.mGameTagList = gameTagList;
    }

    @Override
    public Observable<UpdateLiveInfoRsp> execute() {
        return RequestHandler.INSTANCE.updateLiveInfo(mPid, mOldGameId, mNewGameId, mTitle, mType, mGameTagList)
                .compose(applySchedulers());
    }
}
