/*
 * Writes the encoded tracks of its producers into one output, and starts that output only after
 * every producer has added a track. Each CaptureProducer registers itself from its constructor.
 * Its drain thread then calls onTrackAdded when the output format arrives and onProducerStopped
 * when it ends; both methods are synchronized because producers run on their own threads.
 * startRecording resets the counters and starts the producers, and subclasses supply addTrack,
 * writeSampleData, start and stop.
 */
package com.tencent.liveassistant.capture;

import android.media.MediaFormat;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 把各个CaptureProducer编码后的轨道写入同一个文件
 * <p>
 * 每个producer拿到输出格式后加一条轨道，全部加完才start()；全部producer停止后stop()。
 */
public abstract class BaseMediaMixer {

    public interface StreamMixerListener {
        void onMixingStarted(BaseMediaMixer mixer);

        void onMixingStopped(BaseMediaMixer mixer);
    }

    private final List<CaptureProducer> producers = new ArrayList<>();
    private StreamMixerListener listener;
    private int trackCount;
    private int stoppedCount;
    /**
     * Read by producer threads before each sample write, so it is volatile.
     */
    private volatile boolean started;
    private volatile boolean mixing;

    public void setListener(StreamMixerListener listener) {
        this.listener = listener;
    }

    void addProducer(CaptureProducer producer) {
        producers.add(producer);
    }

    public void prepare() throws IOException {
        for (CaptureProducer producer : producers) {
            producer.prepare();
        }
    }

    public void startRecording() {
        mixing = true;
        trackCount = 0;
        stoppedCount = 0;
        for (CaptureProducer producer : producers) {
            producer.startRecording();
        }
    }

    public void stopRecording() {
        for (CaptureProducer producer : producers) {
            producer.stopRecording();
        }
    }

    public boolean isStarted() {
        return started;
    }

    public boolean isMixing() {
        return mixing;
    }

    protected int getTrackCount() {
        return trackCount;
    }

    public abstract int addTrack(MediaFormat format);

    public abstract void writeSampleData(int trackIndex, ByteBuffer byteBuf, Object bufferInfo);

    protected abstract void start();

    protected abstract void stop();

    /**
     * 一个producer的轨道已加入；返回混流是否已开始
     */
    synchronized boolean onTrackAdded() {
        trackCount++;
        // Example: with a video and an audio producer, the first format change makes trackCount 1
        // and nothing starts; the second makes it 2, start() runs, and samples may then be
        // written.
        if (!started && trackCount == producers.size()) {
            start();
            started = true;
            if (listener != null) {
                listener.onMixingStarted(this);
            }
        }
        return started;
    }

    /**
     * 一个producer已停止；全部停止后结束混流
     */
    synchronized void onProducerStopped() {
        stoppedCount++;
        // Returns until every producer has stopped; with two producers, the first stop only raises
        // stoppedCount to 1.
        if (stoppedCount < producers.size()) {
            return;
        }
        // stop() runs only if start() ran; a session whose tracks never all arrived still resets
        // its flags and notifies the listener.
        if (started) {
            stop();
        }
        started = false;
        mixing = false;
        if (listener != null) {
            listener.onMixingStopped(this);
        }
    }
}
