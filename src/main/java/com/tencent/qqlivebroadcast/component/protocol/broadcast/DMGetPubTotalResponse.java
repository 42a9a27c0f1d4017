/*
 * Holds a reply made of an error code and an optional map from string keys to long values, under
 * JCE tags 0 and 1. Only the error code is required when reading. A null map is omitted on write,
 * so a reply carrying only an error decodes cleanly.
 */
package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;

import java.util.HashMap;
import java.util.Map;

public final class DMGetPubTotalResponse extends JceStruct {
	public int errCode;
	public Map<String, Long> pubTotalMap;
	/**
	 * This shared map is a decoding template only. Its single entry gives the decoder the key and
	 * value types for tag 1.
	 */
	static Map<String, Long> cache_pubTotalMap = new HashMap();

	public DMGetPubTotalResponse() {
		this.errCode = 0;
		this.pubTotalMap = null;
	}

	public DMGetPubTotalResponse(int errCode, Map<String, Long> pubTotalMap) {
		this.errCode = 0;
		this.pubTotalMap = null;
		this.errCode = errCode;
		this.pubTotalMap = pubTotalMap;
	}

	public void writeTo(JceOutputStream out) {
		out.write(this.errCode, 0);
		if (this.pubTotalMap != null)
			out.write(this.pubTotalMap, 1);
	}

	public void readFrom(JceInputStream in) {
		this.errCode = in.read(this.errCode, 0, true);
		this.pubTotalMap = ((Map) in.read((Object) cache_pubTotalMap, 1, false));
	}

	static {
		// The placeholder entry pairs an empty string with a Long so the decoder builds String
		// keys and Long values. An empty template would give an empty map.
		cache_pubTotalMap.put("", Long.valueOf(0L));
	}
}
