package com.tencent.jaltalor.component.danmaku.business.protocol.JaltaLorRechargePresentGift;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

/**
 * Name-card settings, field 4 of SNobleEffectInfoItem; back is number 0 and back_v2 number 1.
 */
public final class SNobleNameCardInfo extends g_2 {

	public String back = "";

	public String back_v2 = "";

	public SNobleNameCardInfo() {
	}

	public SNobleNameCardInfo(String back, String back_v2) {
		this.back = back;
		this.back_v2 = back_v2;
	}

	@Override
	public void readFrom(e_2 tafInputStream) {

		back = tafInputStream.b(0, false);

		back_v2 = tafInputStream.b(1, false);
	}

	@Override
	public void writeTo(f_2 tafOutputStream) {
		// Either string may be null; it is then left out while the other is still written.
		if (back != null) {
			tafOutputStream.a(back, 0);
		}

		if (back_v2 != null) {
			tafOutputStream.a(back_v2, 1);
		}
	}
}
