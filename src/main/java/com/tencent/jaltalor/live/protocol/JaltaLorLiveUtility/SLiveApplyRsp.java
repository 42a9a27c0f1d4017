/*
 * Holds the reply to a start-live request as ten fields under tags 0 to 9. Tags 0 to 5 give the
 * same names, types and tag numbers as SLiveApplyForOfficialAnchorRsp: pid, sid, push and play
 * addresses, allotted duration and expiry timestamp. Tags 6 to 9 add a nested SDK config reply, a
 * share status, a pk push address and a text reason for lacking permission to go live. readFrom
 * and writeTo go through the tags in the same order. A static cache object tells the stream which
 * struct type to decode at tag 6.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>开始直播回包</T>
 */
public final class SLiveApplyRsp extends com.qq.taf.jce.JceStruct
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

	/**
	 * <T>SDK相关信息</T>
	 */
	@androidx.annotation.Nullable
	public SGetModelConfRsp sdk_model_conf_rsp = null;

	/**
	 * <T>是否可以开始分享</T>
	 */
	public int share_status = 0;

	/**
	 * <T>pk链路pushurl</T>
	 */
	@androidx.annotation.Nullable
	public String pk_push_url = "";

	/**
	 * <T>不具备开播权限的原因</T>
	 */
	@androidx.annotation.Nullable
	public String banned_reason = "";

	public SLiveApplyRsp()
	{
	}

	/**
	 * The constructors fill leading fields in tag order. For example, the seven-argument form sets
	 * tags 0 to 6 and leaves share_status at zero and pk_push_url and banned_reason as empty
	 * strings; only the ten-argument form sets every field.
	 */
	public SLiveApplyRsp(String pid)
	{
		this.pid = pid;
	}

	public SLiveApplyRsp(String pid, String sid)
	{
		this.pid = pid;
		this.sid = sid;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url, String play_url)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url, String play_url, int allot_duration)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url, String play_url, int allot_duration, long expire_ts)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
		this.expire_ts = expire_ts;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url, String play_url, int allot_duration, long expire_ts, SGetModelConfRsp sdk_model_conf_rsp)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
		this.expire_ts = expire_ts;
		this.sdk_model_conf_rsp = sdk_model_conf_rsp;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url, String play_url, int allot_duration, long expire_ts, SGetModelConfRsp sdk_model_conf_rsp, int share_status)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
		this.expire_ts = expire_ts;
		this.sdk_model_conf_rsp = sdk_model_conf_rsp;
		this.share_status = share_status;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url, String play_url, int allot_duration, long expire_ts, SGetModelConfRsp sdk_model_conf_rsp, int share_status, String pk_push_url)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
		this.expire_ts = expire_ts;
		this.sdk_model_conf_rsp = sdk_model_conf_rsp;
		this.share_status = share_status;
		this.pk_push_url = pk_push_url;
	}

	public SLiveApplyRsp(String pid, String sid, String push_url, String play_url, int allot_duration, long expire_ts, SGetModelConfRsp sdk_model_conf_rsp, int share_status, String pk_push_url, String banned_reason)
	{
		this.pid = pid;
		this.sid = sid;
		this.push_url = push_url;
		this.play_url = play_url;
		this.allot_duration = allot_duration;
		this.expire_ts = expire_ts;
		this.sdk_model_conf_rsp = sdk_model_conf_rsp;
		this.share_status = share_status;
		this.pk_push_url = pk_push_url;
		this.banned_reason = banned_reason;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		// Each read is marked not required. The int and long reads pass the current value as the
		// fallback, so decoding a reply that lacks tag 4 or 5 does not throw.
		this.pid = _os.readString(0, false);
		this.sid = _os.readString(1, false);
		this.push_url = _os.readString(2, false);
		this.play_url = _os.readString(3, false);
		this.allot_duration = _os.read(this.allot_duration, 4, false);
		this.expire_ts = _os.read(this.expire_ts, 5, false);
		// The static cache is passed so the stream knows to build an SGetModelConfRsp at tag 6;
		// the result is cast back to that type.
		this.sdk_model_conf_rsp = (SGetModelConfRsp) _os.read(cache_sdk_model_conf_rsp, 6, false);
		this.share_status = _os.read(this.share_status, 7, false);
		// The strings at tags 8 and 9 are read last, after share_status, in the same order writeTo
		// emits them.
		this.pk_push_url = _os.readString(8, false);
		this.banned_reason = _os.readString(9, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		// Each string and the nested reply are written only when non-null. allot_duration,
		// expire_ts and share_status are always written.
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
		// A null sdk_model_conf_rsp leaves tag 6 out entirely, so a reader finds no nested reply
		// there.
		if (null != this.sdk_model_conf_rsp) {
			_os.write(this.sdk_model_conf_rsp, 6);
		}
		_os.write(this.share_status, 7);
		if (null != this.pk_push_url) {
			_os.write(this.pk_push_url, 8);
		}
		if (null != this.banned_reason) {
			_os.write(this.banned_reason, 9);
		}
	}

	/**
	 * Created once at class load and shared by every instance as the decode sample for tag 6.
	 */
	static SGetModelConfRsp cache_sdk_model_conf_rsp = new SGetModelConfRsp();

	private static final long serialVersionUID = 0L;
}
