/*
 * Request whose only field, empty, is a string under JCE tag 0; writeTo omits it when null and
 * readFrom reads it back from the same tag. WNS_COMMAND names the command the request is sent
 * under.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获得主播 下场预告 信息的请求信息
 */
public final class SGetAnchorNoticeNextInfoReq extends JceStruct
{
	private static final long serialVersionUID = 0L;
	@NonNull
	public String empty = "";

	public SGetAnchorNoticeNextInfoReq()
	{
	}

	public final static String WNS_COMMAND = "SGetAnchorNoticeNextInfo";

	@Override
	public void readFrom(JceInputStream jceinputstream)
	{
		// The tag is read as not required, so a missing tag does not fail the read.
		this.empty = jceinputstream.readString(0, false);
	}

	@Override
	public void writeTo(JceOutputStream jceoutputstream)
	{
		if (this.empty != null)
			jceoutputstream.write(this.empty, 0);
	}

	// construct with params
	public SGetAnchorNoticeNextInfoReq(
			String empty)
	{
		this.empty = empty;
	}
}
