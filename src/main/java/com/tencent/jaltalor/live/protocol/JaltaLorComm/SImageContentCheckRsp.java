/*
 * Carries a block flag and a label under JCE tags 0 and 1, both optional when reading.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SImageContentCheckRsp extends JceStruct {
	/**
	 * Defaults to true, and readFrom keeps the current value when tag 0 is absent, so a fresh
	 * object with a missing tag reads as blocked.
	 */
	public boolean is_block = true;
	public String label = "";

	public SImageContentCheckRsp() {
	}

	public void readFrom(JceInputStream input) {
		this.is_block = input.read(this.is_block, 0, false);
		this.label = input.readString(1, false);
	}

	public void writeTo(JceOutputStream output) {
		output.write(this.is_block, 0);
		if (this.label != null) {
			output.write(this.label, 1);
		}
	}

	public SImageContentCheckRsp(boolean is_block, String label) {
		this.is_block = is_block;
		this.label = label;
	}
}
