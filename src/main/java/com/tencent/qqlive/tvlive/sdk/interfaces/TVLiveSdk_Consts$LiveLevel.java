package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$LiveLevel {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$LiveLevel(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * Reported as nLevel in onUpdateLevelAndBps. -1 means streaming is not possible; higher values
	 * mean higher resolution.
	 */
	public static final int LEVEL_CANNOT_LIVE = -1;
	public static final int LIVE_LEVEL_270P = 0;
	public static final int LIVE_LEVEL_360P = 1;
	public static final int LIVE_LEVEL_540P = 2;
	public static final int LIVE_LEVEL_720P = 3;
}
