package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Enter-room settings, carried as field 2 of SNobleEffectInfoItem, with seven fields numbered 0 to
 * 6.
 */
public final class SNobleEnterRoomInfo extends g_2 {

	public int time = 0;

	public String barrage_color = "";

	public String add_text = "";

	public String back = "";

	public String mask = "";

	public String pic_clas = "";

	public String pic_full = "";

	public SNobleEnterRoomInfo() {
	}

	public SNobleEnterRoomInfo(int time, String barrage_color, String add_text, String back, String mask, String pic_clas, String pic_full) {
		this.time = time;
		this.barrage_color = barrage_color;
		this.add_text = add_text;
		this.back = back;
		this.mask = mask;
		this.pic_clas = pic_clas;
		this.pic_full = pic_full;
	}

	@Override
	public void readFrom(e_2 tafInputStream) {
		time = tafInputStream.a(time, 0, false);

		barrage_color = tafInputStream.b(1, false);

		add_text = tafInputStream.b(2, false);

		back = tafInputStream.b(3, false);

		mask = tafInputStream.b(4, false);

		pic_clas = tafInputStream.b(5, false);

		pic_full = tafInputStream.b(6, false);
	}

	@Override
	public void writeTo(f_2 tafOutputStream) {
		// time is an int and always written, 0 included; the six strings are written only when
		// non-null.
		tafOutputStream.a(time, 0);

		if (barrage_color != null) {
			tafOutputStream.a(barrage_color, 1);
		}

		if (add_text != null) {
			tafOutputStream.a(add_text, 2);
		}

		if (back != null) {
			tafOutputStream.a(back, 3);
		}

		if (mask != null) {
			tafOutputStream.a(mask, 4);
		}

		if (pic_clas != null) {
			tafOutputStream.a(pic_clas, 5);
		}

		if (pic_full != null) {
			tafOutputStream.a(pic_full, 6);
		}
	}
}
