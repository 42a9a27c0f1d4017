package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMultiPK;

import androidx.annotation.i0;

import com.qq.taf.a.e_2;
import com.qq.taf.a.f_2;
import com.qq.taf.a.g_2;

public final class SKickAnchorRsp extends g_2 {

	private static final long serialVersionUID = 0L;
	@i0
	public SMultiPKAnchorStatusInfo major_status = null;
	@i0
	public SMultiPKAnchorStatusInfo minor_status = null;
	/**
	 * These are shared static instances handed to readFrom, so every response object reads with
	 * the same two.
	 */
	static SMultiPKAnchorStatusInfo cache_major_status = new SMultiPKAnchorStatusInfo();
	static SMultiPKAnchorStatusInfo cache_minor_status = new SMultiPKAnchorStatusInfo();

	public SKickAnchorRsp() {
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
	 * In the single-argument form, minor_status remains null and is left out when written.
	 */
	public SKickAnchorRsp(SMultiPKAnchorStatusInfo major_status) {
		this.major_status = major_status;
	}

	public SKickAnchorRsp(SMultiPKAnchorStatusInfo major_status, SMultiPKAnchorStatusInfo minor_status) {
		this.major_status = major_status;
		this.minor_status = minor_status;
	}
}
