package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class ApplyLiveWithoutNetWorkResponse extends c {

	public int errCode;
	public String errMsg;
	public String pid;
	public String vid;
	public String sDirtyWord;

	public ApplyLiveWithoutNetWorkResponse() {
		this.errCode = 0;
		this.errMsg = "";
		this.pid = "";
		this.vid = "";
		this.sDirtyWord = "";
	}

	public ApplyLiveWithoutNetWorkResponse(int errCode, String errMsg,
			String pid, String vid, String sDirtyWord) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.pid = pid;
		this.vid = vid;
		this.sDirtyWord = sDirtyWord;
	}

	@Override
	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.errMsg, 1);
		out.a(this.pid, 2);
		out.a(this.vid, 3);
		// sDirtyWord alone is optional: it is skipped when null and read with false. pid and vid
		// at 2 and 3 are unguarded and read with true, so keep them non-null.
		if (this.sDirtyWord != null) {
			out.a(this.sDirtyWord, 4);
		}
	}

	@Override
	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.errMsg = in.a(1, true);
		this.pid = in.a(2, true);
		this.vid = in.a(3, true);
		this.sDirtyWord = in.a(4, false);
	}

}
