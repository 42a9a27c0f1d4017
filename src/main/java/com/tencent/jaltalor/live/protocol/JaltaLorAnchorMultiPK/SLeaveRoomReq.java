/*
 * Carries one optional string, link_id, at tag 0, with WNS_COMMAND holding the paired command
 * string; readFrom and writeTo share that tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLeaveRoomReq extends JceStruct {

	public static final String WNS_COMMAND = "SLeaveRoom";

	private static final long serialVersionUID = 0L;
	@Nullable
	public String link_id = "";

	public SLeaveRoomReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.link_id = readStream.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		String link_id = this.link_id;
		// A null link_id is skipped, so the output then lacks tag 0 and a reader sets its field
		// null.
		if (link_id != null) {
			writeStream.write(link_id, 0);
		}
	}

	public SLeaveRoomReq(String link_id) {
		this.link_id = link_id;
	}
}
