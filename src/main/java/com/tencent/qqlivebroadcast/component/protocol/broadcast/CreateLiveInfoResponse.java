package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class CreateLiveInfoResponse extends c {

	public int errCode;
	public String errMsg;
	public String pid;
	public String sDirtyWord;

	public CreateLiveInfoResponse() {
		this.errCode = 0;
		this.errMsg = "";
		this.pid = "";
		this.sDirtyWord = "";
	}

	public CreateLiveInfoResponse(int errCode, String errMsg, String pid,
			String sDirtyWord) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.pid = pid;
		this.sDirtyWord = sDirtyWord;
	}

	@Override
	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.errMsg, 1);
		out.a(this.pid, 2);
		// sDirtyWord is skipped when null and read with false. It sits at number 3 here but at 4
		// in ApplyLiveWithoutNetWorkResponse, so the two layouts differ.
		if (this.sDirtyWord != null) {
			out.a(this.sDirtyWord, 3);
		}
	}

	@Override
	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.errMsg = in.a(1, true);
		this.pid = in.a(2, true);
		this.sDirtyWord = in.a(3, false);
	}

}
