/*
 * Two threads are involved. run starts a recording thread that reads mic PCM and queues it into
 * the AAC encoder made in prepare, then continues in the base class's run. The volatile
 * recordThread ties them together: the loop runs only while it names the current thread, and
 * signalEndOfInput clears it, waits for the loop to end, then queues end of stream. prepare must
 * come before run, because queueInput returns false while codec is null and that ends the loop.
 */
package com.tencent.liveassistant.media;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;

import com.tencent.liveassistant.capture.BaseMediaMixer;
import com.tencent.liveassistant.capture.CaptureProducer;
import com.tencent.liveassistant.data.ModelConfigInfo;

import java.io.IOException;
import java.nio.ByteBuffer;

import android.util.Log;

/**
 * 录屏音频源：麦克风PCM编码为AAC；暂停（关麦）时送静音
 */
public class AudioCapture extends CaptureProducer {
    private static final String TAG = "AudioCapture";
    private static final String MIME_TYPE = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int BIT_RATE = 64000;
    private static final int SAMPLES_PER_FRAME = 1024;
    private static final long TIMEOUT_US = 10000;

    private final ModelConfigInfo config;
    private volatile Thread recordThread;

    public AudioCapture(BaseMediaMixer mixer, CaptureProducerListener listener, ModelConfigInfo config) {
        super(mixer, listener);
        // A null config falls back to the defaults of a new ModelConfigInfo.
        this.config = config != null ? config : new ModelConfigInfo();
    }

    @Override
    public CaptureSourceType getSourceType() {
        return CaptureSourceType.AUDIO_PRODUCER;
    }

    @Override
    protected void prepare() throws IOException {
        MediaFormat format = MediaFormat.createAudioFormat(MIME_TYPE, config.soundSampleRate, config.soundChannelCount);
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE);
        codec = MediaCodec.createEncoderByType(MIME_TYPE);
        codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        codec.start();
        listener.onProducerPrepared(this);
    }

    @Override
    public void run() {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                record();
            }
        }, "AudioCaptureRecord");
        recordThread = thread;
        thread.start();
        super.run();
    }

    /**
     * 读麦克风送入编码器，直到停止
     */
    private void record() {
        // Any channel count other than 2 records mono. A frame holds 1024 16-bit samples per
        // channel, so stereo gives 1024 * 2 * 2 = 4096 bytes.
        int channelMask = config.soundChannelCount == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
        int frameBytes = SAMPLES_PER_FRAME * 2 * config.soundChannelCount;
        int minSize = AudioRecord.getMinBufferSize(config.soundSampleRate, channelMask, AudioFormat.ENCODING_PCM_16BIT);
        AudioRecord audioRecord = null;
        try {
            // The recorder buffer holds at least four frames, or more if the device minimum is
            // larger.
            audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, config.soundSampleRate, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minSize, frameBytes * 4));
            audioRecord.startRecording();
            byte[] pcm = new byte[frameBytes];
            long samples = 0;
            while (capturing && recordThread == Thread.currentThread()) {
                int read = audioRecord.read(pcm, 0, pcm.length);
                if (read <= 0) {
                    continue;
                }
                // Muting keeps the reads and timestamps going and only zeroes the samples, so the
                // audio track has no gap.
                if (isPaused()) {
                    java.util.Arrays.fill(pcm, 0, read, (byte) 0);
                }
                // Timestamps come from the count of samples sent so far, not from a clock. The
                // first frame gets 0, and at 44100 Hz each full 1024-sample frame adds 1024 *
                // 1000000 / 44100 = 23219 µs.
                long ptsUs = samples * 1000000L / config.soundSampleRate;
                samples += read / (2 * config.soundChannelCount);
                if (!queueInput(pcm, read, ptsUs, 0)) {
                    break;
                }
                updateFrame();
            }
        } catch (RuntimeException e) {
            // A mic that cannot be opened or started ends recording with only a log entry, and the
            // finally block releases the recorder in every case.
            Log.w(TAG, "audio record failed", e);
        } finally {
            if (audioRecord != null) {
                audioRecord.release();
            }
        }
    }

    private boolean queueInput(byte[] data, int length, long ptsUs, int flags) {
        MediaCodec c = codec;
        if (c == null) {
            return false;
        }
        // If no input buffer frees up within 10 ms, the frame is dropped, yet true is returned so
        // recording goes on.
        int index = c.dequeueInputBuffer(TIMEOUT_US);
        if (index >= 0) {
            ByteBuffer buffer = c.getInputBuffer(index);
            buffer.clear();
            if (length > 0) {
                buffer.put(data, 0, length);
            }
            c.queueInputBuffer(index, 0, length, ptsUs, flags);
        }
        return true;
    }

    @Override
    protected void signalEndOfInput() {
        // Clearing recordThread makes the loop exit. join then waits up to one second, so the
        // end-of-stream flag follows the last PCM frame unless that wait times out.
        Thread thread = recordThread;
        recordThread = null;
        if (thread != null) {
            try {
                thread.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        queueInput(null, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
    }
}
