package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$ErrorConsts {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$ErrorConsts(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * All codes are negative: -1xx are hardware encoder failures, -2xx upload conditions, and -3xx
	 * rejections for auth, dirty words or length.
	 */
	public static final int HARDWARE_ENCODER_OPEN_FAILED = -101;
	public static final int HARDWARE_ENCODE_FAILED = -102;
	public static final int UPLOAD_JITTERED = -200;
	public static final int UPLOAD_SLOW = -201;
	public static final int UPLOAD_FAILED = -202;
	public static final int ERR_VALID_HAS_NO_AUTH = -370;
	public static final int ERR_INCLUDE_DIRTY_WORD = -392;
	public static final int ERR_EXCEED_MAX_LENGTH = -393;
}
