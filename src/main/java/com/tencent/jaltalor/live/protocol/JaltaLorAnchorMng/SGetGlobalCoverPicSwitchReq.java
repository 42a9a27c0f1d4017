/*
 * Request for the cover-review switch state; its sole int field goes out under JCE tag 0 and is
 * read back from the same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取主播封面审核开关状态
 */
public final class SGetGlobalCoverPicSwitchReq extends JceStruct
{
	// 最小包
	public int empty = 0;

	public SGetGlobalCoverPicSwitchReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		this.empty = jceInputStream.read(this.empty, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		// An int cannot be null, so tag 0 is always written.
		jce_os.write(this.empty, 0);
	}

	// construct with params
	public SGetGlobalCoverPicSwitchReq(int empty)
	{
		this.empty = empty;
	}
}
