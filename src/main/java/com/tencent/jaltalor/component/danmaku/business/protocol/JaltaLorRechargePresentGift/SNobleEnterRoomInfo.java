/*
 * Room-entry effect settings: an int time at tag 0 followed by six strings (barrage colour, added
 * text, back, mask and two pictures) at tags 1 to 6. readFrom and writeTo use the same tags in the
 * same order.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleEnterRoomInfo extends JceStruct {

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
	public void readFrom(JceInputStream tafInputStream) {
		// time is passed in as its own fallback, so a stream without tag 0 leaves the current
		// value unchanged.
		time = tafInputStream.read(time, 0, false);

		barrage_color = tafInputStream.readString(1, false);

		add_text = tafInputStream.readString(2, false);

		back = tafInputStream.readString(3, false);

		mask = tafInputStream.readString(4, false);

		pic_clas = tafInputStream.readString(5, false);

		pic_full = tafInputStream.readString(6, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		// time is written unconditionally, while each string below is skipped when null and then
		// absent from the output.
		tafOutputStream.write(time, 0);

		if (barrage_color != null) {
			tafOutputStream.write(barrage_color, 1);
		}

		if (add_text != null) {
			tafOutputStream.write(add_text, 2);
		}

		if (back != null) {
			tafOutputStream.write(back, 3);
		}

		if (mask != null) {
			tafOutputStream.write(mask, 4);
		}

		if (pic_clas != null) {
			tafOutputStream.write(pic_clas, 5);
		}

		if (pic_full != null) {
			tafOutputStream.write(pic_full, 6);
		}
	}
}
