/*
 * Issues RequestHandler.getGameList as a WnsTask for a live type and returns that observable as
 * is, without applySchedulers.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.data.GameInfo;
import com.tencent.jaltalor.component.wns.WnsTask;

import io.reactivex.Observable;

import java.util.List;

public class GetGameList extends WnsTask<List<GameInfo>> {
	/**
	 * The no-argument constructor leaves this at 1, so new GetGameList() requests live type 1.
	 */
	private int mLiveType = 1;

	public GetGameList() {
	}

	public GetGameList(int liveType) {
		mLiveType = liveType;
	}

	@Override
	public Observable<List<GameInfo>> execute() {
		return RequestHandler.INSTANCE.getGameList(mLiveType);
	}

}
