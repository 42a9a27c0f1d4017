/*
 * Builds a request for a list of DM comments and converts it to and from the JCE tagged binary
 * format. writeTo puts each field under a fixed tag from 0 to 6, and readFrom reads the same tags
 * back, so both methods must keep the same numbering. Only tags 0 and 1 are required when reading.
 * A stream without the content key or the start time fails to decode.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class DMCommentListRequest extends JceStruct {
	public String DMContentKey;
	public long dwStartTime;
	public int dwFirstReq;
	public int dwDMRowOfNormal;
	public int dwDWRowOfSpacer;
	public String strSessionKey;
	public int dwVersion;

	public DMCommentListRequest() {
		this.DMContentKey = "";
		this.dwStartTime = 0L;
		this.dwFirstReq = 0;
		this.dwDMRowOfNormal = 0;
		this.dwDWRowOfSpacer = 0;
		this.strSessionKey = "";
		this.dwVersion = 0;
	}

	/**
	 * Each field first gets its default and then the argument. A null string argument is stored as
	 * null rather than replaced with the empty default.
	 */
	public DMCommentListRequest(String dmContentKey, long dwStartTime,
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

	public void writeTo(JceOutputStream out) {
		out.write(this.DMContentKey, 0);
		out.write(this.dwStartTime, 1);
		out.write(this.dwFirstReq, 2);
		out.write(this.dwDMRowOfNormal, 3);
		out.write(this.dwDWRowOfSpacer, 4);
		// When the session key is null, tag 5 is left out of the stream. The reader accepts this
		// because it reads tag 5 as optional.
		if (this.strSessionKey != null)
			out.write(this.strSessionKey, 5);
		out.write(this.dwVersion, 6);
	}

	public void readFrom(JceInputStream in) {
		this.DMContentKey = in.readString(0, true);
		this.dwStartTime = in.read(this.dwStartTime, 1, true);
		// Passing the current field value as the default means an absent optional number leaves
		// the field unchanged, which is 0 after the no-argument constructor.
		this.dwFirstReq = in.read(this.dwFirstReq, 2, false);
		this.dwDMRowOfNormal = in.read(this.dwDMRowOfNormal, 3, false);
		this.dwDWRowOfSpacer = in.read(this.dwDWRowOfSpacer, 4, false);
		this.strSessionKey = in.readString(5, false);
		this.dwVersion = in.read(this.dwVersion, 6, false);
	}
}
