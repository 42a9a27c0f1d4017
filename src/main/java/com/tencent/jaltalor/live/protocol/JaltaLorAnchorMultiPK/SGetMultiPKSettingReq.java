package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMultiPKSettingReq extends g_2 {

	public static final String WNS_COMMAND = "SGetMultiPKSetting";

	private static final long serialVersionUID = 0L;
	@i0
	public String empty = "";

	public SGetMultiPKSettingReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.empty = readStream.b(0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		String empty = this.empty;
		// The field is named empty but holds whatever string is set; only a null value stops it
		// being written.
		if (empty != null) {
			writeStream.a(empty, 0);
		}
	}

	public SGetMultiPKSettingReq(String empty) {
		this.empty = empty;
	}
}
