package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

import java.util.ArrayList;

public final class DMGetPubTotalRequest extends c {
	public int dwType;
	public ArrayList<String> vecIdList;
	/**
	 * This list is built once at class load with a single empty-string element and passed to every
	 * readFrom. It is shared by all instances, not held per instance.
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

	public void writeTo(h out) {
		out.a(this.dwType, 0);
		out.a(this.vecIdList, 1);
	}

	public void readFrom(f in) {
		this.dwType = in.a(this.dwType, 0, true);
		this.vecIdList = ((ArrayList) in.a((Object) cache_vecIdList, 1, true));
	}

	static {
		cache_vecIdList.add("");
	}
}
