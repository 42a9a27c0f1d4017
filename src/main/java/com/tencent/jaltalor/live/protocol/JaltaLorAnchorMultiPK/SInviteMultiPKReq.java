/*
 * Request pairing an optional string, link_id, at tag 0 with an optional list of Long anchor ids
 * at tag 1, plus the command string in WNS_COMMAND. readFrom and writeTo visit the tags in the
 * same ascending order, and null fields are left out of the output.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SInviteMultiPKReq extends JceStruct {

	public static final String WNS_COMMAND = "SInviteMultiPK";

	private static final long serialVersionUID = 0L;
	@Nullable
	public String link_id = "";
	@Nullable
	public ArrayList<Long> anchor_id_list = null;
	static ArrayList<Long> cache_anchor_id_list = new ArrayList<>();

	static {
		// One 0L entry gives the reader the list's element type.
		Long anchorId = 0L;
		cache_anchor_id_list.add(anchorId);
	}

	public SInviteMultiPKReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.link_id = readStream.readString(0, false);
		// Read as optional, so a missing tag 1 leaves anchor_id_list null.
		this.anchor_id_list = (ArrayList) readStream.read((Object) cache_anchor_id_list, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		String link_id = this.link_id;
		if (link_id != null) {
			writeStream.write(link_id, 0);
		}
		ArrayList<Long> anchor_id_list = this.anchor_id_list;
		if (anchor_id_list != null) {
			writeStream.write(anchor_id_list, 1);
		}
	}

	/**
	 * With only link_id given, anchor_id_list stays null and writeTo emits tag 0 alone.
	 */
	public SInviteMultiPKReq(String link_id) {
		this.link_id = link_id;
	}

	public SInviteMultiPKReq(String link_id, ArrayList<Long> anchor_id_list) {
		this.link_id = link_id;
		this.anchor_id_list = anchor_id_list;
	}
}
