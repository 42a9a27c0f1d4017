/*
 * Registers the device for push with vendor tokens. The command name depends on whether the uin is
 * 999. Empty third-party IDs fall back to OPPO and VIVO tokens stored for the uin. buildBusiData
 * encodes the enable flag, mode, app id and tokens. A decoded reply passes only its UID to the
 * listener.
 */
package app.wns.request;

import android.text.TextUtils;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdPushRegisterRsp;

import base.codec.ByteCodec;
import app.wns.account.ticket.TicketStore;
import app.log.Logger;
import app.session.WupTool;
import push.handler.PushTokenStore;

/**
 * 推送注册请求
 * 
 */
public class PushRegisterRequest extends BaseRequest {
	private static final String TAG_NAME = "PushRegisterRequest";
	public boolean enablePush = true;
	public int pushMode = 1;
	byte[] uidBytes = null;
	private short appId = 0;
	public String xiaomiId, huaweiId, thirdIdOne, thirdIdTwo;
	
	public PushRegisterRequest(long uin, boolean enable, int mode, byte[] cid,
			short appId, String xiaomiId, String huaweiId,
			String thirdIdOne, String thirdIdTwo) {
		super(uin);

		setCommand(uin == 999L ? "wns.anony.register" : "wns.push.register");
		uidBytes = TicketStore.getUid(uin);
		enablePush = enable;
		pushMode = mode;
		this.appId = appId;
		this.xiaomiId = xiaomiId;
		this.huaweiId = huaweiId;
		this.thirdIdOne = thirdIdOne;
		this.thirdIdTwo = thirdIdTwo;

		// A null or empty argument is replaced with the token stored for this uin. That token may
		// itself be null.
		if (TextUtils.isEmpty(thirdIdOne)) {
			this.thirdIdOne = PushTokenStore.getToken(uin, PushTokenStore.OPPO_TOKEN_KEY);
		}
		if (TextUtils.isEmpty(thirdIdTwo)) {
			this.thirdIdTwo = PushTokenStore.getToken(uin, PushTokenStore.VIVO_TOKEN_KEY);
		}
	}

	public short getAppId() {
		return appId;
	}

	public void setAppId(short appId) {
		this.appId = appId;
	}

	@Override
	void handleResponse(QmfDownstream downstream) {
		if (downstream == null)
			return;

		byte[] buf = downstream.BusiBuff;
		// An empty reply body returns without any listener callback.
		if (buf == null || buf.length <= 0) {
			return;
		}

		WnsCmdPushRegisterRsp rsp = WupTool.decodeWup(
				WnsCmdPushRegisterRsp.class, buf);
		if (rsp == null) {
			Logger.error(TAG_NAME, "WnsCmdPushRegisterRsp null");
			return;
		}

		// Only the UID from the reply reaches the listener, with code 0.
		if (listener != null)
			listener.onResult(getUin(), 0, rsp.UID, false, null);
	}

	@Override
	void handleError(int errCode, String errMsg) {
		Logger.error(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "PUSH-REGISTER Request Failed errCode = " + errCode);

		if (listener != null)
			listener.onError(getUin(), errCode, errMsg, null);
	}

	@Override
	byte[] buildBusiData() {
		Logger.info(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "PUSH-REGISTER buildBusiData,anonyId=" + anonyId+",xiaomiId="+xiaomiId+",huaweiId="+huaweiId);
		// Several request fields are fixed here: null, false, two zero shorts and two empty
		// strings sit between the caller's values.
		byte[] busiBuf = WupTool.encodeWup(new WnsCmdPushRegisterReq(uidBytes,
				null, this.enablePush, false, (short) 0, (short) 0, ByteCodec
						.encode(uidBytes), this.pushMode, "",
				this.appId, "", xiaomiId, huaweiId, thirdIdOne, thirdIdTwo));
		// An empty encoding is replaced by a one-byte body holding a space, so a zero-length body
		// is never returned.
		return busiBuf.length == 0 ? new byte[] { ' ' } : busiBuf;
	}
}
