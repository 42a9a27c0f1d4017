package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$NetworkConsts {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$NetworkConsts(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * Positive event codes, kept apart from the negative codes in ErrorConsts.
	 */
	public static final int CHANGE_TO_AUDIO_LIVE = 104;
	public static final int CHANGE_TO_VIDEO_LIVE = 105;
	public static final int NETWORK_UPLOADING_SPEED = 108;
}
