/*
 * Carries one string under optional JCE tag 0; writeTo leaves the tag out when the field is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSecureCheckLiveTitleRsp extends JceStruct {
	public String empty = "";

	public SSecureCheckLiveTitleRsp() {
	}

	public void readFrom(JceInputStream input) {
		this.empty = input.readString(0, false);
	}

	public void writeTo(JceOutputStream output) {
		if (this.empty != null) {
			output.write(this.empty, 0);
		}
	}

	public SSecureCheckLiveTitleRsp(String empty) {
		this.empty = empty;
	}
}
