/*
 * Carries five template, key and rendered text strings plus an int id under JCE tags 0 to 5, each
 * tag optional when read back.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorComm;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SPushCdkeyMsgReq extends JceStruct {
	public String template_msg = "";
	public String template_title = "";
	public String cdkey = "";
	public String render_msg = "";
	public String render_title = "";
	public int act_id = 0;

	public SPushCdkeyMsgReq() {
	}

	/**
	 * All six tags are optional; act_id keeps its current value when tag 5 is missing, which is 0
	 * for a fresh object.
	 */
	public void readFrom(JceInputStream input) {
		this.template_msg = input.readString(0, false);
		this.template_title = input.readString(1, false);
		this.cdkey = input.readString(2, false);
		this.render_msg = input.readString(3, false);
		this.render_title = input.readString(4, false);
		this.act_id = input.read(this.act_id, 5, false);
	}

	/**
	 * Each of the five strings is skipped when null, so the stream may hold any subset of tags 0
	 * to 4, while act_id is always written as tag 5.
	 */
	public void writeTo(JceOutputStream output) {
		if (this.template_msg != null) {
			output.write(this.template_msg, 0);
		}
		if (this.template_title != null) {
			output.write(this.template_title, 1);
		}
		if (this.cdkey != null) {
			output.write(this.cdkey, 2);
		}
		if (this.render_msg != null) {
			output.write(this.render_msg, 3);
		}
		if (this.render_title != null) {
			output.write(this.render_title, 4);
		}
		output.write(this.act_id, 5);
	}

	public SPushCdkeyMsgReq(String template_msg, String template_title, String cdkey, String render_msg, String render_title, int act_id) {
		this.template_msg = template_msg;
		this.template_title = template_title;
		this.cdkey = cdkey;
		this.render_msg = render_msg;
		this.render_title = render_title;
		this.act_id = act_id;
	}
}
