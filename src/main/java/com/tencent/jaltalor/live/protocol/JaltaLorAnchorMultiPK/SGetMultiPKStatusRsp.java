/*
 * Response carrying one boolean, is_linking, at tag 0.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiPKStatusRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	public boolean is_linking = false;

	public SGetMultiPKStatusRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// A stream without tag 0 leaves the current value, which is false on a fresh instance.
		this.is_linking = readStream.read(this.is_linking, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		// Written every time, so false is sent explicitly rather than omitted.
		writeStream.write(this.is_linking, 0);
	}

	public SGetMultiPKStatusRsp(boolean is_linking) {
		this.is_linking = is_linking;
	}
}
