/*
 * Declares an MP4 writer. It takes a target path, adds video and audio tracks from MediaFormat and
 * starts and stops with int results. Encoded samples arrive either as ByteBuffer with BufferInfo
 * or as byte ranges with pts and a key-frame flag.
 */
package com.tencent.liteav.muxer;

import android.media.MediaCodec;
import android.media.MediaFormat;

import java.nio.ByteBuffer;

/**
 * MP4合成器的接口
 */
public interface ITXCMP4Muxer
{
    void setTargetPath(String fullPath);

    void addVideoTrack(MediaFormat format);

    void addAudioTrack(MediaFormat format);

    boolean hasAddVideoTrack();

    boolean hasAddAudioTrack();

    void writeVideoData(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    void writeAudioData(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo);

    /**
     * Array form: bytes from offset for size, with the timestamp and key-frame flag passed
     * directly instead of in BufferInfo.
     */
    void writeVideoData(byte[] dstByteBuffer, int offset, int size, long pts, int isKeyFrame);

    void writeAudioData(byte[] dstByteBuffer, int offset, int size, long pts, int isKeyFrame);

    int start();

    int stop();

    void setSpeed(int speed);

    long getLastFramePtsUs();
}
