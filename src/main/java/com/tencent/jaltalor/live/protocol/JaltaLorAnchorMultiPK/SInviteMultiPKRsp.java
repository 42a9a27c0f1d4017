/*
 * Response holding two optional SMultiPKAnchorStatusInfo structs, major_status at tag 0 and
 * minor_status at tag 1. readFrom decodes each with a static prototype naming the type. writeTo
 * writes whichever is non-null, in tag order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SInviteMultiPKRsp extends JceStruct {

	private static final long serialVersionUID = 0L;
	@Nullable
	public SMultiPKAnchorStatusInfo major_status = null;
	@Nullable
	public SMultiPKAnchorStatusInfo minor_status = null;
	/**
	 * Shared by all instances and passed to readFrom only as type samples.
	 */
	static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
	static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

	public SInviteMultiPKRsp() {
	}

	@Override
	public void readFrom(JceInputStream readStream) {
		this.major_status = (SMultiPKAnchorStatusInfo) readStream.read(cache_major_status, 0, false);
		// Both tags are optional, so a stream carrying only tag 0 leaves minor_status null.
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
	 * Leaves minor_status null, and writeTo then emits only tag 0.
	 */
	public SInviteMultiPKRsp(SMultiPKAnchorStatusInfo major_status) {
		this.major_status = major_status;
	}

	public SInviteMultiPKRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
		this.major_status = major_status;
		this.minor_status = minor_status;
	}
}
