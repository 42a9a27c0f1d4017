/*
 * Response for the noble-effect query, holding an integer-keyed map whose values decode as
 * SNobleEffectInfoItem under tag 0. The static template map tells the reader what to decode, and a
 * null map is left out on write.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 贵族动效查询结果
 */
public final class SGetNobleEffectInfoRsp extends JceStruct {

	/**
	 * Template map with one entry; the reader takes its key and value types to decode tag 0, so
	 * the static block fills it before any read.
	 */
	static Map<Integer, SNobleEffectInfoItem> cache_noble_effect_info;

	public Map<Integer, SNobleEffectInfoItem> noble_effect_info = null;

	public SGetNobleEffectInfoRsp() {
	}

	public SGetNobleEffectInfoRsp(Map<Integer, SNobleEffectInfoItem> noble_effect_info) {
		this.noble_effect_info = noble_effect_info;
	}

	@Override
	public void readFrom(JceInputStream tafInputStream) {
		noble_effect_info = (Map) tafInputStream.read((Object) cache_noble_effect_info, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		if (noble_effect_info != null) {
			tafOutputStream.write(noble_effect_info, 0);
		}
	}

	static {

		cache_noble_effect_info = new HashMap<>();

		Integer key = 0;

		SNobleEffectInfoItem value = new SNobleEffectInfoItem();

		cache_noble_effect_info.put(key, value);
	}
}
