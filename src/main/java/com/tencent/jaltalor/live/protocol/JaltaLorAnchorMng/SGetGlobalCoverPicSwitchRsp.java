/*
 * Response carrying switch_status as an int under JCE tag 0; the code attaches no meaning to
 * particular values.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * 获取封面状态回包
 */
public final class SGetGlobalCoverPicSwitchRsp extends JceStruct
{
	public int switch_status = 0;

	public SGetGlobalCoverPicSwitchRsp()
	{
	}

	@Override
	public void readFrom(JceInputStream jceInputStream)
	{
		// When tag 0 is missing, the current value, 0 by default, is kept.
		this.switch_status = jceInputStream.read(this.switch_status, 0, false);
	}

	@Override
	public void writeTo(JceOutputStream jce_os)
	{
		jce_os.write(this.switch_status, 0);
	}

	// construct with params
	public SGetGlobalCoverPicSwitchRsp(int switch_status)
	{
		this.switch_status = switch_status;
	}
}
