/*
 * Reply with errCode and errMsg under tags 0 and 1, both required on read, and an sid under tag 2
 * that writeTo skips when null and readFrom treats as optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class AddAccountResponse extends JceStruct {

	public int errCode;
	public String errMsg;
	public String sid;

	public AddAccountResponse() {
		this.errCode = 0;
		this.errMsg = "";
		this.sid = "";
	}

	public AddAccountResponse(int errCode, String errMsg, String sid) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.sid = sid;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		out.write(this.errMsg, 1);
		// An empty sid is still written; only null leaves tag 2 out.
		if (this.sid != null) {
			out.write(this.sid, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.errMsg = in.readString(1, true);
		this.sid = in.readString(2, false);
	}

}
