/*
 * Holds errCode, errMsg, pid and vid under JCE tags 0 to 3, plus sDirtyWord under tag 4. The first
 * four are written unconditionally and required on read. sDirtyWord is written only when non-null
 * and read as optional, so a reply without it still decodes.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class ApplyLiveWithoutNetWorkResponse extends JceStruct {

	public int errCode;
	public String errMsg;
	/**
	 * pid and vid are both required on read, so every decoded reply carries both tags.
	 */
	public String pid;
	public String vid;
	public String sDirtyWord;

	public ApplyLiveWithoutNetWorkResponse() {
		this.errCode = 0;
		this.errMsg = "";
		this.pid = "";
		this.vid = "";
		this.sDirtyWord = "";
	}

	public ApplyLiveWithoutNetWorkResponse(int errCode, String errMsg,
			String pid, String vid, String sDirtyWord) {
		this.errCode = errCode;
		this.errMsg = errMsg;
		this.pid = pid;
		this.vid = vid;
		this.sDirtyWord = sDirtyWord;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		out.write(this.errMsg, 1);
		out.write(this.pid, 2);
		out.write(this.vid, 3);
		if (this.sDirtyWord != null) {
			out.write(this.sDirtyWord, 4);
		}
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.errMsg = in.readString(1, true);
		this.pid = in.readString(2, true);
		this.vid = in.readString(3, true);
		this.sDirtyWord = in.readString(4, false);
	}

}
