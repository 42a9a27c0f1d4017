package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$VideoCollectorType {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$VideoCollectorType(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * Shares 2 and 5 with the audio table. TVLiveSdk_LiveEncoder selects 5 for video.
	 */
	public static final int COLLECTOR_TYPE_CAMERA = 0;
	public static final int COLLECTOR_TYPE_SURFACE = 1;
	public static final int COLLECTOR_TYPE_BLUETOOTH = 2;
	public static final int COLLECTOR_TYPE_OTHER = 5;
}
