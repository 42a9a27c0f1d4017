/*
 * Carries one title string under optional JCE tag 0; writeTo omits the tag when the title is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSecureCheckLiveTitleReq extends JceStruct {
	public String title = "";

	public SSecureCheckLiveTitleReq() {
	}

	public void readFrom(JceInputStream input) {
		this.title = input.readString(0, false);
	}

	public void writeTo(JceOutputStream output) {
		if (this.title != null) {
			output.write(this.title, 0);
		}
	}

	public SSecureCheckLiveTitleReq(String title) {
		this.title = title;
	}
}
