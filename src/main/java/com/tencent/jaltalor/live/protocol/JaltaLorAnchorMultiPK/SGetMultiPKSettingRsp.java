package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMultiPKSettingRsp extends g_2 {

	private static final long serialVersionUID = 0L;
	/**
	 * It starts at -1, not 0, and readFrom passes this current value to readStream along with
	 * number 0.
	 */
	public int allow_invite_type = -1;

	public SGetMultiPKSettingRsp() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.allow_invite_type = readStream.a(this.allow_invite_type, 0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		writeStream.a(this.allow_invite_type, 0);
	}

	public SGetMultiPKSettingRsp(int allow_invite_type) {
		this.allow_invite_type = allow_invite_type;
	}
}
