package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SInviteMultiPKRsp extends g_2 {

	private static final long serialVersionUID = 0L;
	@i0
	public SMultiPKAnchorStatusInfo major_status = null;
	@i0
	public SMultiPKAnchorStatusInfo minor_status = null;
	/**
	 * Both caches are static and shared by every instance's readFrom, so mutating them changes all
	 * later reads.
	 */
	static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
	static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

	public SInviteMultiPKRsp() {
	}

	@Override
	public void readFrom(e_2 readStream) {
		this.major_status = (SMultiPKAnchorStatusInfo) readStream.b(cache_major_status, 0, false);
		this.minor_status = (SMultiPKAnchorStatusInfo) readStream.b(cache_minor_status, 1, false);
	}

	@Override
	public void writeTo(f_2 writeStream) {
		SMultiPKAnchorStatusInfo major_status = this.major_status;
		if (major_status != null) {
			writeStream.a(major_status, 0);
		}
		SMultiPKAnchorStatusInfo minor_status = this.minor_status;
		if (minor_status != null) {
			writeStream.a(minor_status, 1);
		}
	}

	/**
	 * minor_status stays null here, and writeTo then emits nothing under number 1.
	 */
	public SInviteMultiPKRsp(SMultiPKAnchorStatusInfo major_status) {
		this.major_status = major_status;
	}

	public SInviteMultiPKRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
		this.major_status = major_status;
		this.minor_status = minor_status;
	}
}
