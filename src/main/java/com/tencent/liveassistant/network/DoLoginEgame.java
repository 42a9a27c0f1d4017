/*
 * Logs in with a prebuilt SLoginReq. execute hands the stored request to
 * RequestHandler.INSTANCE.loginEgame, which yields an AssistantAccount observable, and composes
 * applySchedulers onto it.
 */
package com.tencent.liveassistant.network;

import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.jaltalor.component.wns.WnsTask;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SLoginReq;

import io.reactivex.Observable;

public class DoLoginEgame extends WnsTask<AssistantAccount>
{
	private SLoginReq loginReq;
	
	public DoLoginEgame(SLoginReq req){
		loginReq =req;
	}

    @Override
    public Observable<AssistantAccount> execute()
    {
		return RequestHandler.INSTANCE.loginEgame(loginReq).compose(this.applySchedulers());
    }

}
