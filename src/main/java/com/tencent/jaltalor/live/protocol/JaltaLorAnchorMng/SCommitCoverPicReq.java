/*
 * Holds the fields of a cover-picture commit request and moves them to and from a JCE stream, with
 * cover_url under tag 0 and appid under tag 1; readFrom and writeTo must keep these tag numbers in
 * step.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 主播提交封面图片请求
 */
public final class SCommitCoverPicReq extends JceStruct
{
	public String cover_url = "";

	public String appid = "";

	public SCommitCoverPicReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		this.cover_url = jceInputStream.readString(0, false);
		this.appid = jceInputStream.readString(1, false);
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		// A null string is skipped, so its tag is simply absent from the output.
		if (this.cover_url != null)
			jce_os.write(this.cover_url, 0);
		if (this.appid != null)
			jce_os.write(this.appid, 1);
	}

	// construct with params
	public SCommitCoverPicReq(String cover_url, String appid)
	{
		this.cover_url = cover_url;
		this.appid = appid;
	}
}
