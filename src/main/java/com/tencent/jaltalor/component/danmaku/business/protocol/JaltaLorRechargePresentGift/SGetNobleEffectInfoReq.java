package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * 贵族动效查询，无参数
 */
public final class SGetNobleEffectInfoReq extends g_2 {

	/**
	 * The request carries no parameters; this placeholder is field 0, so a fresh request still
	 * writes "".
	 */
	public String empty = "";

	public SGetNobleEffectInfoReq() {
	}

	public SGetNobleEffectInfoReq(String empty) {
		this.empty = empty;
	}

	@Override
	public void readFrom(e_2 tafInputStream) {
		empty = tafInputStream.b(0, false);
	}

	@Override
	public void writeTo(f_2 tafOutputStream) {
		// Set to null and writeTo writes nothing.
		if (empty != null) {
			tafOutputStream.a(empty, 0);
		}
	}
}
