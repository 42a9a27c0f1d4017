/*
 * Holds a registration reply: an error code on tag 0 and an optional map from string ids to
 * DMRegistResultInfo structs on tag 1. Only the error code is required when reading. A null map is
 * skipped on write, so a reply carrying only an error code decodes cleanly.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.tencent.qqlivebroadcast.component.protocol.bean.DMRegistResultInfo;

import java.util.HashMap;
import java.util.Map;

public final class DMRegistTargetIdMoreResponse extends JceStruct {
	public int errCode;
	public Map<String, DMRegistResultInfo> stMap;
	/**
	 * This is a shared map used only as a decoding template. Its one entry supplies the key and
	 * value types for tag 1.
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

	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		if (this.stMap != null)
			out.write(this.stMap, 1);
	}

	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.stMap = ((Map) in.read((Object) cache_stMap, 1, false));
	}

	static {
		// An empty-string key paired with a default DMRegistResultInfo tells the decoder to build
		// String keys and struct values. Without an entry, the map would decode as empty.
		cache_stMap.put("", new DMRegistResultInfo());
	}
}
