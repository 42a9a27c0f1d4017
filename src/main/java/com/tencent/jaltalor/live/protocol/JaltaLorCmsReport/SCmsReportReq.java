/*
 * Builds a JCE request struct with four strings and an int and serializes them under tags 0 to 4.
 * WNS_COMMAND is a fixed command string kept with the struct. Tags 0 and 2 are required when
 * reading, and the others are optional with defaults.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorCmsReport;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SCmsReportReq extends JceStruct {
	public static final String WNS_COMMAND = "SCmsReport";
	private static final long serialVersionUID = 0L;
	/**
	 * Declared first but carried under tag 4, the last tag both readFrom and writeTo use.
	 */
	public int cms_source_type = 0;
	@Nullable
	public String cms_data_source_id = "";
	@Nullable
	public String dc_id = "";
	@Nullable
	public String json_data = "";
	@Nullable
	public String atta_id = "";

	public SCmsReportReq() {
	}

	/**
	 * Reading requires tags 0 and 2; tag 4 keeps the current cms_source_type when absent, so a
	 * fresh object ends up with 0.
	 */
	public void readFrom(JceInputStream input) {
		this.cms_data_source_id = input.readString(0, true);
		this.dc_id = input.readString(1, false);
		this.json_data = input.readString(2, true);
		this.atta_id = input.readString(3, false);
		this.cms_source_type = input.read(this.cms_source_type, 4, false);
	}

	/**
	 * Tags 0 and 2 are written without a null check, matching their required status in readFrom;
	 * tags 1 and 3 are left out of the stream when null.
	 */
	public void writeTo(JceOutputStream output) {
		output.write(this.cms_data_source_id, 0);
		if (this.dc_id != null) {
			output.write(this.dc_id, 1);
		}
		output.write(this.json_data, 2);
		if (this.atta_id != null) {
			output.write(this.atta_id, 3);
		}
		output.write(this.cms_source_type, 4);
	}

	/**
	 * Partial constructors set only their leading arguments; the rest keep their defaults, an
	 * empty string for each string and 0 for cms_source_type.
	 */
	public SCmsReportReq(String cms_data_source_id) {
		this.cms_data_source_id = cms_data_source_id;
	}

	public SCmsReportReq(String cms_data_source_id, String dc_id) {
		this.cms_data_source_id = cms_data_source_id;
		this.dc_id = dc_id;
	}

	public SCmsReportReq(String cms_data_source_id, String dc_id, String json_data) {
		this.cms_data_source_id = cms_data_source_id;
		this.dc_id = dc_id;
		this.json_data = json_data;
	}

	public SCmsReportReq(String cms_data_source_id, String dc_id, String json_data, String atta_id) {
		this.cms_data_source_id = cms_data_source_id;
		this.dc_id = dc_id;
		this.json_data = json_data;
		this.atta_id = atta_id;
	}

	/**
	 * The only constructor that sets cms_source_type; with four strings and a value of 1, all five
	 * tags are then written by writeTo.
	 */
	public SCmsReportReq(String cms_data_source_id, String dc_id, String json_data, String atta_id, int cms_source_type) {
		this.cms_data_source_id = cms_data_source_id;
		this.dc_id = dc_id;
		this.json_data = json_data;
		this.atta_id = atta_id;
		this.cms_source_type = cms_source_type;
	}
}
