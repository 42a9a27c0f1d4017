package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Indices 0 and 1 pair DMContentKey and ddwCommentId in both writeTo and readFrom. Renumbering one
 * side alone mismatches them.
 */
public final class DMLikeRequest extends c {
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

	public void writeTo(h out) {
		out.a(this.DMContentKey, 0);
		out.a(this.ddwCommentId, 1);
	}

	public void readFrom(f in) {
		this.DMContentKey = in.a(0, true);
		this.ddwCommentId = in.a(this.ddwCommentId, 1, true);
	}
}
