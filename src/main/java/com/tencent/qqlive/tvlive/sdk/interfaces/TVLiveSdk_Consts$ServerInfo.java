package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$ServerInfo {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$ServerInfo(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * Argument values for TVLiveSdk_Config.setServer: release, pre-release and debug servers.
	 */
	public static final int SERVER_RELEASE = 0;
	public static final int SERVER_PRERELEASE = 1;
	public static final int SERVER_DEBUG = 2;
}
