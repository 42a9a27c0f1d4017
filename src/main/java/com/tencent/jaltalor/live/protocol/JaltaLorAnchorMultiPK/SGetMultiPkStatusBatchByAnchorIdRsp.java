package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.HashMap;
import java.util.Map;

public final class SGetMultiPkStatusBatchByAnchorIdRsp extends g_2 {

	private static final long serialVersionUID = 0L;
	@i0
	public Map<Long, Integer> multi_pk_status_map = null;
	/**
	 * This map is static and shared, seeded with a single entry, 0L to 0, before the first
	 * readFrom.
	 */
	static Map<Long, Integer> cache_multi_pk_status_map = new HashMap<>();

	static {
		Long anchorId = 0L;
		Integer status = 0;
		cache_multi_pk_status_map.put(anchorId, status);
	}

	public SGetMultiPkStatusBatchByAnchorIdRsp() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.multi_pk_status_map = (Map) readStream.a((Object) cache_multi_pk_status_map, 0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		Map<Long, Integer> multi_pk_status_map = this.multi_pk_status_map;
		// A null map is skipped, so the output then carries nothing under number 0 at all.
		if (multi_pk_status_map != null) {
			writeStream.a(multi_pk_status_map, 0);
		}
	}

	public SGetMultiPkStatusBatchByAnchorIdRsp(Map<Long, Integer> multi_pk_status_map) {
		this.multi_pk_status_map = multi_pk_status_map;
	}
}
