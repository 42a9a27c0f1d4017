/*
 * Carries one optional string, link_id, at JCE tag 0, and WNS_COMMAND holds the command string
 * paired with this request; readFrom and writeTo use the same tag, so a round trip keeps the
 * value.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SDissolveRoomReq extends JceStruct {

	public static final String WNS_COMMAND = "SDissolveRoom";

	private static final long serialVersionUID = 0L;
	@Nullable
	public String link_id = "";

	public SDissolveRoomReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.link_id = readStream.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		String link_id = this.link_id;
		// A null link_id is left out rather than written, so a reader of this output finds tag 0
		// absent.
		if (link_id != null) {
			writeStream.write(link_id, 0);
		}
	}

	public SDissolveRoomReq(String link_id) {
		this.link_id = link_id;
	}
}
