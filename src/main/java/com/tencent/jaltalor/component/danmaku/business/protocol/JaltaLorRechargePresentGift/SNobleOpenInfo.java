package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Settings carried as field 3 of SNobleEffectInfoItem, numbered 0 to 3 with the int time first.
 */
public final class SNobleOpenInfo extends g_2 {

	public int time = 0;

	public String back = "";

	public String effect = "";

	public String pic = "";

	public SNobleOpenInfo() {
	}

	public SNobleOpenInfo(int time, String back, String effect, String pic) {
		this.time = time;
		this.back = back;
		this.effect = effect;
		this.pic = pic;
	}

	@Override
	public void readFrom(e_2 tafInputStream) {
		time = tafInputStream.a(time, 0, false);

		back = tafInputStream.b(1, false);

		effect = tafInputStream.b(2, false);

		pic = tafInputStream.b(3, false);
	}

	@Override
	public void writeTo(f_2 tafOutputStream) {
		// time is written even when 0; back, effect and pic only when non-null.
		tafOutputStream.a(time, 0);

		if (back != null) {
			tafOutputStream.a(back, 1);
		}

		if (effect != null) {
			tafOutputStream.a(effect, 2);
		}

		if (pic != null) {
			tafOutputStream.a(pic, 3);
		}
	}
}
