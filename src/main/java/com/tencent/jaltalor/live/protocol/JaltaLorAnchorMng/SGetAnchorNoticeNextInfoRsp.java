/*
 * Response holding an AnchorNoticeNextInfo struct under JCE tag 0 and an int limit under tag 1.
 * readFrom decodes the nested struct through a shared static template instance and then reads the
 * int. writeTo emits the fields in the same tag order, dropping tag 0 when the struct is null but
 * always writing tag 1. toString prints both fields.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.jaltalor.live.protocol.JaltaLorPublicLiveBase.AnchorNoticeNextInfo;

/**
 * 获得主播 下场预告 信息的返回信息
 */
public final class SGetAnchorNoticeNextInfoRsp extends JceStruct
{
	private static final long serialVersionUID = 0L;
	// 具体的下场预告信息
	@NonNull
	public AnchorNoticeNextInfo notice_next_info = null;
	
	public int notice_content_maxsize = 0;

	public SGetAnchorNoticeNextInfoRsp()
	{
	}
	
	/**
	 * Static template handed to the stream so it knows which struct class to decode at tag 0; one
	 * instance serves every read.
	 */
	static AnchorNoticeNextInfo cache_notice_next_info = new AnchorNoticeNextInfo();
	
	@Override
	public void readFrom(JceInputStream jceinputstream)
	{
		// The cast is needed because the stream hands back the general struct type.
		this.notice_next_info = (AnchorNoticeNextInfo) jceinputstream.read(cache_notice_next_info, 0, false);
		// Keeps the current value, 0 on a fresh object, when tag 1 is absent.
		this.notice_content_maxsize = jceinputstream.read(this.notice_content_maxsize, 1, false);
	}
	
	@Override
	public String toString()
	{
		return "SGetAnchorNoticeNextInfoRsp{" + "notice_next_info=" + this.notice_next_info + ", notice_content_maxsize=" + this.notice_content_maxsize + '}';
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream)
	{
		if (this.notice_next_info != null)
			jceoutputstream.write(this.notice_next_info, 0);
		jceoutputstream.write(this.notice_content_maxsize, 1);
	}

	// construct with params
	public SGetAnchorNoticeNextInfoRsp(
			AnchorNoticeNextInfo notice_next_info)
	{
		this.notice_next_info = notice_next_info;
	}
	
	// construct with params
	public SGetAnchorNoticeNextInfoRsp(
			AnchorNoticeNextInfo notice_next_info, int notice_content_maxsize)
	{
		this.notice_next_info = notice_next_info;
		this.notice_content_maxsize = notice_content_maxsize;
	}
}
