/*
 * Logs in without a uin using a key exchange. buildBusiData must run first: it creates the
 * OpenSSLNative instance and a public key from the password, and both are later needed to decrypt
 * the reply. handleResponse reads the assigned uin and the server public key from Extra. It
 * derives a shared key from that server key and the password, decrypts BusiBuff into a
 * WnsCmdLoginRsp, and turns its fields into a Ticket for the listener. Every non-null response is
 * reported and starts a diagnosis.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginNoUinReq;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginNoUinRsp;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginRsp;
import com.tencent.wns.openssl.OpenSSLNative;

import app.crypto.CryptorBase;
import app.crypto.LegacyCipher;
import app.login.errors.Ticket;
import app.jce.wup.codec.PushDataEncoder;
import app.log.Logger;
import app.statistic.ReportManager;
import app.session.WupTool;

public class NoUinRequest extends BaseRequest {

	private static final String TAG_NAME = "NoUinRequest";

	private String password;
	OpenSSLNative crypto;
	private byte[] encryptedKey;

	public NoUinRequest(String password, long uin) {
		super(uin);
		setCommand("wns.loginnouin");// service name
		setPassword(password);
	}

	@Override
	protected CryptorBase createRoute() {
		// This request always uses LegacyCipher for its route, whatever ticket is stored.
		return new LegacyCipher();
	}

	public String getPassword() {
		return password;
	}


	@Override
	void handleResponse(QmfDownstream downstream) {
		if (downstream == null)
			return;

		long uin = 0;
		byte[] agreeKey = null;
		byte[] busiBuff = downstream.BusiBuff;
		byte[] clearText = null;

		// Any decode failure is caught, including a missing entry that makes noUinRsp null. It
		// leaves the uin at 0 and agreeKey null, which leads to the 526 missing-key error below.
		try {
			PushDataEncoder dataEncoder = new PushDataEncoder();
			dataEncoder.decode(downstream.Extra);

			WnsCmdLoginNoUinRsp noUinRsp = (WnsCmdLoginNoUinRsp) dataEncoder
					.get("wns.loginnouin");
			uin = noUinRsp.uin_id_ex;
			agreeKey = noUinRsp.public_serverkey;
		} catch (Exception e) {
			Logger.error(TAG_NAME, "Extra Decode Failed", e);
		}

		// The request and header uin are overwritten even when decoding failed and the uin is 0.
		setUin(uin);
		setHeaderUin(uin);

		// Without a server key, onError is raised but busiBuff is still kept as clearText. The
		// code below then skips result handling, so no result or second error follows.
		if (agreeKey == null) {
			if (listener != null)
				listener.onError(uin, 526, "服务器的公钥获取失败", null);
			clearText = busiBuff;
		} else if (busiBuff != null) {
			// 用服务器公钥协商出的密钥解密，失败时不使用原始数据
			try {
				// crypto is the instance created in buildBusiData, so this step depends on the
				// body having been built earlier.
				byte[] sharedKey = crypto.computeSharedKey(agreeKey, password);

				// A null shared key leaves clearText null, which ends in the 526 read-failure
				// error below.
				if (sharedKey != null) {
					clearText = oicq.wlogin_sdk.tools.Cryptor.decrypt(
							busiBuff, 0, busiBuff.length, sharedKey);
				}
			} catch (Exception e) {
				Logger.error(TAG_NAME, "Key Agree Failed", e);
			}
		}

		if (agreeKey == null) {
			// onError was already raised for the missing server key
		} else if (clearText == null || clearText.length <= 0) {
			if (listener != null)
				listener.onError(uin, 526,
						"服务器回应读取失败", null);
		} else {
			Logger.info(TAG_NAME,
					String.format("[S:%d] ", getSeqNo())
							+ "UinRequest success");
			WnsCmdLoginRsp rsp = WupTool.decodeWup(WnsCmdLoginRsp.class,
					clearText);
			if (rsp != null) {
				if (listener != null)
					listener.onResult(uin, 0, new Ticket(uin, rsp.B2, rsp.GTKEY_B2, rsp.UID),needCallback, null);
			} else {
				Logger.error(TAG_NAME, "WnsCmdLoginRsp null");
				if (listener != null)
					listener.onError(uin, 526, "服务器回应错误",
							null);
			}
		}

		// This report and the diagnosis run on every non-null downstream, whether login succeeded
		// or failed.
		report("wns.internal.login.b2",
				(Object) downstream,
				"protocol = " + getProtocol());
		ReportManager.getInstance().checkDiagnose();
		ReportManager.getInstance().startDiagnose();
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	void handleError(int errCode, String errMsg) {

		Logger.error(TAG_NAME, String.format("[S:%d] ", getSeqNo())
				+ "NoUinRequest failed errCode = " + errCode);

		if (listener != null)
			listener.onError(0, errCode, errMsg, null);

		report("wns.internal.login.b2", (Object)errCode,
				"protocol = " + getProtocol());
	}

	@Override
	byte[] buildBusiData() {

		Logger.info(TAG_NAME, "NoUinRequest getBusiData");
		// Catching Throwable also covers native library load errors. In that case a null body is
		// returned.
		try {
			crypto = new OpenSSLNative();
			encryptedKey = crypto.createPublicKey(password);
		} catch (Throwable e) {
			Logger.info(TAG_NAME, "NoUinRequest getBusiData Faild", e);
			return null;
		}

		return WupTool.encodeWup(new WnsCmdLoginNoUinReq(encryptedKey,password));
	}
}
