/*
 * Reply to the set-notice request, holding a single string under JCE tag 0 that is written only
 * when non-null and read back from that tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import androidx.annotation.NonNull;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 设置主播 下场预告 信息的返回信息
 */
public final class SSetAnchorNoticeNextInfoRsp extends JceStruct
{
	private static final long serialVersionUID = 0L;
	@NonNull
	public String empty = "";

	public SSetAnchorNoticeNextInfoRsp()
	{
	}
	
	@Override
	public void readFrom(JceInputStream jceinputstream)
	{
		// The tag is read as not required, so a reply without it does not fail to decode.
		this.empty = jceinputstream.readString(0, false);
	}
	
	@Override
	public void writeTo(JceOutputStream jceoutputstream)
	{
		if (this.empty != null)
			jceoutputstream.write(this.empty, 0);
	}
	
	// construct with params
	public SSetAnchorNoticeNextInfoRsp(
			String empty)
	{
		this.empty = empty;
	}
}
