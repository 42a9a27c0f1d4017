/*
 * Response with an optional map from Long anchor id to Integer status at tag 0. A static one-entry
 * sample map tells readFrom the key and value types. writeTo emits the map only when it is
 * non-null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetMultiPkStatusBatchByAnchorIdRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	@Nullable
	public Map<Long, Integer> multi_pk_status_map = null;
	static Map<Long, Integer> cache_multi_pk_status_map = new HashMap<>();

	static {
		// The single 0L to 0 entry is a type sample, not data; it supplies both a key and a value
		// so that both types are known.
		Long anchorId = 0L;
		Integer status = 0;
		cache_multi_pk_status_map.put(anchorId, status);
	}

	public SGetMultiPkStatusBatchByAnchorIdRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// An absent tag 0 yields null, so lookups must null-check the map before calling get.
		this.multi_pk_status_map = (Map) readStream.read((Object) cache_multi_pk_status_map, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		Map<Long, Integer> multi_pk_status_map = this.multi_pk_status_map;
		if (multi_pk_status_map != null) {
			writeStream.write(multi_pk_status_map, 0);
		}
	}

	public SGetMultiPkStatusBatchByAnchorIdRsp(Map<Long, Integer> multi_pk_status_map) {
		this.multi_pk_status_map = multi_pk_status_map;
	}
}
