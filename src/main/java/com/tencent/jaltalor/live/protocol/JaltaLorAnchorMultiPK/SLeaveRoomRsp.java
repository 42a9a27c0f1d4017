/*
 * Response holding optional major_status and minor_status structs at tags 0 and 1. readFrom
 * decodes each through a static SMultiPKAnchorStatusInfo prototype. writeTo writes the non-null
 * ones in the same tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SLeaveRoomRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	@Nullable
	public SMultiPKAnchorStatusInfo major_status = null;
	@Nullable
	public SMultiPKAnchorStatusInfo minor_status = null;
	/**
	 * Shared type samples for readFrom; every instance uses the same two objects.
	 */
	static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
	static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

	public SLeaveRoomRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		// Each tag is optional, so a stream carrying neither leaves both fields null.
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
	 * minor_status stays null here, so writeTo emits tag 0 alone.
	 */
	public SLeaveRoomRsp(SMultiPKAnchorStatusInfo major_status) {
		this.major_status = major_status;
	}

	public SLeaveRoomRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
		this.major_status = major_status;
		this.minor_status = minor_status;
	}
}
