/*
 * Holds one SGetCmdConfigRsp in a public field, letting a callee set or replace it.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class GetCmdConfigRspHolder {
	public SGetCmdConfigRsp cmdConfigRsp;

	public GetCmdConfigRspHolder() {
	}

	public GetCmdConfigRspHolder(SGetCmdConfigRsp cmdConfigRsp) {
		this.cmdConfigRsp = cmdConfigRsp;
	}
}
