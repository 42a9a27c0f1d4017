/*
 * Batch response holding a map from Long keys to SGetNobleInvisibleUserCardItem records under JCE
 * tag 0 and an int ret under tag 1. The static cache map holds one sample entry so the reader
 * knows the key and value types. readFrom replaces mList with the decoded map and keeps the
 * current ret when tag 1 is missing.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorQuateRel;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

public final class SGetNobleInvisibleUserCardBatchRsp extends JceStruct {

	private static final long serialVersionUID = 0L;

	static Map<Long, SGetNobleInvisibleUserCardItem> cache_mList = new HashMap<>();

	@Override
	public void readFrom(final JceInputStream inputStream) {
		this.mList = (Map) inputStream.read((Object) cache_mList, 0, false);
		// ret is read after the map because the tags are read in ascending order, matching the
		// order writeTo uses.
		this.ret = inputStream.read(this.ret, 1, false);
	}

	static {
		// Without this sample entry the cache map would be empty and give the reader no types to
		// decode the map with.
		Long key = 0L;
		SGetNobleInvisibleUserCardItem Item = new SGetNobleInvisibleUserCardItem();
		cache_mList.put(key, Item);
	}

	@Override
	public void writeTo(JceOutputStream outputStream) {
		if (this.mList != null) {
			outputStream.write(this.mList, 0);
		}
		// ret is written even when the map is null, so tag 1 is always present in this output.
		outputStream.write(this.ret, 1);
	}

	@Nullable
	public Map<Long, SGetNobleInvisibleUserCardItem> mList = null;

	public int ret = 0;

	public SGetNobleInvisibleUserCardBatchRsp() {

	}

	public SGetNobleInvisibleUserCardBatchRsp(Map<Long, SGetNobleInvisibleUserCardItem> mList) {

		this.mList = mList;

	}

	public SGetNobleInvisibleUserCardBatchRsp(Map<Long, SGetNobleInvisibleUserCardItem> mList, int ret) {

		this.mList = mList;
		this.ret = ret;

	}
}
