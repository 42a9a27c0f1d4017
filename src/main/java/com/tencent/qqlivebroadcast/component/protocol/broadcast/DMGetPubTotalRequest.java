/*
 * Encodes a request made of a numeric type and a list of id strings as JCE tags 0 and 1. readFrom
 * requires both tags, so a stream missing the id list fails to decode.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.ArrayList;

public final class DMGetPubTotalRequest extends JceStruct {
	public int dwType;
	public ArrayList<String> vecIdList;
	/**
	 * This is a shared template for decoding tag 1 and is not the request's own data.
	 */
	static ArrayList<String> cache_vecIdList = new ArrayList();

	public DMGetPubTotalRequest() {
		this.dwType = 0;
		this.vecIdList = null;
	}

	public DMGetPubTotalRequest(int dwType, ArrayList<String> vecIdList) {
		this.dwType = 0;
		this.vecIdList = null;
		this.dwType = dwType;
		this.vecIdList = vecIdList;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.dwType, 0);
		out.write(this.vecIdList, 1);
	}

	public void readFrom(JceInputStream in) {
		this.dwType = in.read(this.dwType, 0, true);
		this.vecIdList = ((ArrayList) in.read((Object) cache_vecIdList, 1, true));
	}

	static {
		// One empty string marks the list element type as String for the decoder. Without it, the
		// decoded id list would come back empty.
		cache_vecIdList.add("");
	}
}
