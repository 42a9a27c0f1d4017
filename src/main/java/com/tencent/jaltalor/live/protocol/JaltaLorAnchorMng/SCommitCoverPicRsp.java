/*
 * Carries the commit response fields pic_url, pending_url, status and message as JCE tags 0 to 3,
 * and readFrom reads them in the same tag order that writeTo emits them. Strings that are null are
 * left out of the output, while status is always written.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 提交封面图片返回
 */
public final class SCommitCoverPicRsp extends JceStruct
{
	// 当前图片url
	public String pic_url = "";

	public String pending_url = "";

	public int status = 0;

	public String message = "";

	public SCommitCoverPicRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		this.pic_url = jceInputStream.readString(0, false);
		this.pending_url = jceInputStream.readString(1, false);
		// The current status is passed as the value the stream falls back to when tag 2 is
		// missing, so a fresh instance keeps 0.
		this.status = jceInputStream.read(this.status, 2, false);
		this.message = jceInputStream.readString(3, false);
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		if (this.pic_url != null)
			jce_os.write(this.pic_url, 0);
		if (this.pending_url != null)
			jce_os.write(this.pending_url, 1);
		jce_os.write(this.status, 2);
		if (this.message != null)
			jce_os.write(this.message, 3);
	}

	// construct with params
	public SCommitCoverPicRsp(String pic_url, String pending_url, int status, String message)
	{
		this.pic_url = pic_url;
		this.pending_url = pending_url;
		this.status = status;
		this.message = message;
	}
}
