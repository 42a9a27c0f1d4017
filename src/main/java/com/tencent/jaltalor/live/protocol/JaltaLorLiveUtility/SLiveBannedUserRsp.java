/*
 * Holds the reply to a ban request as a single int at tag 0. writeTo always writes it, and
 * readFrom reads it back with the current value as the fallback.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>禁言</T>
 */
public final class SLiveBannedUserRsp extends com.qq.taf.jce.JceStruct
{
	public int empty = 0;

	public SLiveBannedUserRsp()
	{
	}

	public SLiveBannedUserRsp(int empty)
	{
		this.empty = empty;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		this.empty = _os.read(this.empty, 0, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(this.empty, 0);
	}

	private static final long serialVersionUID = 0L;
}
