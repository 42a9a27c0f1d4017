package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGetMultiPkStatusBatchByAnchorIdReq extends g_2 {

	public static final String WNS_COMMAND = "SGetMultiPkStatusBatchByAnchorId";

	private static final long serialVersionUID = 0L;
	@i0
	public ArrayList<Long> anchor_id_list = null;
	/**
	 * This list is shared by every instance, and the static block puts in one Long 0 before
	 * readFrom can use it.
	 */
	static ArrayList<Long> cache_anchor_id_list = new ArrayList<>();

	static {
		Long anchorId = 0L;
		cache_anchor_id_list.add(anchorId);
	}

	public SGetMultiPkStatusBatchByAnchorIdReq() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.anchor_id_list = (ArrayList) readStream.a((Object) cache_anchor_id_list, 0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		ArrayList<Long> anchor_id_list = this.anchor_id_list;
		// A null list is omitted, while a non-null empty list is still written under number 0.
		if (anchor_id_list != null) {
			writeStream.a(anchor_id_list, 0);
		}
	}

	public SGetMultiPkStatusBatchByAnchorIdReq(ArrayList<Long> anchor_id_list) {
		this.anchor_id_list = anchor_id_list;
	}
}
