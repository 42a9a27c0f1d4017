/*
 * Sends a push response with wns.pushrsp and expects no reply. It carries the uid read at
 * construction, the uin and token held in PushResponseInfo, and an enable flag. Success and
 * failure are only logged.
 */
package app.wns.request;

import com.tencent.wns.jce.PUSHAPI.PushRsp;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;

import base.codec.ByteCodec;
import app.wns.account.ticket.TicketStore;
import app.log.Logger;
import app.session.WupTool;

public class PushResponseRequest extends BaseRequest {
	private static final String TAG_NAME = "PushResponseAck";
	byte[] uidBytes = null;
	boolean enableFlag =false;
	PushResponseInfo pushInfo = null;
	/**
	 * Holds the uin and token pair for the push response. The token is an empty string until it is
	 * set.
	 */
	public static class PushResponseInfo {

		private long uin = 0;
		private String token = "";
		

		public PushResponseInfo(long newUin, String newToken) {

			setUin(newUin);
			setToken(newToken);
		}

		public void setUin(long newUin) {
			uin = newUin;
		}

		public long getUin() {
			return this.uin;
		}

		public String getToken() {
			return this.token;
		}

		public void setToken(String newToken) {
			this.token = newToken;
		}
	}
	
	/**
	 * The extra argument is not stored by this constructor.
	 */
	public PushResponseRequest(long uin, PushResponseInfo pushInfo, byte[] extra, boolean flag) {
		super(uin);
		setNeedResponse(false);
		setCommand("wns.pushrsp");
		uidBytes = TicketStore.getUid(uin);
		this.pushInfo = pushInfo;
		this.enableFlag = flag;
	}

	@Override
	void handleResponse(QmfDownstream downstream) {
		Logger.info(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "requestSuccess");
	}

	@Override
	void handleError(int errCode, String errMsg) {

		Logger.error(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "requestFailed errCode = " + errCode);
	}

	@Override
	byte[] buildBusiData() {
		// pushInfo must be non-null by the time the body is built. The flag is sent as byte 1 or
		// 0, and the uid goes in both as raw bytes and in encoded form.
		return WupTool.encodeWup(new PushRsp(uidBytes, pushInfo.uin, pushInfo.token, this.enableFlag?(byte)1:(byte)0, ByteCodec.encode(uidBytes)));
	}
}
