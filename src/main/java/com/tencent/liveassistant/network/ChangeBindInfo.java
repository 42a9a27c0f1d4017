/*
 * Sends a change of bind info as a WnsTask. The constructor copies game id, bind uin, pid, the
 * hide_attrs list, the WX openid and the bind uid. execute forwards them unchanged to
 * RequestHandler.INSTANCE.changeBindInfo, with applySchedulers composed.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.ChangeBindInfoRsp;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.ArrayList;

public class ChangeBindInfo extends WnsTask<ChangeBindInfoRsp> {
    private String mGameId;
    private long mBindUin;
    private String mPid;
    /**
     * The list reference is stored, not copied, so changes the caller makes before execute runs
     * reach the request.
     */
    private ArrayList<Integer> hide_attrs;
    private String mBindWXOpenid;
    private long bindUid;


    public ChangeBindInfo(String mGameId, long mBindUin, String mPid, ArrayList<Integer> hide_attrs,String mBindWXOpenid, long bindUid) {
        super();
        this.mGameId = mGameId;
        this.mBindUin = mBindUin;
        this.mPid = mPid;
        this.hide_attrs = hide_attrs;
        this.mBindWXOpenid = mBindWXOpenid;
        this.bindUid = bindUid;
    }


    @Override
    public Observable<ChangeBindInfoRsp> execute() {
        return RequestHandler.INSTANCE.changeBindInfo(mGameId, mBindUin, mPid, hide_attrs,mBindWXOpenid, bindUid)
                .compose(this.applySchedulers());
    }
}
