/*
 * Response combining an SMultiPKControlInfo at tag 0, one SMultiPKAnchorStatus at tag 1 and a list
 * of SMultiPKAnchorStatus at tag 2. readFrom decodes each tag as optional, using a static
 * prototype to give its type. writeTo writes the non-null fields in the same ascending tag order.
 * The three constructors fill a growing prefix of these fields and leave the rest null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMultiPKStatusInfoRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	@Nullable
	public SMultiPKControlInfo control_info = null;
	@Nullable
	public SMultiPKAnchorStatus host_info = null;
	@Nullable
	public ArrayList<SMultiPKAnchorStatus> guests_ifo = null;
	/**
	 * Static prototypes shared by all instances; they only tell the stream which types to decode
	 * at tags 0 to 2.
	 */
	static SMultiPKControlInfo cache_control_info = new SMultiPKControlInfo();
	static SMultiPKAnchorStatus cache_host_info = new SMultiPKAnchorStatus();
	static ArrayList<SMultiPKAnchorStatus> cache_guests_ifo = new ArrayList<>();

	static {
		// One sample element lets the reader know that the list at tag 2 holds
		// SMultiPKAnchorStatus.
		SMultiPKAnchorStatus status = new SMultiPKAnchorStatus();
		cache_guests_ifo.add(status);
	}

	public SGetMultiPKStatusInfoRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.control_info = (SMultiPKControlInfo) readStream.read(cache_control_info, 0, false);
		this.host_info = (SMultiPKAnchorStatus) readStream.read(cache_host_info, 1, false);
		// A missing tag 2 leaves guests_ifo null rather than an empty list, so callers must check
		// for null.
		this.guests_ifo = (ArrayList) readStream.read((Object) cache_guests_ifo, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		SMultiPKControlInfo control_info = this.control_info;
		if (control_info != null) {
			writeStream.write(control_info, 0);
		}
		SMultiPKAnchorStatus host_info = this.host_info;
		if (host_info != null) {
			writeStream.write(host_info, 1);
		}
		ArrayList<SMultiPKAnchorStatus> guests_ifo = this.guests_ifo;
		if (guests_ifo != null) {
			writeStream.write(guests_ifo, 2);
		}
	}

	/**
	 * Example: new SGetMultiPKStatusInfoRsp(c) leaves host_info and guests_ifo null, so writeTo
	 * emits tag 0 alone.
	 */
	public SGetMultiPKStatusInfoRsp(SMultiPKControlInfo control_info) {
		this.control_info = control_info;
	}

	public SGetMultiPKStatusInfoRsp(SMultiPKControlInfo control_info, SMultiPKAnchorStatus host_info) {
		this.control_info = control_info;
		this.host_info = host_info;
	}

	public SGetMultiPKStatusInfoRsp(SMultiPKControlInfo control_info, SMultiPKAnchorStatus host_info, ArrayList<SMultiPKAnchorStatus> guests_ifo) {
		this.control_info = control_info;
		this.host_info = host_info;
		this.guests_ifo = guests_ifo;
	}
}
