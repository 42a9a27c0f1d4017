/*
 * Reply holding only errCode and errMsg under JCE tags 0 and 1. Both are written without checks
 * and both are required when read, unlike Result, which uses tags 1 and 2 and an optional message.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class AddNewVodResponse extends JceStruct {

	public int errCode;
	public String errMsg;

	public AddNewVodResponse() {
		this.errCode = 0;
		this.errMsg = "";
	}

	public AddNewVodResponse(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		out.write(this.errMsg, 1);
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.errMsg = in.readString(1, true);
	}

}
