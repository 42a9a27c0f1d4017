/*
 * Four-field record of type, id, ctime and status encoded with JCE tags 0 through 3. Each field is
 * written unconditionally and required on read, so a payload missing any tag fails to decode.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class VideoMeta extends JceStruct {

	public int type;
	public String id;
	/**
	 * ctime is held as an int, unlike VidInfo.createTime, which is a long.
	 */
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
	public void writeTo(JceOutputStream out) {
		out.write(this.type, 0);
		out.write(this.id, 1);
		out.write(this.ctime, 2);
		out.write(this.status, 3);
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.type = in.read(this.type, 0, true);
		this.id = in.readString(1, true);
		this.ctime = in.read(this.ctime, 2, true);
		this.status = in.read(this.status, 3, true);
	}

}
