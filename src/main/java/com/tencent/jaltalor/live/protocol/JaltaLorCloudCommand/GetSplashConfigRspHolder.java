/*
 * Holds one SGetSplashConfigRsp in a public field, letting a callee set or replace it for the
 * caller.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class GetSplashConfigRspHolder {
	public SGetSplashConfigRsp splashConfigRsp;

	public GetSplashConfigRspHolder() {
	}

	public GetSplashConfigRspHolder(SGetSplashConfigRsp splashConfigRsp) {
		this.splashConfigRsp = splashConfigRsp;
	}
}
