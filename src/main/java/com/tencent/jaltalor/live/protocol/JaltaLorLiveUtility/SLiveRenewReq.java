/*
 * Encodes a request to renew a broadcast: pid at tag 0, expected duration at tag 1 and game id at
 * tag 2. writeTo always writes expect_duration and skips either string when it is null. readFrom
 * reads the three tags back in the same order.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>续播</T>
 */
public final class SLiveRenewReq extends com.qq.taf.jce.JceStruct
{
	/**
	 * Command string paired with this request type.
	 */
	public static final String WNS_COMMAND = "SLiveRenew";

	/**
	 * <T>直播ID</T>
	 */
	@androidx.annotation.Nullable
	public String pid = "";

	/**
	 * <T>期望开播时间</T>
	 */
	public int expect_duration = 0;

	/**
	 * <T>游戏ID</T>
	 */
	@androidx.annotation.Nullable
	public String game_id = "";

	public SLiveRenewReq()
	{
	}

	public SLiveRenewReq(String pid)
	{
		this.pid = pid;
	}

	public SLiveRenewReq(String pid, int expect_duration)
	{
		this.pid = pid;
		this.expect_duration = expect_duration;
	}

	public SLiveRenewReq(String pid, int expect_duration, String game_id)
	{
		this.pid = pid;
		this.expect_duration = expect_duration;
		this.game_id = game_id;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		this.pid = _os.readString(0, false);
		// expect_duration uses tag 1 here but tag 3 in SLiveApplyReq, because tag numbers belong
		// to each struct separately. The current value is passed as the fallback.
		this.expect_duration = _os.read(this.expect_duration, 1, false);
		this.game_id = _os.readString(2, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		if (null != this.pid) {
			_os.write(this.pid, 0);
		}
		_os.write(this.expect_duration, 1);
		if (null != this.game_id) {
			_os.write(this.game_id, 2);
		}
	}

	private static final long serialVersionUID = 0L;
}
