/*
 * Request body for the noble-medal query, with no real parameters: a single placeholder string at
 * tag 0 is read from the stream and written back only when it is not null.
 */
package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 贵族勋章查询，无参数
 */
public final class SGetNobleMedalInfoReq extends JceStruct {

	public String empty = "";

	public SGetNobleMedalInfoReq() {
	}

	public SGetNobleMedalInfoReq(String empty) {
		this.empty = empty;
	}

	@Override
	public void readFrom(JceInputStream tafInputStream) {
		empty = tafInputStream.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream tafOutputStream) {
		if (empty != null) {
			tafOutputStream.write(empty, 0);
		}
	}
}
