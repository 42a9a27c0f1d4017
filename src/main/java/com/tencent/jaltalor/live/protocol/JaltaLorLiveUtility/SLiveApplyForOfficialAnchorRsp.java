/*
 * Holds the reply to an official-anchor request as six tagged fields. writeTo encodes them through
 * the JCE output stream and readFrom decodes them, both going through tags 0 to 5 in the same
 * order. The tag numbers must stay the same here and on the peer, because each value is found by
 * its tag.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>申请官方主播回包</T>
 */
public final class SLiveApplyForOfficialAnchorRsp extends com.qq.taf.jce.JceStruct
{
	/**
	 * <T>直播id</T>
	 */
	@androidx.annotation.Nullable
	public String pid = "";

	@androidx.annotation.Nullable
	public String sid = "";

	/**
	 * <T>推流地址</T>
	 */
	@androidx.annotation.Nullable
	public String push_url = "";

	/**
	 * <T>播放地址</T>
	 */
	@androidx.annotation.Nullable
	public String play_url = "";

	/**
	 * <T>可直播时长</T>
	 */
	public int allot_duration = 0;

	/**
	 * <T>有效期时间戳</T>
	 */
	public long expire_ts = 0L;

	public SLiveApplyForOfficialAnchorRsp()
	{
	}

	/**
	 * Each overloaded constructor fills a leading run of fields in tag order, and the rest keep
	 * their declared defaults. For example, this one-argument form leaves sid, push_url and
	 * play_url as empty strings and allot_duration and expire_ts at zero.
	 */
	public SLiveApplyForOfficialAnchorRsp(String pid)
	{
		this.pid = pid;
	}

	public SLiveApplyForOfficialAnchorRsp(String pid, String sid)
	{
		this.pid = pid;
		this.sid = sid;
	}

	public SLiveApplyForOfficialAnchorRsp(String pid, String sid, String push_url)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
	}

	public SLiveApplyForOfficialAnchorRsp(String pid, String sid, String push_url, String play_url)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
	}

	public SLiveApplyForOfficialAnchorRsp(String pid, String sid, String push_url, String play_url, int allot_duration)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
	}

	public SLiveApplyForOfficialAnchorRsp(String pid, String sid, String push_url, String play_url, int allot_duration, long expire_ts)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
		this.expire_ts = expire_ts;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		// Every read passes false as the required flag, so a reply missing a tag is not rejected.
		// The numeric reads pass in the current field value as the fallback.
		this.pid = _os.readString(0, false);
		this.sid = _os.readString(1, false);
		this.push_url = _os.readString(2, false);
		this.play_url = _os.readString(3, false);
		this.allot_duration = _os.read(this.allot_duration, 4, false);
		this.expire_ts = _os.read(this.expire_ts, 5, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		// A null string leaves its tag out of the output, while allot_duration and expire_ts are
		// always written, even when zero.
		if (null != this.pid) {
			_os.write(this.pid, 0);
		}
		if (null != this.sid) {
			_os.write(this.sid, 1);
		}
		if (null != this.push_url) {
			_os.write(this.push_url, 2);
		}
		if (null != this.play_url) {
			_os.write(this.play_url, 3);
		}
		_os.write(this.allot_duration, 4);
		_os.write(this.expire_ts, 5);
	}

	private static final long serialVersionUID = 0L;
}
