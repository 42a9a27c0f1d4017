/*
 * Sends a caller-supplied log payload as wns.reportlog. Success and failure are only logged; no
 * listener is notified.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.Logger;

public class LogReportRequest extends BaseRequest {

	public static final String TAG_NAME = "LogReportRequest";

	byte[] logData = null;

	public LogReportRequest(long uin, byte[] logData, boolean isIgnore,
			boolean isSelfTimer) {
		super(uin);
		// The isIgnore argument becomes the request's retry flag.
		setNeedRetry(isIgnore);
		setCommand("wns.reportlog");// service name
		this.logData = logData;
	}

	@Override
	void handleResponse(QmfDownstream downstream) {

		Logger.info(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "LogReportRequest success");
	}

	@Override
	void handleError(int errCode, String errMsg) {
		Logger.error(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "LogReportRequest Failed errCode = " + errCode);
	}

	@Override
	byte[] buildBusiData() {
		// The caller's array is returned as-is and is not copied here.
		return logData;
	}
}
