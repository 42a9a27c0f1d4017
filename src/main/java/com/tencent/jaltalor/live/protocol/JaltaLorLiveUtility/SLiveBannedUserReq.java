/*
 * Encodes a request to ban a user from chatting as six fields under tags 0 to 5: anchor id,
 * operation type, target pid, user id, ban duration and reason text. writeTo always emits the
 * three longs and the int. It emits the pid and content strings only when they are non-null.
 * readFrom reads the same tags back in the same order, with each one marked not required.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>禁言</T>
 */
public final class SLiveBannedUserReq extends com.qq.taf.jce.JceStruct
{
	/**
	 * Command string paired with this request type.
	 */
	public static final String WNS_COMMAND = "SLiveBannedUser";

	static int cache_banned_type;

	/**
	 * <T>主播ID</T>
	 */
	public long anchor_id = 0L;

	/**
	 * <T>操作类型</T>
	 */
	public int banned_type = 0;

	/**
	 * <T>要禁言的pid</T>
	 */
	@androidx.annotation.Nullable
	public String pid = "";

	/**
	 * <T>用户ID</T>
	 */
	public long uid = 0L;

	/**
	 * <T>用户禁言时长</T>
	 */
	public long duration = 0L;

	/**
	 * <T>用户禁言原因</T>
	 */
	@androidx.annotation.Nullable
	public String content = "";

	public SLiveBannedUserReq()
	{
	}

	/**
	 * Each constructor sets a leading run of fields in tag order. For example, the three-argument
	 * form sets anchor_id, banned_type and pid, and leaves uid and duration at zero and content as
	 * an empty string.
	 */
	public SLiveBannedUserReq(long anchor_id)
	{
		this.anchor_id = anchor_id;
	}

	public SLiveBannedUserReq(long anchor_id, int banned_type)
	{
		this.anchor_id = anchor_id;
		this.banned_type = banned_type;
	}

	public SLiveBannedUserReq(long anchor_id, int banned_type, String pid)
	{
		this.anchor_id = anchor_id;
		this.banned_type = banned_type;
		this.pid = pid;
	}

	public SLiveBannedUserReq(long anchor_id, int banned_type, String pid, long uid)
	{
		this.anchor_id = anchor_id;
		this.banned_type = banned_type;
		this.pid = pid;
		this.uid = uid;
	}

	public SLiveBannedUserReq(long anchor_id, int banned_type, String pid, long uid, long duration)
	{
		this.anchor_id = anchor_id;
		this.banned_type = banned_type;
		this.pid = pid;
		this.uid = uid;
		this.duration = duration;
	}

	public SLiveBannedUserReq(long anchor_id, int banned_type, String pid, long uid, long duration, String content)
	{
		this.anchor_id = anchor_id;
		this.banned_type = banned_type;
		this.pid = pid;
		this.uid = uid;
		this.duration = duration;
		this.content = content;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		// For the numeric reads the current field value is passed as the fallback, so a freshly
		// built object falls back to zero for any missing numeric tag.
		this.anchor_id = _os.read(this.anchor_id, 0, false);
		this.banned_type = _os.read(this.banned_type, 1, false);
		this.pid = _os.readString(2, false);
		this.uid = _os.read(this.uid, 3, false);
		this.duration = _os.read(this.duration, 4, false);
		this.content = _os.readString(5, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		_os.write(this.anchor_id, 0);
		_os.write(this.banned_type, 1);
		// Only pid and content can be skipped; a null in either leaves tag 2 or tag 5 out of the
		// output.
		if (null != this.pid) {
			_os.write(this.pid, 2);
		}
		_os.write(this.uid, 3);
		_os.write(this.duration, 4);
		if (null != this.content) {
			_os.write(this.content, 5);
		}
	}

	private static final long serialVersionUID = 0L;
}
