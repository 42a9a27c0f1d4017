package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * All four fields are always written and read with true. id has no null guard, and ctime is an
 * int, unlike the long createTime in VidInfo.
 */
public final class VideoMeta extends c {

	public int type;
	public String id;
	public int ctime;
	public int status;

	public VideoMeta() {
		this.type = 0;
		this.id = "";
		this.ctime = 0;
		this.status = 0;
	}

	public VideoMeta(int type, String id, int ctime, int status) {
		this.type = type;
		this.id = id;
		this.ctime = ctime;
		this.status = status;
	}

	@Override
	public void writeTo(h out) {
		out.a(this.type, 0);
		out.a(this.id, 1);
		out.a(this.ctime, 2);
		out.a(this.status, 3);
	}

	@Override
	public void readFrom(f in) {
		this.type = in.a(this.type, 0, true);
		this.id = in.a(1, true);
		this.ctime = in.a(this.ctime, 2, true);
		this.status = in.a(this.status, 3, true);
	}

}
