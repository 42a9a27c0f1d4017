/*
 * Request that changes the cover-review switch, sending switch_status as an int under JCE tag 0
 * and reading it from the same tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 修改主播封面审核开关
 */
public final class SSetGlobalCoverPicSwitchReq extends JceStruct
{
	public int switch_status = 0;

	public SSetGlobalCoverPicSwitchReq()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		this.switch_status = jceInputStream.read(this.switch_status, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		// Written every time, since an int has no null case.
		jce_os.write(this.switch_status, 0);
	}

	// construct with params
	public SSetGlobalCoverPicSwitchReq(int switch_status)
	{
		this.switch_status = switch_status;
	}
}
