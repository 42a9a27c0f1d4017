/*
 * Requests an SCancelMateRsp. execute calls RequestHandler.INSTANCE.cancelMate with no arguments
 * and composes applySchedulers onto the result.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SCancelMateRsp;

import io.reactivex.Observable;

public class CancelMate extends WnsTask<SCancelMateRsp>
{
	@Override
	public Observable<SCancelMateRsp> execute()
	{
		return RequestHandler.INSTANCE.cancelMate().compose(applySchedulers());
	}
}
