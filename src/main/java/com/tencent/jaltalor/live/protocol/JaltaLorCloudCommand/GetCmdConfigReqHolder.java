/*
 * Holds one SGetCmdConfigReq in a public field, letting a callee set or replace it.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class GetCmdConfigReqHolder {
	public SGetCmdConfigReq cmdConfigReq;

	public GetCmdConfigReqHolder() {
	}

	public GetCmdConfigReqHolder(SGetCmdConfigReq cmdConfigReq) {
		this.cmdConfigReq = cmdConfigReq;
	}
}
