/*
 * Open-effect settings: an int time at tag 0 and three strings (back, effect, pic) at tags 1 to 3.
 * time is always written, and on read it keeps its current value when absent; the strings are
 * written only when not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleOpenInfo extends JceStruct {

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
	public void readFrom(JceInputStream tafInputStream) {
		time = tafInputStream.read(time, 0, false);

		back = tafInputStream.readString(1, false);

		effect = tafInputStream.readString(2, false);

		pic = tafInputStream.readString(3, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		// Tags are written in ascending order, matching the order readFrom uses.
		tafOutputStream.write(time, 0);

		if (back != null) {
			tafOutputStream.write(back, 1);
		}

		if (effect != null) {
			tafOutputStream.write(effect, 2);
		}

		if (pic != null) {
			tafOutputStream.write(pic, 3);
		}
	}
}
