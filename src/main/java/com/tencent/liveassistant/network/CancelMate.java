package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SCancelMateRsp;

import f.a.b0;

/**
 * Takes no parameters; RequestHandler.cancelMate() builds the whole request.
 */
public class CancelMate extends WnsTask<SCancelMateRsp>
{
	@Override
	public b0<SCancelMateRsp> execute()
	{
		return RequestHandler.INSTANCE.cancelMate().a(applySchedulers());
	}
}
