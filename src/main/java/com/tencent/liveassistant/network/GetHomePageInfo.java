package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.PenguinGame.SGetHomePageInfoRsp;

import f.a.b0;

/**
 * Parameterless request via applySchedulers().
 */
public class GetHomePageInfo extends WnsTask<SGetHomePageInfoRsp>{

	@Override
	public b0<SGetHomePageInfoRsp> execute() {
		return RequestHandler.INSTANCE.getHomePageInfo().a(applySchedulers());
	}
}
