/*
 * Holds an error code on tag 0 and a short status value on tag 1. Only the error code is required
 * when decoding.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DMGetUserCfgResponse extends JceStruct {
	public int errCode;
	public short wUserStaus;

	public DMGetUserCfgResponse() {
		this.errCode = 0;
		this.wUserStaus = 0;
	}

	public DMGetUserCfgResponse(int errCode, short wUserStaus) {
		this.errCode = 0;
		this.wUserStaus = 0;
		this.errCode = errCode;
		this.wUserStaus = wUserStaus;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		out.write(this.wUserStaus, 1);
	}

	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		// If tag 1 is absent, wUserStaus keeps its current value, which is 0 after the no-argument
		// constructor.
		this.wUserStaus = in.read(this.wUserStaus, 1, false);
	}
}
