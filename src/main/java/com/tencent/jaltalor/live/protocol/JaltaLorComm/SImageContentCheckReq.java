/*
 * Carries a file name and file URL as optional JCE strings under tags 0 and 1, each readable and
 * writable on its own.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SImageContentCheckReq extends JceStruct {
	public String file_name = "";
	public String file_url = "";

	public SImageContentCheckReq() {
	}

	public void readFrom(JceInputStream input) {
		this.file_name = input.readString(0, false);
		this.file_url = input.readString(1, false);
	}

	/**
	 * Each string is written only when non-null, so a null field appears absent to the reader
	 * rather than empty.
	 */
	public void writeTo(JceOutputStream output) {
		if (this.file_name != null) {
			output.write(this.file_name, 0);
		}
		if (this.file_url != null) {
			output.write(this.file_url, 1);
		}
	}

	public SImageContentCheckReq(String file_name, String file_url) {
		this.file_name = file_name;
		this.file_url = file_url;
	}
}
