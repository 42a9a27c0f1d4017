/*
 * One encoder stream that its own thread drains into a BaseMediaMixer. startRecording starts the
 * thread, which sleeps until updateFrame signals new output and then drains what the codec has
 * ready. stopRecording sets requestStop and wakes the thread. The thread then ends the input and
 * drains to the end-of-stream flag, then releases the codec and tells the mixer before the
 * listener. Subclasses create and start the codec in prepare and feed its input.
 */
package com.tencent.liveassistant.capture;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.SystemClock;

import java.io.IOException;
import java.nio.ByteBuffer;

import android.util.Log;

/**
 * 一路编码源（视频或音频）：在自己的线程上取出MediaCodec的输出写入混流器
 */
public abstract class CaptureProducer implements Runnable {
    private static final String TAG = "CaptureProducer";
    /**
     * Wait per dequeue in microseconds, i.e. 10 ms; with MAX_EOS_TRIES of 100 the final drain
     * waits about 1 s for end of stream.
     */
    private static final long TIMEOUT_US = 10000;
    private static final int MAX_EOS_TRIES = 100;

    public enum CaptureSourceType {
        VIDEO_PRODUCER,
        AUDIO_PRODUCER
    }

    public interface CaptureProducerListener {
        void onProducerPrepared(CaptureProducer producer);

        void onProducerStopped(CaptureProducer producer);
    }

    protected final BaseMediaMixer mixer;
    protected final CaptureProducerListener listener;
    protected MediaCodec codec;
    private final MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
    private final Object sync = new Object();
    /**
     * Guarded by sync; several updateFrame calls before the thread wakes collapse into one drain,
     * since run resets the count to 0.
     */
    private int frameRequests;
    /**
     * Stays -1 until the codec reports its output format and the mixer assigns a track; no sample
     * is written before then.
     */
    private int trackIndex = -1;
    protected volatile boolean capturing;
    private volatile boolean requestStop;
    private volatile boolean paused;
    /**
     * Set at start and after each written sample; getFrameUpdateSlot measures from it.
     */
    private volatile long lastFrameTime;

    protected CaptureProducer(BaseMediaMixer mixer, CaptureProducerListener listener) {
        this.mixer = mixer;
        this.listener = listener;
        // Registering here sets the number of producers the mixer waits for before it starts, so
        // every producer has to exist before recording starts.
        mixer.addProducer(this);
    }

    public abstract CaptureSourceType getSourceType();

    /**
     * 建好并启动codec后回调listener.onProducerPrepared
     */
    protected abstract void prepare() throws IOException;

    /**
     * 输入结束：视频signalEndOfInputStream，音频送一个带EOS标记的空buffer
     */
    protected abstract void signalEndOfInput();

    void startRecording() {
        capturing = true;
        requestStop = false;
        lastFrameTime = SystemClock.uptimeMillis();
        // Each call starts a new thread named after the subclass; capturing stays true until that
        // thread finishes.
        new Thread(this, getClass().getSimpleName()).start();
    }

    void stopRecording() {
        requestStop = true;
        // Wakes the thread so it sees requestStop even when no frame is pending.
        updateFrame();
    }

    public void pause() {
        // While paused, output buffers are still dequeued and released so the codec keeps flowing,
        // but their data is dropped.
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public boolean isPaused() {
        return paused;
    }

    /**
     * 有新数据可取
     */
    public void updateFrame() {
        synchronized (sync) {
            frameRequests++;
            sync.notifyAll();
        }
    }

    /**
     * 距上次输出一帧的毫秒数
     */
    public long getFrameUpdateSlot() {
        return SystemClock.uptimeMillis() - lastFrameTime;
    }

    public void release() {
        MediaCodec c = codec;
        // The field is cleared before stopping, so a later drain reads null and returns at once.
        codec = null;
        if (c != null) {
            try {
                c.stop();
            } catch (IllegalStateException e) {
                // never started or already stopped
            }
            c.release();
        }
    }

    @Override
    public void run() {
        try {
            while (true) {
                synchronized (sync) {
                    // The loop guards against spurious wake-ups and exits only on a pending frame
                    // request or a stop request.
                    while (frameRequests == 0 && !requestStop) {
                        sync.wait();
                    }
                    frameRequests = 0;
                }
                if (requestStop) {
                    // Input is ended first so the codec flushes its remaining output and emits the
                    // end-of-stream buffer that drain(true) waits for.
                    signalEndOfInput();
                    drain(true);
                    break;
                }
                drain(false);
            }
        } catch (Exception e) {
            Log.w(TAG, "capture stopped by error", e);
        } finally {
            // Runs after a normal end and after an exception alike, so the mixer still counts this
            // producer as stopped.
            capturing = false;
            release();
            mixer.onProducerStopped();
            listener.onProducerStopped(this);
        }
    }

    /**
     * 取出全部已编码数据；untilEos为true时一直取到结束标记
     */
    private void drain(boolean untilEos) {
        MediaCodec c = codec;
        if (c == null) {
            return;
        }
        int idleTries = 0;
        while (true) {
            int index = c.dequeueOutputBuffer(bufferInfo, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER) {
                // 等结束标记最多约1秒
                if (!untilEos || ++idleTries > MAX_EOS_TRIES) {
                    return;
                }
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = c.getOutputFormat();
                // Reports the new track to the mixer, which starts its output once every producer
                // has done so.
                trackIndex = mixer.addTrack(format);
                mixer.onTrackAdded();
            } else if (index >= 0) {
                ByteBuffer data = c.getOutputBuffer(index);
                boolean config = (bufferInfo.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) != 0;
                // Codec-config buffers, empty buffers, and output that arrives before the mixer
                // starts or while paused are dropped; the buffer is still released below.
                if (!config && bufferInfo.size > 0 && data != null && trackIndex >= 0 && mixer.isStarted() && !paused) {
                    // Limits the buffer to the valid bytes; e.g. offset 0 and size 1200 give
                    // position 0 and limit 1200.
                    data.position(bufferInfo.offset);
                    data.limit(bufferInfo.offset + bufferInfo.size);
                    mixer.writeSampleData(trackIndex, data, bufferInfo);
                    lastFrameTime = SystemClock.uptimeMillis();
                }
                c.releaseOutputBuffer(index, false);
                if ((bufferInfo.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }
}
