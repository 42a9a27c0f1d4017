/*
 * Describes one video as a JCE struct, with its ids, text metadata, type, status, duration, link,
 * upload and modify times and location. Tags run from 1 to 14, with no tag 0, and writeTo and
 * readFrom must give each field the same tag. Only vid is required on read.
 */
package com.tencent.qqlivebroadcast.component.protocol.vvideo;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

public final class VideoInfoJce extends JceStruct {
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

	public void writeTo(JceOutputStream os) {
		// vid is written with no null check and is the only field that readFrom requires.
		os.write(this.vid, 1);
		os.write(this.uin, 2);
		// Each string other than vid is skipped when null, so a null field is left out of the
		// stream rather than written.
		if (this.title != null) {
			os.write(this.title, 3);
		}

		if (this.descr != null) {
			os.write(this.descr, 4);
		}

		if (this.tags != null) {
			os.write(this.tags, 5);
		}

		if (this.cats != null) {
			os.write(this.cats, 6);
		}

		os.write(this.type, 7);
		os.write(this.status, 8);
		os.write(this.duration, 9);
		if (this.link != null) {
			os.write(this.link, 10);
		}

		os.write(this.uploadTime, 11);
		os.write(this.modifyTime, 12);
		os.write(this.loc, 13);
		os.write(this.vuid, 14);
	}

	public void readFrom(JceInputStream is) {
		this.vid = is.readString(1, true);
		// uin is always written yet read as optional, so a peer that omits tag 2 leaves the
		// current uin in place, which is 0 on a new instance.
		this.uin = is.read(this.uin, 2, false);
		this.title = is.readString(3, false);
		this.descr = is.readString(4, false);
		this.tags = is.readString(5, false);
		this.cats = is.readString(6, false);
		this.type = is.read(this.type, 7, false);
		this.status = is.read(this.status, 8, false);
		this.duration = is.read(this.duration, 9, false);
		this.link = is.readString(10, false);
		this.uploadTime = is.read(this.uploadTime, 11, false);
		this.modifyTime = is.read(this.modifyTime, 12, false);
		this.loc = is.read(this.loc, 13, false);
		this.vuid = is.read(this.vuid, 14, false);
	}

}
