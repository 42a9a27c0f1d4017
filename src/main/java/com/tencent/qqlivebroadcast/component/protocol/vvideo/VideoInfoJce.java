package com.tencent.qqlivebroadcast.component.protocol.vvideo;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

public final class VideoInfoJce extends c {
	public String vid = "";
	public long uin = 0L;
	public String title = "";
	public String descr = "";
	public String tags = "";
	public String cats = "";
	public int type = 0;
	public int status = 0;
	public int duration = 0;
	public String link = "";
	public int uploadTime = 0;
	public int modifyTime = 0;
	public int loc = 0;
	public long vuid = 0L;

	public VideoInfoJce() {
	}

	public VideoInfoJce(String vid, long uin, String title, String descr,
						String tags, String cats, int type, int status, int duration, String link,
						int uploadTime, int modifyTime, int loc, long vuid) {
		this.vid = vid;
		this.uin = uin;
		this.title = title;
		this.descr = descr;
		this.tags = tags;
		this.cats = cats;
		this.type = type;
		this.status = status;
		this.duration = duration;
		this.link = link;
		this.uploadTime = uploadTime;
		this.modifyTime = modifyTime;
		this.loc = loc;
		this.vuid = vuid;
	}

	/**
	 * Tags run from 1 to 14 and none uses 0. Each number must match the one used in readFrom.
	 */
	public void writeTo(h os) {
		// vid is the only string written without a null check. It is also the only field read with
		// the flag true.
		os.a(this.vid, 1);
		os.a(this.uin, 2);
		if (this.title != null) {
			os.a(this.title, 3);
		}

		if (this.descr != null) {
			os.a(this.descr, 4);
		}

		if (this.tags != null) {
			os.a(this.tags, 5);
		}

		if (this.cats != null) {
			os.a(this.cats, 6);
		}

		// Numeric fields are always written, even when they are 0.
		os.a(this.type, 7);
		os.a(this.status, 8);
		os.a(this.duration, 9);
		if (this.link != null) {
			os.a(this.link, 10);
		}

		os.a(this.uploadTime, 11);
		os.a(this.modifyTime, 12);
		os.a(this.loc, 13);
		os.a(this.vuid, 14);
	}

	public void readFrom(f is) {
		this.vid = is.a(1, true);
		this.uin = is.a(this.uin, 2, false);
		this.title = is.a(3, false);
		this.descr = is.a(4, false);
		this.tags = is.a(5, false);
		this.cats = is.a(6, false);
		this.type = is.a(this.type, 7, false);
		this.status = is.a(this.status, 8, false);
		this.duration = is.a(this.duration, 9, false);
		this.link = is.a(10, false);
		this.uploadTime = is.a(this.uploadTime, 11, false);
		this.modifyTime = is.a(this.modifyTime, 12, false);
		this.loc = is.a(this.loc, 13, false);
		this.vuid = is.a(this.vuid, 14, false);
	}

}
