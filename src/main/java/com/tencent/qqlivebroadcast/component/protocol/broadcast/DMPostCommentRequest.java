package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class DMPostCommentRequest extends c {
	public String DMContentKey;
	public String sContent;
	public long dwTimePoint;

	public DMPostCommentRequest() {
		this.DMContentKey = "";
		this.sContent = "";

		this.dwTimePoint = 0L;
	}

	public DMPostCommentRequest(String dmContentKey, String sContent,
			long dwTimePoint) {
		this.DMContentKey = "";
		this.sContent = "";

		this.dwTimePoint = 0L;

		this.DMContentKey = dmContentKey;
		this.sContent = sContent;
		this.dwTimePoint = dwTimePoint;
	}

	public void writeTo(h out) {
		out.a(this.DMContentKey, 0);
		// A null sContent is left out, so only indices 0 and 2 are written.
		if (this.sContent != null)
			out.a(this.sContent, 1);
		out.a(this.dwTimePoint, 2);
	}

	/**
	 * readFrom passes true only for DMContentKey, while sContent and dwTimePoint use false.
	 */
	public void readFrom(f in) {
		this.DMContentKey = in.a(0, true);
		this.sContent = in.a(1, false);
		this.dwTimePoint = in.a(this.dwTimePoint, 2, false);
	}
}
