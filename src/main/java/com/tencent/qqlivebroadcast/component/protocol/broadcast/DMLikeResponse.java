package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMComment;

/**
 * Holds a reply to a like request: an error code on tag 0 and a DMComment struct on tag 1. Both
 * tags are required when reading, so a reply without a comment fails to decode. writeTo writes
 * both fields without a null check.
 */
public final class DMLikeResponse extends JceStruct {
	public int errCode;
	public DMComment stComment;
	/**
	 * This is a shared template that tells the decoder which struct type to decode tag 1 as. It is
	 * not the comment assigned to stComment.
	 */
	static DMComment cache_stComment = new DMComment();

	public DMLikeResponse() {
		this.errCode = 0;
		this.stComment = null;
	}

	public DMLikeResponse(int errCode, DMComment stComment) {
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
		this.stComment = ((DMComment) in.read(cache_stComment, 1, true));
	}
}
