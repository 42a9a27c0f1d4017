/*
 * Mirrors the shape of DMCommentListResponse in a separate type: an error code, an optional list
 * of DMComment, a session key and numeric fields on tags 0 to 6. writeTo skips the null list and
 * the null session key. readFrom requires only tags 0 and 1. The static list is a shared decoding
 * template and is never the instance's own data.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMComment;

import java.util.ArrayList;

public final class DMCommentListVidResponse extends JceStruct {
	public int errCode;
	public int dwNextTimeDur;
	public ArrayList<DMComment> commentList;
	public long ddwLastStamp;
	public int dwLoopInterval;
	public int bContinued;
	public String strSessionKey;
	/**
	 * All instances share this list. It is handed to the decoder only so it knows to build
	 * DMComment entries for tag 2.
	 */
	static ArrayList<DMComment> cache_commentList = new ArrayList();

	public DMCommentListVidResponse() {
		this.errCode = 0;
		this.dwNextTimeDur = 0;
		this.commentList = null;

		this.ddwLastStamp = 0L;

		this.dwLoopInterval = 0;

		this.bContinued = 0;

		this.strSessionKey = "";
	}

	public DMCommentListVidResponse(int errCode, int dwNextTimeDur,
			ArrayList<DMComment> commentList, long ddwLastStamp, int dwLoopInterval,
			int bContinued, String strSessionKey) {
		this.errCode = 0;
		this.dwNextTimeDur = 0;
		this.commentList = null;

		this.ddwLastStamp = 0L;

		this.dwLoopInterval = 0;

		this.bContinued = 0;

		this.strSessionKey = "";

		this.errCode = errCode;
		this.dwNextTimeDur = dwNextTimeDur;
		this.commentList = commentList;
		this.ddwLastStamp = ddwLastStamp;
		this.dwLoopInterval = dwLoopInterval;
		this.bContinued = bContinued;
		this.strSessionKey = strSessionKey;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		out.write(this.dwNextTimeDur, 1);
		// Leaving out a null list keeps the stream valid for readers, because tag 2 is optional on
		// the read side.
		if (this.commentList != null)
			out.write(this.commentList, 2);
		out.write(this.ddwLastStamp, 3);
		out.write(this.dwLoopInterval, 4);
		out.write(this.bContinued, 5);
		if (this.strSessionKey != null)
			out.write(this.strSessionKey, 6);
	}

	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.dwNextTimeDur = in.read(this.dwNextTimeDur, 1, true);
		// The cast is unchecked. The entry type comes from the prototype's first element, not from
		// the generic declaration.
		this.commentList = ((ArrayList) in.read((Object) cache_commentList, 2, false));
		this.ddwLastStamp = in.read(this.ddwLastStamp, 3, false);
		this.dwLoopInterval = in.read(this.dwLoopInterval, 4, false);
		this.bContinued = in.read(this.bContinued, 5, false);
		this.strSessionKey = in.readString(6, false);
	}

	static {
		// One DMComment is placed in the prototype because the decoder derives the element type
		// from the first entry. An empty prototype would yield an empty list whatever was sent.
		cache_commentList.add(new DMComment());
	}
}
