/*
 * Basic data for one noble level: an int level plus a name and four medal picture strings (small,
 * big, gif, webp), laid out on tags 0 to 5. The level is always written, and on read it keeps its
 * current value if tag 0 is absent; each string is written only when it is not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 基础信息
 */
public final class SNobleBasicInfo extends JceStruct {

	public int level = 0;

	public String name = "";

	public String medal_small = "";

	public String medal_big = "";

	public String medal_gif = "";

	public String medal_webp = "";

	public SNobleBasicInfo() {
	}

	public SNobleBasicInfo(int level, String name, String medal_small, String medal_big, String medal_gif, String medal_webp) {
		this.level = level;
		this.name = name;
		this.medal_small = medal_small;
		this.medal_big = medal_big;
		this.medal_gif = medal_gif;
		this.medal_webp = medal_webp;
	}

	@Override
	public void readFrom(JceInputStream tafInputStream) {

		// Passing level as the default means an instance reused for decoding keeps its old level
		// when tag 0 is missing.
		level = tafInputStream.read(level, 0, false);

		name = tafInputStream.readString(1, false);

		medal_small = tafInputStream.readString(2, false);

		medal_big = tafInputStream.readString(3, false);

		medal_gif = tafInputStream.readString(4, false);

		medal_webp = tafInputStream.readString(5, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {

		tafOutputStream.write(level, 0);

		if (name != null) {
			tafOutputStream.write(name, 1);
		}

		if (medal_small != null) {
			tafOutputStream.write(medal_small, 2);
		}

		if (medal_big != null) {
			tafOutputStream.write(medal_big, 3);
		}

		if (medal_gif != null) {
			tafOutputStream.write(medal_gif, 4);
		}

		if (medal_webp != null) {
			tafOutputStream.write(medal_webp, 5);
		}
	}
}
