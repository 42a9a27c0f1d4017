/*
 * Request that sends an AnchorNoticeNextInfo struct under JCE tag 0 to set the next-show notice,
 * with WNS_COMMAND naming the command. readFrom decodes the struct using a shared static template,
 * and writeTo omits the tag when the struct is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase.AnchorNoticeNextInfo;

/**
 * 设置主播 下场预告 信息的请求信息
 */
public final class SSetAnchorNoticeNextInfoReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	// 具体的下场预告信息
	@NonNull
	public AnchorNoticeNextInfo notice_next_info = null;

	public SSetAnchorNoticeNextInfoReq()
	{
	}

	public final static String WNS_COMMAND = "SSetAnchorNoticeNextInfo";
	
	/**
	 * One template serves all reads; it tells the stream which struct class to build for tag 0.
	 */
	static AnchorNoticeNextInfo cache_notice_next_info = new AnchorNoticeNextInfo();
	
	@Override
	public void readFrom(JceInputStream jceinputstream)
	{
		// The cast is required because the stream returns the general struct type.
		this.notice_next_info = (AnchorNoticeNextInfo) jceinputstream.read(cache_notice_next_info, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream)
	{
		if (this.notice_next_info != null)
			jceoutputstream.write(this.notice_next_info, 0);
	}

	// construct with params
	public SSetAnchorNoticeNextInfoReq(
			AnchorNoticeNextInfo notice_next_info)
	{
		this.notice_next_info = notice_next_info;
	}
}
