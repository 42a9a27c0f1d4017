package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$CoverPicConsts {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$CoverPicConsts(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * Keys of the cover URL map given to PrepareListener.onPrepared; numbering starts at 1.
	 */
	public static final int EM_PIC_URL_374x210 = 1;
	public static final int EM_PIC_URL_720x405 = 2;
	public static final int EM_PIC_URL_750x422 = 3;
	public static final int EM_PIC_URL_1334x750 = 4;
}
