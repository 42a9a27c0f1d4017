package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class VideoExtraInfo extends c {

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
	public void writeTo(h out) {
		// Both fields are skipped when null and read with false. Numbering starts at 0 here,
		// unlike Result.
		if (this.relatedPid != null) {
			out.a(this.relatedPid, 0);
		}
		if (this.newVid != null) {
			out.a(this.newVid, 1);
		}
	}

	@Override
	public void readFrom(f in) {
		this.relatedPid = in.a(0, false);
		this.newVid = in.a(1, false);
	}

}
