/*
 * Holds one SGetSplashConfigReq in a public field, letting a callee set or replace it for the
 * caller.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class GetSplashConfigReqHolder {
	public SGetSplashConfigReq splashConfigReq;

	public GetSplashConfigReqHolder() {
	}

	public GetSplashConfigReqHolder(SGetSplashConfigReq splashConfigReq) {
		this.splashConfigReq = splashConfigReq;
	}
}
