/*
 * Holds a map from Long keys to SAnchorInfo records and converts it to and from the JCE wire
 * format under tag 0. The static cache map holds one sample entry and is passed to the reader as a
 * prototype for the key and value types, while readFrom stores the decoded map in m_anchor_info.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SBatchGetAnchorInfoRsp extends JceStruct {

	private static final long serialVersionUID = 0L;

	static Map<Long, SAnchorInfo> cache_m_anchor_info = new HashMap<>();

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.m_anchor_info = (Map) inputStream.read((Object) cache_m_anchor_info, 0, false);
	}

	static {
		Long key = 0L;
		SAnchorInfo Info = new SAnchorInfo();
		cache_m_anchor_info.put(key, Info);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		// A null map is left out of the output, so a reader sees tag 0 as absent.
		if (this.m_anchor_info != null) {
			outputStream.write(this.m_anchor_info, 0);
		}
	}

	@Nullable
	public Map<Long, SAnchorInfo> m_anchor_info = null;

	public SBatchGetAnchorInfoRsp() {

	}

	public SBatchGetAnchorInfoRsp(Map<Long, SAnchorInfo> m_anchor_info) {

		this.m_anchor_info = m_anchor_info;

	}
}
