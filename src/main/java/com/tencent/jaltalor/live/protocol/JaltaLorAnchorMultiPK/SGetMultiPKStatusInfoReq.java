/*
 * Request with one optional string, pid, at tag 0, paired with the command string in WNS_COMMAND.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SGetMultiPKStatusInfoReq extends JceStruct {

	public static final String WNS_COMMAND = "SGetMultiPKStatusInfo";

	private static final long serialVersionUID = 0L;
	@Nullable
	public String pid = "";

	public SGetMultiPKStatusInfoReq() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// Tag 0 is read as optional; when the stream lacks it, the "" default is replaced by null,
		// which the @Nullable annotation allows.
		this.pid = readStream.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		String pid = this.pid;
		// A null pid is left out, while an empty string is still written as tag 0.
		if (pid != null) {
			writeStream.write(pid, 0);
		}
	}

	public SGetMultiPKStatusInfoReq(String pid) {
		this.pid = pid;
	}
}
