/*
 * Carries two strings, relatedPid and newVid, under JCE tags 0 and 1. writeTo omits each one that
 * is null, and readFrom reads both as optional, so either or both may be absent from the encoded
 * data.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class VideoExtraInfo extends JceStruct {

	public String relatedPid;
	public String newVid;

	public VideoExtraInfo() {
		this.relatedPid = "";
		this.newVid = "";
	}

	public VideoExtraInfo(String relatedPid, String newVid) {
		this.relatedPid = relatedPid;
		this.newVid = newVid;
	}

	@Override
	public void writeTo(JceOutputStream out) {
		if (this.relatedPid != null) {
			out.write(this.relatedPid, 0);
		}
		if (this.newVid != null) {
			out.write(this.newVid, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.relatedPid = in.readString(0, false);
		this.newVid = in.readString(1, false);
	}

}
