/*
 * Holds the reply to an end request as one string at tag 0, written only when non-null. Unlike the
 * ban and cancel-admin replies, its single field is a String rather than an int.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>结束直播</T>
 */
public final class SLiveEndRsp extends com.qq.taf.jce.JceStruct
{
	@androidx.annotation.Nullable
	public String empty = "";

	public SLiveEndRsp()
	{
	}

	public SLiveEndRsp(String empty)
	{
		this.empty = empty;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		this.empty = _os.readString(0, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		if (null != this.empty) {
			_os.write(this.empty, 0);
		}
	}

	private static final long serialVersionUID = 0L;
}
