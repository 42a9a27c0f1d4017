package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$EncoderType {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$EncoderType(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * TVLiveSdk_Mgr.createEncoder accepts only TYPE_ONLY_PUSH_STREAM and returns null for the
	 * others.
	 */
	public static final int TYPE_UNDEFINED = 0;
	public static final int TYPE_ONLY_PUSH_STREAM = 1;
	public static final int TYPE_ONLY_BACKUP = 2;
	public static final int TYPE_PUSH_STREAM_AND_BACKUP = 3;
}
