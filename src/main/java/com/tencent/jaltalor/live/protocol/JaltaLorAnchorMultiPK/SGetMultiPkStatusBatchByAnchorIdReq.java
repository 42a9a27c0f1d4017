/*
 * Request carrying an optional list of Long anchor ids at tag 0, paired with the command string in
 * WNS_COMMAND. A static one-element sample list tells readFrom to decode the entries as longs.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMultiPkStatusBatchByAnchorIdReq extends JceStruct {

	public static final String WNS_COMMAND = "SGetMultiPkStatusBatchByAnchorId";

	private static final long serialVersionUID = 0L;
	@Nullable
	public ArrayList<Long> anchor_id_list = null;
	static ArrayList<Long> cache_anchor_id_list = new ArrayList<>();

	static {
		// The 0L entry marks the element type and is not a real id.
		Long anchorId = 0L;
		cache_anchor_id_list.add(anchorId);
	}

	public SGetMultiPkStatusBatchByAnchorIdReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.anchor_id_list = (ArrayList) readStream.read((Object) cache_anchor_id_list, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		ArrayList<Long> anchor_id_list = this.anchor_id_list;
		// A null list is left out entirely, while an empty list is still written as tag 0, so the
		// two reach the reader differently.
		if (anchor_id_list != null) {
			writeStream.write(anchor_id_list, 0);
		}
	}

	public SGetMultiPkStatusBatchByAnchorIdReq(ArrayList<Long> anchor_id_list) {
		this.anchor_id_list = anchor_id_list;
	}
}
