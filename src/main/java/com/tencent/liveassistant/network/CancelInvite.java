/*
 * Issues the cancelInvite request. execute calls the argument-free
 * RequestHandler.INSTANCE.cancelInvite and composes applySchedulers onto it.
 */
package com.tencent.liveassistant.network;

import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorPkMate.SCancelInviteRsp;

import io.reactivex.Observable;

public class CancelInvite extends WnsTask<SCancelInviteRsp>
{
	@Override
	public Observable<SCancelInviteRsp> execute()
	{
		return RequestHandler.INSTANCE.cancelInvite().compose(applySchedulers());
	}
}
