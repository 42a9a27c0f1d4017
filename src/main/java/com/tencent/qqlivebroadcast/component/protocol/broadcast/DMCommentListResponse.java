package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMComment;

import java.util.ArrayList;

/**
 * Fields use indices 0 to 6, matched one to one between writeTo and readFrom.
 */
public final class DMCommentListResponse extends c {
	public int errCode;
	public int dwNextTimeDur;
	public ArrayList<DMComment> commentList;
	public long ddwLastStamp;
	public int dwLoopInterval;
	public int bContinued;
	public String strSessionKey;
	/**
	 * This list is static and shared by every instance. It is filled once at class load with one
	 * DMComment and passed to each readFrom call.
	 */
	static ArrayList<DMComment> cache_commentList = new ArrayList();

	public DMCommentListResponse() {
		this.errCode = 0;
		this.dwNextTimeDur = 0;
		// commentList starts as null, not as an empty list, and writeTo omits it in that state.
		this.commentList = null;

		this.ddwLastStamp = 0L;

		this.dwLoopInterval = 0;

		this.bContinued = 0;

		this.strSessionKey = "";
	}

	public DMCommentListResponse(int errCode, int dwNextTimeDur,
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

	public void writeTo(h out) {
		out.a(this.errCode, 0);
		out.a(this.dwNextTimeDur, 1);
		// A default-built response writes six of its seven fields, because commentList starts null
		// while strSessionKey starts as an empty string.
		if (this.commentList != null)
			out.a(this.commentList, 2);
		out.a(this.ddwLastStamp, 3);
		out.a(this.dwLoopInterval, 4);
		out.a(this.bContinued, 5);
		if (this.strSessionKey != null)
			out.a(this.strSessionKey, 6);
	}

	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.dwNextTimeDur = in.a(this.dwNextTimeDur, 1, true);
		this.commentList = ((ArrayList) in.a((Object) cache_commentList, 2, false));
		this.ddwLastStamp = in.a(this.ddwLastStamp, 3, false);
		this.dwLoopInterval = in.a(this.dwLoopInterval, 4, false);
		this.bContinued = in.a(this.bContinued, 5, false);
		this.strSessionKey = in.a(6, false);
	}

	static {
		cache_commentList.add(new DMComment());
	}
}
