/*
 * Cover-picture query request with a placeholder string under JCE tag 0 and target_appid under tag
 * 1; readFrom and writeTo use matching tags.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 主播查询封面图片请求
 */
public final class SGetCoverPicReq extends JceStruct
{
	// 最小包
	public String empty = "";

	public String target_appid = "";

	public SGetCoverPicReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		this.empty = jceInputStream.readString(0, false);
		this.target_appid = jceInputStream.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		if (this.empty != null)
			jce_os.write(this.empty, 0);
		// Null strings are not written, so that tag is missing from the output.
		if (this.target_appid != null)
			jce_os.write(this.target_appid, 1);
	}

	// construct with params
	public SGetCoverPicReq(String empty, String target_appid)
	{
		this.empty = empty;
		this.target_appid = target_appid;
	}
}
