/*
 * Encodes a request to end a live broadcast. It carries only the broadcast pid, at tag 0, and
 * writeTo leaves that tag out when pid is null.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>结束直播</T>
 */
public final class SLiveEndReq extends com.qq.taf.jce.JceStruct
{
	/**
	 * Command string paired with this request type.
	 */
	public static final String WNS_COMMAND = "SLiveEnd";

	/**
	 * <T>主播直播ID</T>
	 */
	@androidx.annotation.Nullable
	public String pid = "";

	public SLiveEndReq()
	{
	}

	public SLiveEndReq(String pid)
	{
		this.pid = pid;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		this.pid = _os.readString(0, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		if (null != this.pid) {
			_os.write(this.pid, 0);
		}
	}

	private static final long serialVersionUID = 0L;
}
