/*
 * Holds the reply to a cancel-admin request as one int at tag 0. writeTo always emits it, and
 * readFrom reads it back with the current value as the fallback.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>取消管理员</T>
 */
public final class SLiveCancelAdminRsp extends com.qq.taf.jce.JceStruct
{
	public int empty = 0;

	public SLiveCancelAdminRsp()
	{
	}

	public SLiveCancelAdminRsp(int empty)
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
