/*
 * Request holding one long, anchor_id, at tag 0, with the command string in WNS_COMMAND.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiPKStatusReq extends JceStruct {

	public static final String WNS_COMMAND = "SGetMultiPKStatus";

	private static final long serialVersionUID = 0L;
	public long anchor_id = 0;

	public SGetMultiPKStatusReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// Passing the current value as the fallback keeps anchor_id at 0 on a fresh instance if
		// tag 0 is absent.
		this.anchor_id = readStream.read(this.anchor_id, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		// Always written, so a request that was never filled in sends anchor_id 0.
		writeStream.write(this.anchor_id, 0);
	}

	public SGetMultiPKStatusReq(long anchor_id) {
		this.anchor_id = anchor_id;
	}
}
