package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMComment;

public final class DMLikeResponse extends c {
	public int errCode;
	public DMComment stComment;
	/**
	 * This DMComment is static, built once and passed to every readFrom, so all instances share
	 * one object.
	 */
	static DMComment cache_stComment = new DMComment();

	public DMLikeResponse() {
		this.errCode = 0;
		// stComment stays null until it is set or read.
		this.stComment = null;
	}

	public DMLikeResponse(int errCode, DMComment stComment) {
		this.errCode = 0;
		this.stComment = null;
		this.errCode = errCode;
		this.stComment = stComment;
	}

	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.stComment, 1);
	}

	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.stComment = ((DMComment) in.a(cache_stComment, 1, true));
	}
}
