package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

/**
 * link_id is number 0 and anchor_id_list is number 1, with the same pairing in readFrom and
 * writeTo.
 */
public final class SInviteMultiPKReq extends g_2 {

	public static final String WNS_COMMAND = "SInviteMultiPK";

	private static final long serialVersionUID = 0L;
	@i0
	public String link_id = "";
	@i0
	public ArrayList<Long> anchor_id_list = null;
	static ArrayList<Long> cache_anchor_id_list = new ArrayList<>();

	static {
		Long anchorId = 0L;
		cache_anchor_id_list.add(anchorId);
	}

	public SInviteMultiPKReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.link_id = readStream.b(0, false);
		this.anchor_id_list = (ArrayList) readStream.a((Object) cache_anchor_id_list, 1, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		String link_id = this.link_id;
		if (link_id != null) {
			writeStream.a(link_id, 0);
		}
		ArrayList<Long> anchor_id_list = this.anchor_id_list;
		if (anchor_id_list != null) {
			writeStream.a(anchor_id_list, 1);
		}
	}

	/**
	 * This leaves anchor_id_list null, so writeTo sends only link_id.
	 */
	public SInviteMultiPKReq(String link_id) {
		this.link_id = link_id;
	}

	public SInviteMultiPKReq(String link_id, ArrayList<Long> anchor_id_list) {
		this.link_id = link_id;
		this.anchor_id_list = anchor_id_list;
	}
}
