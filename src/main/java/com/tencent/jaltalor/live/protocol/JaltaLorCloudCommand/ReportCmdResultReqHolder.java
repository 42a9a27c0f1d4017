/*
 * Holds one SReportCmdResultReq in a public field, letting a callee set or replace it for the
 * caller to read.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCloudCommand;

public final class ReportCmdResultReqHolder {
	public SReportCmdResultReq reportCmdResultReq;

	public ReportCmdResultReqHolder() {
	}

	public ReportCmdResultReqHolder(SReportCmdResultReq reportCmdResultReq) {
		this.reportCmdResultReq = reportCmdResultReq;
	}
}
