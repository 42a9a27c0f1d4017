package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class AddAccountResponse extends c {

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
	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.errMsg, 1);
		// sid is the only optional field: it is skipped when null and read with false. Numbering
		// starts at 0, unlike Result.
		if (this.sid != null) {
			out.a(this.sid, 2);
		}
	}

	@Override
	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.errMsg = in.a(1, true);
		this.sid = in.a(2, false);
	}

}
