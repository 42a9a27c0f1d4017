/*
 * Public encoder facade in which every method forwards its arguments unchanged to BaseLiveEncoder.
 * Only the constructor adds behavior, by fixing a push-only setup. The class is final and its
 * constructor protected, so instances come from TVLiveSdk_Mgr.createEncoder in the same package.
 */
package com.tencent.qqlive.tvlive.sdk.interfaces;

import com.tencent.qqlive.tvlive.sdk.encoder.encoders.BaseLiveEncoder;

public final class TVLiveSdk_LiveEncoder extends BaseLiveEncoder {
	protected TVLiveSdk_LiveEncoder()
	{
		// Both collector types are 5, which is COLLECTOR_TYPE_OTHER in the audio and video
		// collector constants. Pushing is on and backup is off with an empty path, which matches
		// the TYPE_ONLY_PUSH_STREAM encoder that the manager creates.
		setAVCollectorType(5, 5);
		setAVEncoderEnabled(true, true);
		setPushStreamEnabled(true);
		setBackupEnabled(false, "");
	}

	public void setLiveInfo(String liveURL)
	{
		// The base method's two further parameters get empty strings, so only the live URL is
		// supplied.
		super.setLiveInfo(liveURL, "", "");
	}

	@Override
	public void setLogoInfo(byte[] streamData, int x, int y, int alignRight, int alignBottom, int numScale)
	{
		super.setLogoInfo(streamData, x, y, alignRight, alignBottom, numScale);
	}

	@Override
	public void setEventListener(TVLiveSdk_ErrorListener.OnErrorListener errorListener)
	{
		super.setEventListener(errorListener);
	}

	@Override
	public void setDynamicBpsEnabled(boolean enable)
	{
		super.setDynamicBpsEnabled(enable);
	}

	@Override
	public void prepareEncoder(int sourceType, int sourceLevel, int sampleRate, int channels, int reserved, boolean enable, TVLiveSdk_OperListener.PrepareListener preparedListener)
	{
		super.prepareEncoder(sourceType, sourceLevel, sampleRate, channels, reserved, enable, preparedListener);
	}

	@Override
	public void start()
	{
		super.start();
	}

	@Override
	public void pause()
	{
		super.pause();
	}

	@Override
	public void resume()
	{
		super.resume();
	}

	@Override
	public void stop()
	{
		super.stop();
	}

	@Override
	public void setMute(boolean state)
	{
		super.setMute(state);
	}

	@Override
	public void queueFrame(byte[] streamData, int type, int time, long offset)
	{
		super.queueFrame(streamData, type, time, offset);
	}

	@Override
	public void queuePcm(byte[] backup, int buffer, int length, long offset)
	{
		super.queuePcm(backup, buffer, length, offset);
	}

	@Override
	public void recordYUVSource(String sourcePath, long destPath)
	{
		super.recordYUVSource(sourcePath, destPath);
	}

	@Override
	public boolean isRecording()
	{
		return super.isRecording();
	}

	@Override
	public boolean isPaused()
	{
		return super.isPaused();
	}

	@Override
	public long getCurTime()
	{
		return super.getCurTime();
	}
}
