/*
 * Carries the request to start a live broadcast as eight fields under tags 0 to 7: title,
 * description, game, expected duration, a nested SDK config request, code rate, push type and a
 * list of section tags. writeTo emits each field under its tag and readFrom reads them back in the
 * same order. When decoding, readFrom uses two static cache objects to tell the stream which
 * nested struct type and which list element type to build. WNS_COMMAND is the command string
 * paired with this request.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

/**
 * <T>开始直播</T>
 */
public final class SLiveApplyReq extends com.qq.taf.jce.JceStruct
{
	/**
	 * Command string paired with this request type; the reply classes here declare no such
	 * constant.
	 */
	public static final String WNS_COMMAND = "SLiveApply";

	/**
	 * <T>主播设置直播间标题</T>
	 */
	@androidx.annotation.Nullable
	public String title = "";

	@androidx.annotation.Nullable
	public String description = "";

	/**
	 * <T>游戏ID</T>
	 */
	@androidx.annotation.Nullable
	public String game_id = "";

	/**
	 * <T>期望开播时间</T>
	 */
	public int expect_duration = 0;

	/**
	 * <T>SDK相关信息</T>
	 */
	@androidx.annotation.Nullable
	public SGetModelConfReq sdk_model_conf_req = null;

	/**
	 * <T>码率</T>
	 */
	public int code_rate = 0;

	/**
	 * <T>主播推流类型</T>
	 */
	public int live_push_type = 0;

	/**
	 * <T>直播间分区</T>
	 */
	@androidx.annotation.Nullable
	public java.util.ArrayList<Integer> anchor_sel_sec_tag = null;

	public SLiveApplyReq()
	{
	}

	/**
	 * The constructors set leading fields in tag order. sdk_model_conf_req and anchor_sel_sec_tag
	 * default to null, so any form shorter than the five- and eight-argument ones leaves them
	 * unset, and writeTo then omits tags 4 and 7.
	 */
	public SLiveApplyReq(String title)
	{
		this.title = title;
	}

	public SLiveApplyReq(String title, String description)
	{
		this.title = title;
		this.description = description;
	}

	public SLiveApplyReq(String title, String description, String game_id)
	{
		this.title = title;
		this.description = description;
		this.game_id = game_id;
	}

	public SLiveApplyReq(String title, String description, String game_id, int expect_duration)
	{
		this.title = title;
		this.description = description;
		this.game_id = game_id;
		this.expect_duration = expect_duration;
	}

	public SLiveApplyReq(String title, String description, String game_id, int expect_duration, SGetModelConfReq sdk_model_conf_req)
	{
		this.title = title;
		this.description = description;
		this.game_id = game_id;
		this.expect_duration = expect_duration;
		this.sdk_model_conf_req = sdk_model_conf_req;
	}

	public SLiveApplyReq(String title, String description, String game_id, int expect_duration, SGetModelConfReq sdk_model_conf_req, int code_rate)
	{
		this.title = title;
		this.description = description;
		this.game_id = game_id;
		this.expect_duration = expect_duration;
		this.sdk_model_conf_req = sdk_model_conf_req;
		this.code_rate = code_rate;
	}

	public SLiveApplyReq(String title, String description, String game_id, int expect_duration, SGetModelConfReq sdk_model_conf_req, int code_rate, int live_push_type)
	{
		this.title = title;
		this.description = description;
		this.game_id = game_id;
		this.expect_duration = expect_duration;
		this.sdk_model_conf_req = sdk_model_conf_req;
		this.code_rate = code_rate;
		this.live_push_type = live_push_type;
	}

	public SLiveApplyReq(String title, String description, String game_id, int expect_duration, SGetModelConfReq sdk_model_conf_req, int code_rate, int live_push_type, java.util.ArrayList<Integer> anchor_sel_sec_tag)
	{
		this.title = title;
		this.description = description;
		this.game_id = game_id;
		this.expect_duration = expect_duration;
		this.sdk_model_conf_req = sdk_model_conf_req;
		this.code_rate = code_rate;
		this.live_push_type = live_push_type;
		this.anchor_sel_sec_tag = anchor_sel_sec_tag;
	}

	@Override
	public void readFrom(com.qq.taf.jce.JceInputStream _os) {
		// All reads are marked not required; for the int reads, the current field value is handed
		// in as the fallback.
		this.title = _os.readString(0, false);
		this.description = _os.readString(1, false);
		this.game_id = _os.readString(2, false);
		this.expect_duration = _os.read(this.expect_duration, 3, false);
		// The shared static cache is passed so the stream knows which struct type to decode at tag
		// 4; the result comes back as a JceStruct and is cast to SGetModelConfReq.
		this.sdk_model_conf_req = (SGetModelConfReq) _os.read(cache_sdk_model_conf_req, 4, false);
		this.code_rate = _os.read(this.code_rate, 5, false);
		this.live_push_type = _os.read(this.live_push_type, 6, false);
		// The (Object) cast makes Java choose the read overload that takes Object, and the cache
		// list gives that call its element type. The result is then cast back to an Integer list.
		this.anchor_sel_sec_tag = (java.util.ArrayList<Integer>) _os.read((Object) cache_anchor_sel_sec_tag, 7, false);
	}

	@Override
	public void writeTo(com.qq.taf.jce.JceOutputStream _os) {
		// Null strings, a null nested request and a null list skip their tags. expect_duration,
		// code_rate and live_push_type are always written, zero included.
		if (null != this.title) {
			_os.write(this.title, 0);
		}
		if (null != this.description) {
			_os.write(this.description, 1);
		}
		if (null != this.game_id) {
			_os.write(this.game_id, 2);
		}
		_os.write(this.expect_duration, 3);
		if (null != this.sdk_model_conf_req) {
			_os.write(this.sdk_model_conf_req, 4);
		}
		_os.write(this.code_rate, 5);
		_os.write(this.live_push_type, 6);
		// Only a null list drops tag 7; an empty but non-null list is still written.
		if (null != this.anchor_sel_sec_tag) {
			_os.write(this.anchor_sel_sec_tag, 7);
		}
	}

	/**
	 * Both caches are static, so they are created once when the class loads and shared by every
	 * instance's readFrom.
	 */
	static SGetModelConfReq cache_sdk_model_conf_req = new SGetModelConfReq();
	static java.util.ArrayList<Integer> cache_anchor_sel_sec_tag;

	static {
		// This block runs once at class load, so the list already holds its sample element before
		// any readFrom can use it.
		cache_anchor_sel_sec_tag = new java.util.ArrayList<Integer>();
		// one sample element tells the reader the list's element type
		Integer sampleTag = 0;
		cache_anchor_sel_sec_tag.add(sampleTag);
	}

	private static final long serialVersionUID = 0L;
}
