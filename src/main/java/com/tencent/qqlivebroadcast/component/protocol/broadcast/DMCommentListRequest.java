package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * Each field goes with a fixed index, 0 to 6, in both writeTo and readFrom. An index must stay
 * paired with the same field on both sides.
 */
public final class DMCommentListRequest extends c {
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
	public DMCommentListRequest() {
		this.DMContentKey = "";
		this.dwStartTime = 0L;
		this.dwFirstReq = 0;
		this.dwDMRowOfNormal = 0;
		this.dwDWRowOfSpacer = 0;
		this.strSessionKey = "";
		this.dwVersion = 0;
	}

	public DMCommentListRequest(String dmContentKey, long dwStartTime,
			int dwFirstReq, int dwDMRowOfNormal, int dwDWRowOfSpacer, String strSessionKey,
			int dwVersion) {
		// Defaults are set first and the arguments then overwrite them, so a null argument is
		// stored as null.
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
		// A null session key is left out of the output instead of being passed on.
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
