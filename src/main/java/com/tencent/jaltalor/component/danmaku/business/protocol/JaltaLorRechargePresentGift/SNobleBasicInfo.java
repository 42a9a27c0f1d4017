package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 基础信息
 */
public final class SNobleBasicInfo extends g_2 {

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
	public void readFrom(e_2 tafInputStream) {

		// Field 0 is the int level and fields 1 to 5 are strings, each using the same number as in
		// writeTo.
		level = tafInputStream.a(level, 0, false);

		name = tafInputStream.b(1, false);

		medal_small = tafInputStream.b(2, false);

		medal_big = tafInputStream.b(3, false);

		medal_gif = tafInputStream.b(4, false);

		medal_webp = tafInputStream.b(5, false);
	}

	@Override
	public void writeTo(f_2 tafOutputStream) {

		// level is always written, even at 0; a null string field is left out.
		tafOutputStream.a(level, 0);

		if (name != null) {
			tafOutputStream.a(name, 1);
		}

		if (medal_small != null) {
			tafOutputStream.a(medal_small, 2);
		}

		if (medal_big != null) {
			tafOutputStream.a(medal_big, 3);
		}

		if (medal_gif != null) {
			tafOutputStream.a(medal_gif, 4);
		}

		if (medal_webp != null) {
			tafOutputStream.a(medal_webp, 5);
		}
	}
}
