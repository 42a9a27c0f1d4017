/*
 * Maps an EncoderType to a new video or audio encoder, and throws a RuntimeException for any type
 * the called method does not handle. The two "best" types resolve through private helpers that
 * currently return the software encoders. As a result, a caller asking for the best encoder gets a
 * new software encoder on each call.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.encoders;

import com.tencent.qqlive.tvlive.sdk.encoder.base.AudioEncoder;
import com.tencent.qqlive.tvlive.sdk.encoder.base.VideoEncoder;

public class EncoderFactory
{
	/**
	 * Video types are numbered 0 to 5 and audio types 10 to 12, so the two groups never overlap;
	 * the factory methods switch on the constants rather than on this number.
	 */
	public enum EncoderType
	{
		TYPE_VIDEO_BEST(0),

		TYPE_VIDEO_MEDIACODEC(1),
		TYPE_VIDEO_MEDIACODEC_SURFACE(2),
		TYPE_VIDEO_MEDIACODEC_TEXTURE(3),
		TYPE_VIDEO_SOFTWARE(4),
		TYPE_VIDEO_MEDIACODEC_FOR_LOCAL_RECORD(5),

		TYPE_AUDIO_BEST(10),
		TYPE_AUDIO_SOFTWARE(11),
		TYPE_AUDIO_HARDWARE(12),

		TYPE_UNKNOWN(-100);
		private int value = -1;

		private EncoderType(int value)
		{
			this.value = value;
		}
	}

	/**
	 * Builds a fresh encoder on every call; an audio type or TYPE_UNKNOWN reaches the default
	 * branch and throws.
	 */
	public static VideoEncoder createVideoEncoder(EncoderType type)
	{
		VideoEncoder encoder = null;
		switch (type) {
			case TYPE_VIDEO_BEST:
				encoder = createBestVideoEncoder();
				break;
			case TYPE_VIDEO_MEDIACODEC:
				encoder = new MediaCodecVideoEncoder();
				break;
			case TYPE_VIDEO_MEDIACODEC_FOR_LOCAL_RECORD:
				encoder = new LocalRecordVideoEncoder();
				break;
			case TYPE_VIDEO_MEDIACODEC_SURFACE:
			case TYPE_VIDEO_MEDIACODEC_TEXTURE:
				break;
			case TYPE_VIDEO_SOFTWARE:
				encoder = new SoftwareVideoEncoder();
				break;
			default:
				throw new RuntimeException("error type in newVideoEncoder");
		}
		return encoder;
	}

	/**
	 * Audio counterpart of createVideoEncoder: any video type or TYPE_UNKNOWN throws, so
	 * TYPE_VIDEO_BEST fails here even though createVideoEncoder accepts it.
	 */
	public static AudioEncoder createAudioEncoder(EncoderType type)
	{
		AudioEncoder encoder;
		switch (type) {
			case TYPE_AUDIO_BEST:
				encoder = createBestAudioEncoder();
				break;
			case TYPE_AUDIO_HARDWARE:
				encoder = new HardwareAudioEncoder();
				break;
			case TYPE_AUDIO_SOFTWARE:
				encoder = new SoftwareAudioEncoder();
				break;
			default:
				throw new RuntimeException("error type in new AudioEncoder");
		}
		return encoder;
	}

	private static VideoEncoder createBestVideoEncoder()
	{
		return new SoftwareVideoEncoder();
	}

	private static AudioEncoder createBestAudioEncoder()
	{
		return new SoftwareAudioEncoder();
	}
}
