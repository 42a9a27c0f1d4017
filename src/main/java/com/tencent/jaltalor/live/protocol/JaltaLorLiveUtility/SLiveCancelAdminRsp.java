package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>取消管理员</T>
 */
public final class SLiveCancelAdminRsp extends com.qq.taf.a.g_2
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
	public void readFrom(com.qq.taf.a.e_2 _os) {
		this.empty = _os.a(this.empty, 0, false);
	}

	/**
	 * empty is always written under number 0, including its default of 0.
	 */
	@Override
	public void writeTo(com.qq.taf.a.f_2 _os) {
		_os.a(this.empty, 0);
	}

	private static final long serialVersionUID = 0L;
}
