package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMComment;

public final class DMPostCommentResponse extends c {
	public int errCode;
	public DMComment stComment;
	/**
	 * This shared DMComment is created at class load and handed to every readFrom. It is a static
	 * of this class, separate from the one in DMLikeResponse.
	 */
	static DMComment cache_stComment = new DMComment();

	public DMPostCommentResponse() {
		this.errCode = 0;
		this.stComment = null;
	}

	public DMPostCommentResponse(int errCode, DMComment stComment) {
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
