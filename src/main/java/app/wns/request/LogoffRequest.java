/*
 * Logs the account off. The command name depends on whether the uin is 999, and the uid is read
 * from TicketStore at construction. The uid can be replaced through setUid before the body is
 * built. Both success and error notify the listener and then report under the command name.
 */
package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfDownstream;
import com.tencent.wns.jce.QMF_SERVICE.WnsCmdLoginOff;

import base.codec.ByteCodec;
import app.wns.account.ticket.TicketStore;
import app.log.Logger;
import app.session.WupTool;

public class LogoffRequest extends BaseRequest {
	private static final String TAG_NAME = "LogoffRequest";

	byte[] uid = null;

	public LogoffRequest(long uin) {
		super(uin);
		uid = TicketStore.getUid(uin);
		setCommand(uin == 999L ? "wns.anony.logoff" : "wns.logoff");// service name
	}

	public byte[] getUid() {
		return uid;
	}

	public void setUid(byte[] uid) {
		this.uid = uid;
	}

	@Override
	void handleResponse(QmfDownstream downstream) {
		// Success is always reported with code 0 and no response object, whatever the downstream
		// holds.
		if (listener != null)
			listener.onResult(getUin(), 0, null, false, null);

		report(getCommand(), downstream, "");
	}

	@Override
	void handleError(int errCode, String errMsg) {

		Logger.error(
				TAG_NAME,
				String.format("[Session No:%d] ", sessionNo)
						+ String.format("[S:%d] ", getSeqNo())
						+ "LogoffRequest Failed errCode = " + errCode);
		if (listener != null)
			listener.onError(getUin(), errCode, errMsg, null);

		report(getCommand(), (Object) errCode, "");
	}

	@Override
	byte[] buildBusiData() {
		// The uid goes in both as raw bytes and in encoded form.
		return WupTool.encodeWup(new WnsCmdLoginOff(uid, ByteCodec.encode(uid)));
	}
}
