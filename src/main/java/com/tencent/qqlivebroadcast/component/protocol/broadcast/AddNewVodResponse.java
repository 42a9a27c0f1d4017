package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * These are the same two fields as Result but numbered 0 and 1. errMsg is written unguarded and
 * read with true.
 */
public final class AddNewVodResponse extends c {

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
	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.errMsg, 1);
	}

	@Override
	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.errMsg = in.a(1, true);
	}

}
