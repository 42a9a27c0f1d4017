package com.tencent.qqlive.tvlive.sdk.interfaces;

public class TVLiveSdk_Consts$PixelFormat {
	final TVLiveSdk_Consts parent;

	public TVLiveSdk_Consts$PixelFormat(TVLiveSdk_Consts paramTVLiveSdk_Consts)
	{
		parent = paramTVLiveSdk_Consts;
	}

	/**
	 * 0 means no format is set, and the rest name raw frame layouts. NV12 and NV21 differ only in
	 * the order of the interleaved U and V bytes.
	 */
	public static final int VIDEO_PIXEL_FORMAT_MODE_NONE = 0;
	public static final int VIDEO_PIXEL_FORMAT_MODE_RGB24 = 1;
	public static final int VIDEO_PIXEL_FORMAT_MODE_RGB32 = 2;
	public static final int VIDEO_PIXEL_FORMAT_MODE_YUV420P = 3;
	public static final int VIDEO_PIXEL_FORMAT_MODE_NV12 = 4;
	public static final int VIDEO_PIXEL_FORMAT_MODE_UYVY = 5;
	public static final int VIDEO_PIXEL_FORMAT_MODE_YUY2 = 6;
	public static final int VIDEO_PIXEL_FORMAT_MODE_NV21 = 7;
}
