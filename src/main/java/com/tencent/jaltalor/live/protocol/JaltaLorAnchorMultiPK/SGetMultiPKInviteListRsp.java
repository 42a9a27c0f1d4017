/*
 * Response carrying an optional list of SMultiPKInviteItem at tag 0. A static one-element sample
 * list tells readFrom the element type, and writeTo skips the list when it is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public final class SGetMultiPKInviteListRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	@Nullable
	public ArrayList<SMultiPKInviteItem> invite_list = null;
	static ArrayList<SMultiPKInviteItem> cache_invite_list = new ArrayList<>();

	static {
		SMultiPKInviteItem item = new SMultiPKInviteItem();
		cache_invite_list.add(item);
	}

	public SGetMultiPKInviteListRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// The raw ArrayList cast is unchecked, and a missing tag 0 yields null here rather than an
		// empty list.
		this.invite_list = (ArrayList) readStream.read((Object) cache_invite_list, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		ArrayList<SMultiPKInviteItem> invite_list = this.invite_list;
		if (invite_list != null) {
			writeStream.write(invite_list, 0);
		}
	}

	public SGetMultiPKInviteListRsp(ArrayList<SMultiPKInviteItem> invite_list) {
		this.invite_list = invite_list;
	}
}
