/*
 * Issues the parameterless RequestHandler.getHomePageInfo request as a WnsTask, composing the
 * resulting observable with the inherited applySchedulers transformer.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SGetHomePageInfoRsp;

import io.reactivex.Observable;

public class GetHomePageInfo extends WnsTask<SGetHomePageInfoRsp>{

	@Override
	public Observable<SGetHomePageInfoRsp> execute() {
		return RequestHandler.INSTANCE.getHomePageInfo().compose(applySchedulers());
	}
}
