/*
 * Response holding one int, allow_invite_type, at tag 0, which starts at -1 rather than 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiPKSettingRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	public int allow_invite_type = -1;

	public SGetMultiPKSettingRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// The current value is the fallback, so a fresh instance reading a stream without tag 0
		// keeps -1 rather than 0.
		this.allow_invite_type = readStream.read(this.allow_invite_type, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		// Written unconditionally, so -1 goes out when the field was never set.
		writeStream.write(this.allow_invite_type, 0);
	}

	public SGetMultiPKSettingRsp(int allow_invite_type) {
		this.allow_invite_type = allow_invite_type;
	}
}
