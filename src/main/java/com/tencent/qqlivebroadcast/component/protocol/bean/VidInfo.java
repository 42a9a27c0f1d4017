/*
 * Describes one video record and converts it to and from the JCE tagged format. writeTo emits tags
 * 0 through 16 in order, and readFrom reads the same tags back. Tags 0 to 11 are required on read
 * and 12 to 16 are optional; of the optional ones, replacedVid and topics are skipped on write
 * when null. The topics list is decoded through the static cache_topics prototype. convertProgress
 * and pathBackupVideo have no tag, so they are neither written nor read and keep whatever value
 * the object holds locally.
 */
package com.tencent.qqlivebroadcast.component.protocol.bean;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class VidInfo extends JceStruct {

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
		// promoted and replaced start as true, unlike the numeric fields, which all start at zero.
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
	public void writeTo(JceOutputStream out) {
		out.write(this.vid, 0);
		out.write(this.pid, 1);
		out.write(this.title, 2);
		out.write(this.status, 3);
		out.write(this.address, 4);
		out.write(this.coverPic, 5);
		out.write(this.createTime, 6);
		out.write(this.numFavor, 7);
		out.write(this.numPlay, 8);
		out.write(this.numDanm, 9);
		out.write(this.duration, 10);
		out.write(this.promoted, 11);
		out.write(this.replaced, 12);
		if (this.replacedVid != null) {
			out.write(this.replacedVid, 13);
		}
		out.write(this.streamRatio, 14);
		// numRenqi takes tag 15 directly after streamRatio's tag 14; the fields declared between
		// them are not encoded.
		out.write(this.numRenqi, 15);
		if (this.topics != null) {
			out.write(this.topics, 16);
		}
	}

	// Prototype list telling the reader which element type to decode
	static ArrayList<TopicInfo> cache_topics = new ArrayList<TopicInfo>();

	static {
		TopicInfo info = new TopicInfo();
		cache_topics.add(info);
	}

	@Override
	public void readFrom(JceInputStream in) {
		this.vid = in.readString(0, true);
		this.pid = in.readString(1, true);
		this.title = in.readString(2, true);
		this.status = in.read(this.status, 3, true);
		this.address = in.readString(4, true);
		this.coverPic = in.readString(5, true);
		this.createTime = in.read(this.createTime, 6, true);
		this.numFavor = in.read(this.numFavor, 7, true);
		this.numPlay = in.read(this.numPlay, 8, true);
		this.numDanm = in.read(this.numDanm, 9, true);
		this.duration = in.read(this.duration, 10, true);
		this.promoted = in.read(this.promoted, 11, true);
		// From tag 12 on, every tag is read as optional, so a payload that ends after tag 11 still
		// decodes.
		this.replaced = in.read(this.replaced, 12, false);
		this.replacedVid = in.readString(13, false);
		this.streamRatio = in.read(this.streamRatio, 14, false);
		this.numRenqi = in.read(this.numRenqi, 15, false);
		// The reader builds the list from the element type of cache_topics, and the raw result is
		// assigned unchecked to the typed field.
		this.topics = (ArrayList) in.read((Object) cache_topics, 16, false);
	}

	@Override
	public String toString() {
		// Shows only the fields up to promoted; replaced, streamRatio, numRenqi, topics and the
		// untagged fields are left out of the text.
		return "VidInfo [vid=" + vid + ", pid=" + pid + ", title=" + title
				+ ", status=" + status + ", address=" + address
				+ ", coverPic=" + coverPic + ", createTime=" + createTime
				+ ", numFavor=" + numFavor + ", numPlay=" + numPlay
				+ ", numDanm=" + numDanm + ", duration=" + duration
				+ ", promoted=" + promoted + "]";
	}
}
