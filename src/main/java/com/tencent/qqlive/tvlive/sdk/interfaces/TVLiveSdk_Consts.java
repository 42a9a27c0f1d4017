/*
 * Groups the SDK's public integer codes into nested static classes that act as named enumerations.
 * Callers read the static finals directly, for example the encoder type passed to
 * TVLiveSdk_Mgr.createEncoder, the server index given to TVLiveSdk_Config.setServer and the
 * cover-picture keys in PrepareListener.onPrepared. Each nested constructor only stores an outer
 * instance in parent, and none of the constants needs an instance.
 */
package com.tencent.qqlive.tvlive.sdk.interfaces;

/**
 * 
 * 对外接口常规枚举和值定义在此
 * 
 */
public class TVLiveSdk_Consts {
	public static class AudioCollectorType {
		/**
		 * Set only by the constructor; nothing in these classes reads it.
		 */
		final TVLiveSdk_Consts parent;

		public AudioCollectorType(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * Values skip 3 and 4. TVLiveSdk_LiveEncoder's constructor passes 5 for both arguments of
		 * setAVCollectorType.
		 */
		public static final int COLLECTOR_TYPE_MICROPHONE = 0;
		public static final int COLLECTOR_TYPE_HARDWARE = 1;
		public static final int COLLECTOR_TYPE_BLUETOOTH = 2;
		public static final int COLLECTOR_TYPE_OTHER = 5;
	}

	public static class CoverPicConsts {
		final TVLiveSdk_Consts parent;

		public CoverPicConsts(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * Keys of the mapCoverPicUrl map given to PrepareListener.onPrepared; each value is the
		 * cover URL at the size in the name, numbered from 1.
		 */
		public static final int EM_PIC_URL_374x210 = 1;
		public static final int EM_PIC_URL_720x405 = 2;
		public static final int EM_PIC_URL_750x422 = 3;
		public static final int EM_PIC_URL_1334x750 = 4;
	}

	public static class EncoderType {
		final TVLiveSdk_Consts parent;

		public EncoderType(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * TVLiveSdk_Mgr.createEncoder builds an encoder only for TYPE_ONLY_PUSH_STREAM; 0, 2, 3 or
		 * any other value makes it return null.
		 */
		public static final int TYPE_UNDEFINED = 0;
		public static final int TYPE_ONLY_PUSH_STREAM = 1;
		public static final int TYPE_ONLY_BACKUP = 2;
		public static final int TYPE_PUSH_STREAM_AND_BACKUP = 3;
	}

	public static class ErrorConsts {
		final TVLiveSdk_Consts parent;

		public ErrorConsts(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * All codes here are negative and are grouped by their hundreds: -10x for the hardware
		 * encoder, -20x for upload and -3xx for validation.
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

	public static class LiveLevel {
		final TVLiveSdk_Consts parent;

		public LiveLevel(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * A higher value means a higher resolution, and -1 means streaming is not possible. These
		 * are the nLevel values passed to OnServerUpdateListener.onUpdateLevelAndBps.
		 */
		public static final int LEVEL_CANNOT_LIVE = -1;
		public static final int LIVE_LEVEL_270P = 0;
		public static final int LIVE_LEVEL_360P = 1;
		public static final int LIVE_LEVEL_540P = 2;
		public static final int LIVE_LEVEL_720P = 3;
	}

	public static class NetworkConsts {
		final TVLiveSdk_Consts parent;

		public NetworkConsts(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * Positive event codes, so they never overlap the negative ErrorConsts values.
		 */
		public static final int CHANGE_TO_AUDIO_LIVE = 104;
		public static final int CHANGE_TO_VIDEO_LIVE = 105;
		public static final int NETWORK_UPLOADING_SPEED = 108;
	}

	public static class PixelFormat {
		final TVLiveSdk_Consts parent;

		public PixelFormat(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		public static final int VIDEO_PIXEL_FORMAT_MODE_NONE = 0;
		public static final int VIDEO_PIXEL_FORMAT_MODE_RGB24 = 1;
		public static final int VIDEO_PIXEL_FORMAT_MODE_RGB32 = 2;
		public static final int VIDEO_PIXEL_FORMAT_MODE_YUV420P = 3;
		public static final int VIDEO_PIXEL_FORMAT_MODE_NV12 = 4;
		public static final int VIDEO_PIXEL_FORMAT_MODE_UYVY = 5;
		public static final int VIDEO_PIXEL_FORMAT_MODE_YUY2 = 6;
		public static final int VIDEO_PIXEL_FORMAT_MODE_NV21 = 7;
	}

	public static class ServerInfo {
		final TVLiveSdk_Consts parent;

		public ServerInfo(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * TVLiveSdk_Config.setServer passes this index to ProtocolConfig without checking it; 0
		 * selects the public release servers.
		 */
		public static final int SERVER_RELEASE = 0;
		public static final int SERVER_PRERELEASE = 1;
		public static final int SERVER_DEBUG = 2;
	}

	public static class VideoCollectorType {
		final TVLiveSdk_Consts parent;

		public VideoCollectorType(TVLiveSdk_Consts paramTVLiveSdk_Consts)
		{
			parent = paramTVLiveSdk_Consts;
		}

		/**
		 * Video counterpart of AudioCollectorType; it shares 2 for Bluetooth and 5 for other.
		 */
		public static final int COLLECTOR_TYPE_CAMERA = 0;
		public static final int COLLECTOR_TYPE_SURFACE = 1;
		public static final int COLLECTOR_TYPE_BLUETOOTH = 2;
		public static final int COLLECTOR_TYPE_OTHER = 5;
	}
}
