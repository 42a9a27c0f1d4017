package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$AudioCollectorType {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$AudioCollectorType(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	public static final int COLLECTOR_TYPE_MICROPHONE = 0;
	public static final int COLLECTOR_TYPE_HARDWARE = 1;
	public static final int COLLECTOR_TYPE_BLUETOOTH = 2;
	/**
	 * Values 3 and 4 are unassigned. TVLiveSdk_LiveEncoder selects 5 for audio.
	 */
	public static final int COLLECTOR_TYPE_OTHER = 5;
}
