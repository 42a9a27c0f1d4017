package com.tencent.qqlivebroadcast.component.protocol.broadcast;

import com.qq.taf.a.c;
import com.qq.taf.a.f;
import com.qq.taf.a.h;

/**
 * readFrom passes true for all three indices, whereas the comment-list requests pass false from
 * index 2 onwards.
 */
public final class DMGetUserCfgRequest extends c {
	public String DMContentKey;
	public int optionType;
	public int userStaus;

	public DMGetUserCfgRequest() {
		this.DMContentKey = "";
		this.optionType = 0;
		this.userStaus = 0;
	}

	public DMGetUserCfgRequest(String dmContentKey, int optionType, int userStaus) {
		this.DMContentKey = "";
		this.optionType = 0;
		this.userStaus = 0;
		this.DMContentKey = dmContentKey;
		this.optionType = optionType;
		this.userStaus = userStaus;
	}

	public void writeTo(h out) {
		out.a(this.DMContentKey, 0);
		out.a(this.optionType, 1);
		out.a(this.userStaus, 2);
	}

	public void readFrom(f in) {
		this.DMContentKey = in.a(0, true);
		this.optionType = in.a(this.optionType, 1, true);
		this.userStaus = in.a(this.userStaus, 2, true);
	}
}
