package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMRegistResultInfo;

import java.util.HashMap;
import java.util.Map;

public final class DMRegistTargetIdMoreResponse extends c {
	public int errCode;
	public Map<String, DMRegistResultInfo> stMap;
	/**
	 * This static map holds one entry, an empty-string key mapped to a new DMRegistResultInfo. It
	 * is filled at class load and passed to every readFrom.
	 */
	static Map<String, DMRegistResultInfo> cache_stMap = new HashMap();

	public DMRegistTargetIdMoreResponse() {
		this.errCode = 0;
		this.stMap = null;
	}

	public DMRegistTargetIdMoreResponse(int errCode,
			Map<String, DMRegistResultInfo> stMap) {
		this.errCode = 0;
		this.stMap = null;
		this.errCode = errCode;
		this.stMap = stMap;
	}

	public void writeTo(h out) {
		out.a(this.errCode, 0);
		// A null stMap is skipped, leaving only errCode in the output.
		if (this.stMap != null)
			out.a(this.stMap, 1);
	}

	public void readFrom(f in) {
		this.errCode = in.a(this.errCode, 0, true);
		this.stMap = ((Map) in.a((Object) cache_stMap, 1, false));
	}

	static {
		cache_stMap.put("", new DMRegistResultInfo());
	}
}
