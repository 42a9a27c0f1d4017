/*
 * Response with two optional SMultiPKAnchorStatusInfo structs at tags 0 and 1. readFrom decodes
 * them using static prototypes for the type. writeTo writes the non-null ones in ascending tag
 * order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SKickAnchorRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	@Nullable
	public SMultiPKAnchorStatusInfo major_status = null;
	@Nullable
	public SMultiPKAnchorStatusInfo minor_status = null;
	/**
	 * Type samples shared across instances and handed to readFrom for tags 0 and 1.
	 */
	static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
	static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

	public SKickAnchorRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// Read as optional, so a tag missing from the stream sets its field to null rather than
		// raising an error.
		this.major_status = (SMultiPKAnchorStatusInfo) readStream.read(cache_major_status, 0, false);
		this.minor_status = (SMultiPKAnchorStatusInfo) readStream.read(cache_minor_status, 1, false);
	}

	@Override
	public void writeTo(JceOutputStream writeStream) {
		SMultiPKAnchorStatusInfo major_status = this.major_status;
		if (major_status != null) {
			writeStream.write(major_status, 0);
		}
		SMultiPKAnchorStatusInfo minor_status = this.minor_status;
		if (minor_status != null) {
			writeStream.write(minor_status, 1);
		}
	}

	/**
	 * This form leaves minor_status null, so only tag 0 is written.
	 */
	public SKickAnchorRsp(SMultiPKAnchorStatusInfo major_status) {
		this.major_status = major_status;
	}

	public SKickAnchorRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
		this.major_status = major_status;
		this.minor_status = minor_status;
	}
}
