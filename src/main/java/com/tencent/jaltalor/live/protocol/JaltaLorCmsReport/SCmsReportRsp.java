/*
 * Holds the reply to the report request: two int codes and an optional message under JCE tags 0 to
 * 2, all optional on read.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCmsReport;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCmsReportRsp extends JceStruct {
	private static final long serialVersionUID = 0L;
	public int cms_ret = 0;
	@Nullable
	public String cms_msg = "";
	public int dc_ret = 0;

	public SCmsReportRsp() {

	}

	/**
	 * Each int keeps its current value when its tag is missing, so a fresh object reads absent
	 * codes as 0.
	 */
	public void readFrom(JceInputStream input) {
		this.cms_ret = input.read(this.cms_ret, 0, false);
		this.cms_msg = input.readString(1, false);
		this.dc_ret = input.read(this.dc_ret, 2, false);
	}

	/**
	 * Both ints are always written; the message is left out when null, so a reader sees tag 1 as
	 * absent.
	 */
	public void writeTo(JceOutputStream output) {
		output.write(this.cms_ret, 0);
		if (this.cms_msg != null) {
			output.write(this.cms_msg, 1);
		}
		output.write(this.dc_ret, 2);
	}

	/**
	 * Shorter constructors leave cms_msg as an empty string and dc_ret as 0.
	 */
	public SCmsReportRsp(int cms_ret) {
		this.cms_ret = cms_ret;
	}

	public SCmsReportRsp(int cms_ret, String cms_msg) {
		this.cms_ret = cms_ret;
		this.cms_msg = cms_msg;
	}

	public SCmsReportRsp(int cms_ret, String cms_msg, int dc_ret) {
		this.cms_ret = cms_ret;
		this.cms_msg = cms_msg;
		this.dc_ret = dc_ret;
	}
}
