package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.ArrayList;

/**
 * Numbers 0 to 16 must stay paired between writeTo and readFrom. Numbers 0 to 11 are read with
 * true, and 12 to 16 with false.
 */
public final class VidInfo extends c {

	public String vid;
	public String pid;
	public String title;
	public int status;
	public String address;
	public String coverPic;
	public long createTime;
	public long numFavor;
	public long numPlay;
	public long numDanm;
	public long duration;
	public boolean promoted;
	public boolean replaced;
	public String replacedVid;
	public float streamRatio;
	public int convertProgress;
	public String pathBackupVideo;
	public long numRenqi;
	public ArrayList<TopicInfo> topics;

	public VidInfo() {
		this.vid = "";
		this.pid = "";
		this.title = "";
		this.status = 0;
		this.address = "";
		this.coverPic = "";
		this.createTime = 0;
		this.numFavor = 0;
		this.numPlay = 0;
		this.numDanm = 0;
		this.duration = 0;
		// promoted and replaced default to true, not false. readFrom passes the current value of
		// each for numbers 11 and 12.
		this.promoted = true;
		this.replaced = true;
		this.replacedVid = "";
		this.streamRatio = 0.0f;
		this.convertProgress = 0;
		this.pathBackupVideo = "";
		this.numRenqi = 0;
		this.topics = null;
	}

	public VidInfo(String vid, String pid, String title, int status,
			String address, String coverPic, long createTime, long numFavor,
			long numPlay, long numDanm, long duration, boolean promoted,
			boolean replaced, String replacedVid, float streamRatio,
			int convertProgress, String pathBackupVideo, long numRenqi,
			ArrayList<TopicInfo> topics) {
		this.vid = vid;
		this.pid = pid;
		this.title = title;
		this.status = status;
		this.address = address;
		this.coverPic = coverPic;
		this.createTime = createTime;
		this.numFavor = numFavor;
		this.numPlay = numPlay;
		this.numDanm = numDanm;
		this.duration = duration;
		this.promoted = promoted;
		this.replaced = replaced;
		this.replacedVid = replacedVid;
		this.streamRatio = streamRatio;
		this.convertProgress = convertProgress;
		this.pathBackupVideo = pathBackupVideo;
		this.numRenqi = numRenqi;
		this.topics = topics;
	}

	@Override
	public void writeTo(h out) {
		// The strings from vid to coverPic are written without a null guard and read with true, so
		// keep them non-null.
		out.a(this.vid, 0);
		out.a(this.pid, 1);
		out.a(this.title, 2);
		out.a(this.status, 3);
		out.a(this.address, 4);
		out.a(this.coverPic, 5);
		out.a(this.createTime, 6);
		out.a(this.numFavor, 7);
		out.a(this.numPlay, 8);
		out.a(this.numDanm, 9);
		out.a(this.duration, 10);
		out.a(this.promoted, 11);
		out.a(this.replaced, 12);
		// replacedVid and topics are the only guarded fields, and both are read with false.
		if (this.replacedVid != null) {
			out.a(this.replacedVid, 13);
		}
		out.a(this.streamRatio, 14);
		out.a(this.numRenqi, 15);
		if (this.topics != null) {
			out.a(this.topics, 16);
		}
	}

	// Prototype list telling the reader which element type to decode
	static ArrayList<TopicInfo> cache_topics = new ArrayList<TopicInfo>();

	static {
		TopicInfo info = new TopicInfo();
		cache_topics.add(info);
	}

	@Override
	public void readFrom(f in) {
		this.vid = in.a(0, true);
		this.pid = in.a(1, true);
		this.title = in.a(2, true);
		this.status = in.a(this.status, 3, true);
		this.address = in.a(4, true);
		this.coverPic = in.a(5, true);
		this.createTime = in.a(this.createTime, 6, true);
		this.numFavor = in.a(this.numFavor, 7, true);
		this.numPlay = in.a(this.numPlay, 8, true);
		this.numDanm = in.a(this.numDanm, 9, true);
		this.duration = in.a(this.duration, 10, true);
		this.promoted = in.a(this.promoted, 11, true);
		this.replaced = in.a(this.replaced, 12, false);
		this.replacedVid = in.a(13, false);
		this.streamRatio = in.a(this.streamRatio, 14, false);
		this.numRenqi = in.a(this.numRenqi, 15, false);
		this.topics = (ArrayList) in.a((Object) cache_topics, 16, false);
	}

	@Override
	public String toString() {
		// This covers fields through promoted only; later fields do not appear in the output.
		return "VidInfo [vid=" + vid + ", pid=" + pid + ", title=" + title
				+ ", status=" + status + ", address=" + address
				+ ", coverPic=" + coverPic + ", createTime=" + createTime
				+ ", numFavor=" + numFavor + ", numPlay=" + numPlay
				+ ", numDanm=" + numDanm + ", duration=" + duration
				+ ", promoted=" + promoted + "]";
	}
}
