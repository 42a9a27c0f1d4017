/*
 * Holds an error code and a message in JCE form under tags 1 and 2, with no tag 0. The code is
 * always written and required on read. The message is written only when non-null and read as
 * optional, matching the guard in writeTo.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class Result extends JceStruct {

	public int errCode;
	public String errMsg;

	public Result() {
		this.errCode = 0;
		this.errMsg = "";
	}

	public Result(int errCode, String errMsg) {
		this.errCode = errCode;
		this.errMsg = errMsg;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 1);
		if (this.errMsg != null) {
			out.write(this.errMsg, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 1, true);
		this.errMsg = in.readString(2, false);
	}

	@Override
	public String toString() {
		return "ResultCode [errCode=" + errCode + ", errMsg=" + errMsg + "]";
	}

}
