/*
 * Holds a reply made of an error code on tag 0 and a message string on tag 1. Both tags are
 * required when reading, and writeTo writes both unconditionally.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DelLiveInfoResponse extends JceStruct {
	public int errCode;
	public String errMsg;

	public DelLiveInfoResponse() {
		this.errCode = 0;
		this.errMsg = "";
	}

	public DelLiveInfoResponse(int errCode, String errMsg) {
		this.errCode = 0;
		this.errMsg = "";
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		// The message is written without a null check. Readers need tag 1 present because it is
		// read as required.
		out.write(this.errMsg, 1);
	}

	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.errMsg = in.readString(1, true);
	}
}
