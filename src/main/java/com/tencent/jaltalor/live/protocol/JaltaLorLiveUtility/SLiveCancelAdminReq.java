/*
 * Encodes a request to remove an admin as two longs: anchor id at tag 0 and admin uid at tag 1.
 * writeTo always writes both, even when zero, and readFrom reads them back in the same order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>取消管理员</T>
 */
public final class SLiveCancelAdminReq extends com.qq.taf.jce.JceStruct
{
	/**
	 * Command string paired with this request type.
	 */
	public static final String WNS_COMMAND = "SLiveCancelAdmin";

	/**
	 * <T>主播ID</T>
	 */
	public long anchor_id = 0L;

	/**
	 * <T>管理员ID</T>
	 */
	public long uid = 0L;

	public SLiveCancelAdminReq()
	{
	}

	public SLiveCancelAdminReq(long anchor_id)
	{
		this.anchor_id = anchor_id;
	}

	public SLiveCancelAdminReq(long anchor_id, long uid)
	{
		this.anchor_id = anchor_id;
		this.uid = uid;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		this.anchor_id = _os.read(this.anchor_id, 0, false);
		this.uid = _os.read(this.uid, 1, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(this.anchor_id, 0);
		_os.write(this.uid, 1);
	}

	private static final long serialVersionUID = 0L;
}
