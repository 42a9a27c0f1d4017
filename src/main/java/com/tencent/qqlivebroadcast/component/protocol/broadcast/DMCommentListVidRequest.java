package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Same fields, indices and defaults as DMCommentListRequest, kept in a separate class. A change to
 * one layout is not carried over to the other.
 */
public final class DMCommentListVidRequest extends c {
	public String DMContentKey;
	public long dwStartTime;
	public int dwFirstReq;
	public int dwDMRowOfNormal;
	public int dwDWRowOfSpacer;
	public String strSessionKey;
	public int dwVersion;

	/**
	 * The defaults leave both strings empty rather than null.
	 */
	public DMCommentListVidRequest() {
		this.DMContentKey = "";
		this.dwStartTime = 0L;
		this.dwFirstReq = 0;
		this.dwDMRowOfNormal = 0;
		this.dwDWRowOfSpacer = 0;
		this.strSessionKey = "";
		this.dwVersion = 0;
	}

	public DMCommentListVidRequest(String dmContentKey, long dwStartTime,
			int dwFirstReq, int dwDMRowOfNormal, int dwDWRowOfSpacer, String strSessionKey,
			int dwVersion) {
		this.DMContentKey = "";
		this.dwStartTime = 0L;
		this.dwFirstReq = 0;
		this.dwDMRowOfNormal = 0;
		this.dwDWRowOfSpacer = 0;
		this.strSessionKey = "";
		this.dwVersion = 0;
		this.DMContentKey = dmContentKey;
		this.dwStartTime = dwStartTime;
		this.dwFirstReq = dwFirstReq;
		this.dwDMRowOfNormal = dwDMRowOfNormal;
		this.dwDWRowOfSpacer = dwDWRowOfSpacer;
		this.strSessionKey = strSessionKey;
		this.dwVersion = dwVersion;
	}

	public void writeTo(h out) {
		out.a(this.DMContentKey, 0);
		out.a(this.dwStartTime, 1);
		out.a(this.dwFirstReq, 2);
		out.a(this.dwDMRowOfNormal, 3);
		out.a(this.dwDWRowOfSpacer, 4);
		// A null session key is left out of the output. Every other field is always passed.
		if (this.strSessionKey != null)
			out.a(this.strSessionKey, 5);
		out.a(this.dwVersion, 6);
	}

	public void readFrom(f in) {
		this.DMContentKey = in.a(0, true);
		this.dwStartTime = in.a(this.dwStartTime, 1, true);
		this.dwFirstReq = in.a(this.dwFirstReq, 2, false);
		this.dwDMRowOfNormal = in.a(this.dwDMRowOfNormal, 3, false);
		this.dwDWRowOfSpacer = in.a(this.dwDWRowOfSpacer, 4, false);
		this.strSessionKey = in.a(5, false);
		this.dwVersion = in.a(this.dwVersion, 6, false);
	}
}
