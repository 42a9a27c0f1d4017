package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Carries a title and message as optional JCE strings under tags 0 and 1; writeTo skips either one
 * when it is null.
 */
public final class SPushCdkeyMsgRsp extends JceStruct {
	public String push_title = "";
	public String push_msg = "";

	public SPushCdkeyMsgRsp() {
	}

	public void readFrom(JceInputStream input) {
		this.push_title = input.readString(0, false);
		this.push_msg = input.readString(1, false);
	}

	public void writeTo(JceOutputStream output) {
		if (this.push_title != null) {
			output.write(this.push_title, 0);
		}
		if (this.push_msg != null) {
			output.write(this.push_msg, 1);
		}
	}

	public SPushCdkeyMsgRsp(String push_title, String push_msg) {
		this.push_title = push_title;
		this.push_msg = push_msg;
	}
}
