/*
 * Encodes a like request as a content key on tag 0 and a long comment id on tag 1. Both tags are
 * required when reading, so a stream missing either one fails to decode.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DMLikeRequest extends JceStruct {
	public String DMContentKey;
	public long ddwCommentId;

	public DMLikeRequest() {
		this.DMContentKey = "";
		this.ddwCommentId = 0L;
	}

	public DMLikeRequest(String dmContentKey, long ddwCommentId) {
		this.DMContentKey = "";
		this.ddwCommentId = 0L;
		this.DMContentKey = dmContentKey;
		this.ddwCommentId = ddwCommentId;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.DMContentKey, 0);
		out.write(this.ddwCommentId, 1);
	}

	public void readFrom(JceInputStream in) {
		this.DMContentKey = in.readString(0, true);
		this.ddwCommentId = in.read(this.ddwCommentId, 1, true);
	}
}
