/*
 * Sends a wns.logupload command that expects no reply, so both handlers are empty. The body is a
 * WnsCmdLogUploadRsp stamped with the current time.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_LOG.WnsCmdLogUploadRsp;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.session.WupTool;

public class LogUploadRequest extends BaseRequest {
	int uploadIndex = 0;
	int uploadTotal = 0;

	public LogUploadRequest(long uin, int index, int total) {
		super(uin);
		setNeedResponse(false);
		setCommand("wns.logupload");
		uploadIndex = index;
		uploadTotal = total;
	}

	@Override
	byte[] buildBusiData() {
		// The current time is converted from milliseconds to whole seconds and narrowed to int.
		return WupTool.encodeWup(new WnsCmdLogUploadRsp(
				(int) (System.currentTimeMillis() / 1000), 0));
	}

	@Override
	void handleResponse(QmfDownstream downstream) {
		
	}

	@Override
	void handleError(int errCode, String errMsg) {
		
	}
}
