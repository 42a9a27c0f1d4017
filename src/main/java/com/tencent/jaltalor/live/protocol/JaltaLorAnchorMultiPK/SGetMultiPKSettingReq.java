/*
 * Request with one optional string field, empty, at tag 0, and the command string in WNS_COMMAND;
 * readFrom and writeTo use the same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiPKSettingReq extends JceStruct {

	public static final String WNS_COMMAND = "SGetMultiPKSetting";

	private static final long serialVersionUID = 0L;
	@Nullable
	public String empty = "";

	public SGetMultiPKSettingReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.empty = readStream.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		String empty = this.empty;
		// A null value is left out of the stream, so a reader of that output finds tag 0 absent
		// and, reading it as optional, sets the field null.
		if (empty != null) {
			writeStream.write(empty, 0);
		}
	}

	public SGetMultiPKSettingReq(String empty) {
		this.empty = empty;
	}
}
