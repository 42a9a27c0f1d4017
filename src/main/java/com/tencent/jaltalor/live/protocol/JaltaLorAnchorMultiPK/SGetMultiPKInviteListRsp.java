package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

import java.util.ArrayList;

public final class SGetMultiPKInviteListRsp extends g_2 {

	private static final long serialVersionUID = 0L;
	@i0
	public ArrayList<SMultiPKInviteItem> invite_list = null;
	/**
	 * This list is shared by all instances and handed to every readFrom; the static block gives it
	 * exactly one default-built SMultiPKInviteItem.
	 */
	static ArrayList<SMultiPKInviteItem> cache_invite_list = new ArrayList<>();

	static {
		SMultiPKInviteItem item = new SMultiPKInviteItem();
		cache_invite_list.add(item);
	}

	public SGetMultiPKInviteListRsp() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.invite_list = (ArrayList) readStream.a((Object) cache_invite_list, 0, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		ArrayList<SMultiPKInviteItem> invite_list = this.invite_list;
		// A null list is omitted entirely, while a non-null empty list would still be written.
		if (invite_list != null) {
			writeStream.a(invite_list, 0);
		}
	}

	public SGetMultiPKInviteListRsp(ArrayList<SMultiPKInviteItem> invite_list) {
		this.invite_list = invite_list;
	}
}
