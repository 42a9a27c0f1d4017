/*
 * Response for the noble-medal query, carrying an integer-to-string icon map at tag 0. The static
 * template map tells the reader the entry types, and a null map is left out on write.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.HashMap;
import java.util.Map;

/**
 * 贵族勋章查询，返回为字符串k-v
 */
public final class SGetNobleMedalInfoRsp extends JceStruct {

	/**
	 * Holds exactly one Integer-to-String entry, so decoding knows the map's element types.
	 */
	static Map<Integer, String> cache_icons;

	public Map<Integer, String> icons = null;

	public SGetNobleMedalInfoRsp() {
	}

	public SGetNobleMedalInfoRsp(Map<Integer, String> icons) {
		this.icons = icons;
	}

	@Override
	public void readFrom(JceInputStream tafInputStream) {
		icons = (Map) tafInputStream.read((Object) cache_icons, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		if (icons != null) {
			tafOutputStream.write(icons, 0);
		}
	}

	static {

		cache_icons = new HashMap<>();

		Integer key = 0;

		String value = "";

		cache_icons.put(key, value);
	}
}
