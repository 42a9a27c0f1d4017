/*
 * Reply to the switch change, with one int field under JCE tag 0 that is always written and read
 * back from the same tag, falling back to its current value when the tag is absent.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorAnchorMng;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public final class SSetGlobalCoverPicSwitchRsp extends JceStruct
{
	public int empty = 0;

	public SSetGlobalCoverPicSwitchRsp()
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
		jce_os.write(this.empty, 0);
	}

	// construct with params
	public SSetGlobalCoverPicSwitchRsp(int empty)
	{
		this.empty = empty;
	}
}
