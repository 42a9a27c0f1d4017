/*
 * Holds the reply to posting a comment: an error code on tag 0 and a DMComment on tag 1. readFrom
 * requires both tags, so a reply missing the comment fails to decode.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMComment;

public final class DMPostCommentResponse extends JceStruct {
	public int errCode;
	public DMComment stComment;
	/**
	 * All instances share this template. It tells the decoder to read tag 1 as a DMComment.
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

	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		out.write(this.stComment, 1);
	}

	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		// The cast matches the prototype type passed in, so the decoded struct is a DMComment.
		this.stComment = ((DMComment) in.read(cache_stComment, 1, true));
	}
}
