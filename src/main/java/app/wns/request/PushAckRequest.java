/*
 * Acknowledges a push through GroupService.PushAck. It expects no reply, is never retried, and
 * only logs the outcome.
 */
package app.wns.request;

import com.tencent.wns.jce.PUSHAPI.PushAckReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.log.Logger;
import app.session.WupTool;

public class PushAckRequest extends BaseRequest {
	private static final String TAG_NAME = "PushAck";
	byte[] ackData;

	public PushAckRequest(long uin, String key, int group, long time,
			String extra, byte flag) {
		super(uin);
		setNeedResponse(false);
		setNeedRetry(false);
		setCommand("GroupService.PushAck");
		// The acknowledgement is encoded once here, so later builds send the same bytes from the
		// constructor arguments.
		ackData = WupTool.encodeWup(new PushAckReq(key, group, time, extra,
				flag));
	}

	@Override
	void handleResponse(QmfDownstream downstream) {
		Logger.info(TAG_NAME,
				String.format("[S:%d] ", getSeqNo()) + "requestSuccess");
	}

	@Override
	void handleError(int errCode, String errMsg) {

		Logger.error(
				TAG_NAME,
				String.format("[S:%d] ", getSeqNo())
						+ "requestFailed errCode = " + errCode);
	}

	@Override
	byte[] buildBusiData() {
		return ackData;
	}
}
