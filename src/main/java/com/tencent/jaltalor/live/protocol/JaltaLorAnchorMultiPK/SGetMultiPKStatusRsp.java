package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SGetMultiPKStatusRsp extends g_2 {

	private static final long serialVersionUID = 0L;
	public boolean is_linking = false;

	public SGetMultiPKStatusRsp() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.is_linking = readStream.a(this.is_linking, 0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		// The boolean has no absent state on the write side: false is written just as true is.
		writeStream.a(this.is_linking, 0);
	}

	public SGetMultiPKStatusRsp(boolean is_linking) {
		this.is_linking = is_linking;
	}
}
