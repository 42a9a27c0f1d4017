/*
 * Probes connectivity with wns.ping. It sends a fixed header and no body. A success response is
 * ignored; errors are logged with their default message and passed to the listener.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import app.login.errors.ErrorMessages;
import app.log.Logger;

/**
 * 用来测试连通性的，override掉了buildHeader，返回固定的包头。
 * 
 */
public class PingRequest extends BaseRequest {

	private static final String TAG_NAME = "PingRequest";

	public PingRequest(long uin) {
		super(uin);
		setCommand("wns.ping");// service name
	}

	@Override
	public byte[] buildHeader(long seq, boolean flag) {
		// The same fixed 32-byte header is returned for every call, ignoring both seq and flag.
		return new byte[]{119, 110, 115, 0, 0, 0, 0, 32, 2, 0, 0, 0, 1, 0, 0, 1, 0, 2, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
				0, 0, 0};
	}

	@Override
	void handleResponse(QmfDownstream downstream) {

	}

	@Override
	void handleError(int errCode, String errMsg) {

		Logger.error(TAG_NAME,
				String.format("[S:%d] ", getSeqNo())
						+ String.format("[C:%s] ", getCommand())
						+ "requestFailed errCode = " + errCode
						+ ErrorMessages.getDefaultMessage(errCode));

		if (listener != null)
			listener.onError(getUin(), errCode, errMsg, null);
	}

	@Override
	byte[] buildBusiData() {
		// The ping has no body.
		return null;
	}
}
