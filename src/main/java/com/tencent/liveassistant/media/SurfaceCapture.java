/*
 * Sets up an H.264 encoder whose input is a Surface rather than buffers. prepare configures the
 * codec from config and the size, creates the Surface and starts the codec, and getSurface hands
 * that Surface out. Ending works through signalEndOfInputStream instead of an end-of-stream
 * buffer, and release frees the Surface after the base class.
 */
package com.tencent.liveassistant.media;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.view.Surface;

import com.tencent.liveassistant.capture.BaseMediaMixer;
import com.tencent.liveassistant.capture.CaptureProducer;
import com.tencent.liveassistant.data.ModelConfigInfo;

import java.io.IOException;

/**
 * 录屏视频源：H.264编码器的输入Surface交给VirtualDisplay绘制
 */
public class SurfaceCapture extends CaptureProducer {
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int I_FRAME_INTERVAL = 1;

    private final int width;
    private final int height;
    private final ModelConfigInfo config;
    private Surface surface;

    public SurfaceCapture(BaseMediaMixer mixer, CaptureProducerListener listener, int width, int height, ModelConfigInfo config) {
        super(mixer, listener);
        this.width = width;
        this.height = height;
        this.config = config != null ? config : new ModelConfigInfo();
    }

    @Override
    public CaptureSourceType getSourceType() {
        return CaptureSourceType.VIDEO_PRODUCER;
    }

    @Override
    protected void prepare() throws IOException {
        MediaFormat format = MediaFormat.createVideoFormat(MIME_TYPE, width, height);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        // liveVideoRate is multiplied by 1000, so 1500 gives 1,500,000 bit/s, with a key frame
        // every second.
        format.setInteger(MediaFormat.KEY_BIT_RATE, config.liveVideoRate * 1000);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, config.liveFrameRate);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // MediaCodec requires createInputSurface to be called between configure and start.
        surface = codec.createInputSurface();
        codec.start();
        listener.onProducerPrepared(this);
    }

    public Surface getSurface() {
        // Returns null before prepare and after release.
        return surface;
    }

    @Override
    protected void signalEndOfInput() {
        if (codec != null) {
            codec.signalEndOfInputStream();
        }
    }

    @Override
    public void release() {
        super.release();
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }
}
