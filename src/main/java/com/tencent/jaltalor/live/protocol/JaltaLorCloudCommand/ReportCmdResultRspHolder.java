/*
 * Holds one SReportCmdResultRsp in a public field, letting a callee set or replace it for the
 * caller to read.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class ReportCmdResultRspHolder {
	public SReportCmdResultRsp reportCmdResultRsp;

	public ReportCmdResultRspHolder() {
	}

	public ReportCmdResultRspHolder(SReportCmdResultRsp reportCmdResultRsp) {
		this.reportCmdResultRsp = reportCmdResultRsp;
	}
}
