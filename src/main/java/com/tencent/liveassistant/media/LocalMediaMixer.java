/*
 * Writes encoded media samples into an MP4 file through a platform MediaMuxer, as the file-backed
 * mixer under BaseMediaMixer. Tracks must be added before the base class reports started, because
 * a MediaMuxer takes no new tracks after start. The protected start and stop hooks are left to the
 * base class, and stop also releases the muxer, so one instance records one file only. Sample
 * writes are synchronized with addTrack.
 */
package com.tencent.liveassistant.media;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import com.tencent.liveassistant.capture.BaseMediaMixer;

import java.io.IOException;
import java.nio.ByteBuffer;

public class LocalMediaMixer extends BaseMediaMixer {
    private static final boolean DEBUG = false;
    private static final String TAG = "LocalMediaMixer";

    protected MediaMuxer muxer;

    /**
     * A null path fails here with an unchecked exception before any muxer exists; the MediaMuxer
     * constructor itself throws IOException if it cannot open the file.
     */
    public LocalMediaMixer(final String outpath) throws IOException {
        if (outpath == null) {
            throw new RuntimeException("This app has no permission of writing external storage");
        }
        muxer = new MediaMuxer(outpath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
    }

    @Override
    public synchronized int addTrack(final MediaFormat format) {
        if (isStarted()) {
            throw new IllegalStateException("muxer already started");
        }
        // The returned index is the value callers must pass back as trackIndex to writeSampleData.
        final int trackIx = muxer.addTrack(format);
        return trackIx;
    }

    @Override
    protected void start() {
        muxer.start();
    }

    @Override
    protected void stop() {
        muxer.stop();
        muxer.release();
    }

    @Override
    public synchronized void writeSampleData(final int trackIndex, final ByteBuffer byteBuf, final Object bufferInfo) {
        // samples are only written once tracks exist and the info is a codec buffer info
        if ((getTrackCount() > 0) && (bufferInfo instanceof MediaCodec.BufferInfo)) {
            muxer.writeSampleData(trackIndex, byteBuf, (MediaCodec.BufferInfo) bufferInfo);
        }
    }
}
