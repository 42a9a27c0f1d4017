/*
 * Holds errCode, errMsg and pid under JCE tags 0 to 2, all written unconditionally and required on
 * read. sDirtyWord sits under tag 3; it is written only when non-null and read as optional.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class CreateLiveInfoResponse extends JceStruct {

	public int errCode;
	public String errMsg;
	public String pid;
	public String sDirtyWord;

	public CreateLiveInfoResponse() {
		this.errCode = 0;
		this.errMsg = "";
		this.pid = "";
		this.sDirtyWord = "";
	}

	public CreateLiveInfoResponse(int errCode, String errMsg, String pid,
			String sDirtyWord) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.pid = pid;
		this.sDirtyWord = sDirtyWord;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		out.write(this.errMsg, 1);
		out.write(this.pid, 2);
		// An empty sDirtyWord is still written as tag 3; only null leaves the tag out, which the
		// optional read of tag 3 accepts.
		if (this.sDirtyWord != null) {
			out.write(this.sDirtyWord, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.errMsg = in.readString(1, true);
		this.pid = in.readString(2, true);
		this.sDirtyWord = in.readString(3, false);
	}

}
