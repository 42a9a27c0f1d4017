package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.ArrayList;

public final class DMRegistTargetIdMoreRequest extends c {
	public int wRegistType;
	public ArrayList<String> vecIdList;
	public int wSpeSource;
	/**
	 * This shared static list holds one empty-string element, added at class load, and every
	 * readFrom passes this same list.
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

	public void writeTo(h out) {
		out.a(this.wRegistType, 0);
		out.a(this.vecIdList, 1);
		out.a(this.wSpeSource, 2);
	}

	public void readFrom(f in) {
		this.wRegistType = in.a(this.wRegistType, 0, true);
		this.vecIdList = ((ArrayList) in.a((Object) cache_vecIdList, 1, true));
		// wSpeSource alone is read with false; the first two indices are read with true.
		this.wSpeSource = in.a(this.wSpeSource, 2, false);
	}

	static {
		cache_vecIdList.add("");
	}
}
