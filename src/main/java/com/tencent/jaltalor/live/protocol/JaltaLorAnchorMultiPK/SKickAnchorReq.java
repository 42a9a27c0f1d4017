package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SKickAnchorReq extends g_2 {

	public static final String WNS_COMMAND = "SKickAnchor";

	private static final long serialVersionUID = 0L;
	@i0
	public String link_id = "";
	public long anchor_id = 0;

	public SKickAnchorReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.link_id = readStream.b(0, false);
		this.anchor_id = readStream.a(this.anchor_id, 1, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		String link_id = this.link_id;
		if (link_id != null) {
			writeStream.a(link_id, 0);
		}
		// This is written even when 0, so a request from the one-argument constructor still
		// carries anchor_id 0 under number 1.
		writeStream.a(this.anchor_id, 1);
	}

	public SKickAnchorReq(String link_id) {
		this.link_id = link_id;
	}

	public SKickAnchorReq(String link_id, long anchor_id) {
		this.link_id = link_id;
		this.anchor_id = anchor_id;
	}
}
