/*
 * Name-card background data made of two strings, back at tag 0 and back_v2 at tag 1. Neither tag
 * is required on read, and each string is written only when not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SNobleNameCardInfo extends JceStruct {

	public String back = "";

	public String back_v2 = "";

	public SNobleNameCardInfo() {
	}

	public SNobleNameCardInfo(String back, String back_v2) {
		this.back = back;
		this.back_v2 = back_v2;
	}

	@Override
	public void readFrom(JceInputStream tafInputStream) {

		back = tafInputStream.readString(0, false);

		// back_v2 sits on its own tag, so a stream carrying only tag 0 still decodes.
		back_v2 = tafInputStream.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		if (back != null) {
			tafOutputStream.write(back, 0);
		}

		if (back_v2 != null) {
			tafOutputStream.write(back_v2, 1);
		}
	}
}
