/*
 * Request pairing an optional string, link_id, at tag 0 with a long, anchor_id, at tag 1, plus the
 * command string in WNS_COMMAND.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SKickAnchorReq extends JceStruct {

	public static final String WNS_COMMAND = "SKickAnchor";

	private static final long serialVersionUID = 0L;
	@Nullable
	public String link_id = "";
	public long anchor_id = 0;

	public SKickAnchorReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.link_id = readStream.readString(0, false);
		// The current anchor_id is the fallback, so a missing tag 1 keeps it, which is 0 on a
		// fresh instance.
		this.anchor_id = readStream.read(this.anchor_id, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		String link_id = this.link_id;
		if (link_id != null) {
			writeStream.write(link_id, 0);
		}
		// Unlike link_id, anchor_id is written even when 0, so new SKickAnchorReq("x") still sends
		// tag 1 with the value 0.
		writeStream.write(this.anchor_id, 1);
	}

	public SKickAnchorReq(String link_id) {
		this.link_id = link_id;
	}

	public SKickAnchorReq(String link_id, long anchor_id) {
		this.link_id = link_id;
		this.anchor_id = anchor_id;
	}
}
