/*
 * Encodes a registration request: a numeric type on tag 0, a list of id strings on tag 1 and a
 * numeric source on tag 2. Tags 0 and 1 are required when reading and tag 2 is optional. writeTo
 * writes all three tags unconditionally.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class DMRegistTargetIdMoreRequest extends JceStruct {
	public int wRegistType;
	public ArrayList<String> vecIdList;
	public int wSpeSource;
	/**
	 * This is a shared decoding template, and its single String element sets the element type for
	 * tag 1. It is not the request's own list.
	 */
	static ArrayList<String> cache_vecIdList = new ArrayList();

	public DMRegistTargetIdMoreRequest() {
		this.wRegistType = 0;
		this.vecIdList = null;

		this.wSpeSource = 0;
	}

	public DMRegistTargetIdMoreRequest(int wRegistType,
			ArrayList<String> vecIdList, int wSpeSource) {
		this.wRegistType = 0;
		this.vecIdList = null;

		this.wSpeSource = 0;

		this.wRegistType = wRegistType;
		this.vecIdList = vecIdList;
		this.wSpeSource = wSpeSource;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.wRegistType, 0);
		out.write(this.vecIdList, 1);
		out.write(this.wSpeSource, 2);
	}

	public void readFrom(JceInputStream in) {
		this.wRegistType = in.read(this.wRegistType, 0, true);
		this.vecIdList = ((ArrayList) in.read((Object) cache_vecIdList, 1, true));
		// If tag 2 is absent, wSpeSource stays at its current value, 0 after default construction.
		this.wSpeSource = in.read(this.wSpeSource, 2, false);
	}

	static {
		// The decoder reads the element type from the first entry, so the template needs this one
		// empty string. Otherwise every decoded list would be empty.
		cache_vecIdList.add("");
	}
}
