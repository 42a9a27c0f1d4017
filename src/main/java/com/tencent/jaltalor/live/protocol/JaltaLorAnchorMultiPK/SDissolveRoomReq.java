package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SDissolveRoomReq extends g_2 {

	public static final String WNS_COMMAND = "SDissolveRoom";

	private static final long serialVersionUID = 0L;
	@i0
	public String link_id = "";

	public SDissolveRoomReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.link_id = readStream.b(0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		String link_id = this.link_id;
		// A null link_id, which the one-argument constructor allows, is left out of the output
		// rather than written.
		if (link_id != null) {
			writeStream.a(link_id, 0);
		}
	}

	public SDissolveRoomReq(String link_id) {
		this.link_id = link_id;
	}
}
