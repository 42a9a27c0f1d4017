/*
 * Abstract base for the encoders: it declares the callbacks for encoder events and for encoded
 * audio and video output, and it keeps a list of weakly held event listeners. dispatchEvent calls
 * every listener that is still reachable, either straight away on the calling thread or later on a
 * Handler's thread. A reference whose listener has been collected stays in the list and is skipped
 * on each dispatch.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.base;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * 编码器
 *
 */
public abstract class AVEncoder extends EncoderBase {

    /** 编码事件监听器 */
    public static interface EncoderEventListener {
        /**
         * 直播编码事件回调
         * @param type  事件类型
         * @param code  事件code
         * @param arg1  事件的拓展签名1
         * @param arg2  事件的拓展签名2
         * @param obj   用户携带的数据
         */
        void onEvent(int type, int code, String arg1, String arg2, Object obj);
    }

    /**
     * 编码队列异常
     */
    public static class QueueStatusException extends Exception {
        public String toString() {
            return "QueueStatusException occured";
        }
    }

    /**
     * 编码输出接口
     */
    public static interface EncoderOutputListener {
        void onVideoFormat(MediaFormat videoFormat);
        void onVideoBuffer(ByteBuffer bb, MediaCodec.BufferInfo bi);
        void onHeaderData(byte[] data);

        void onAudioFormat(MediaFormat audioFormat);
        void onAudioBuffer(ByteBuffer bb, MediaCodec.BufferInfo bi);
    }

    /**
     * Returned by getEncoderType. Nothing in this class assigns it, so it stays 0 unless a
     * subclass sets it.
     */
    protected int encoderType;

    /**
     * Holds weak references, so an added listener receives events only while the caller keeps a
     * strong reference to it elsewhere.
     */
    protected List<WeakReference<EncoderEventListener>> listeners =
            new ArrayList<>();

    /**
     * 添加编码事件listener，以弱引用持有
     */
    public void addListener(EncoderEventListener listener){
        // Nothing checks for duplicates: adding the same listener twice creates two entries, and
        // that listener is then called twice for each event.
        final WeakReference<EncoderEventListener> ref = new WeakReference<EncoderEventListener>(listener);
        listeners.add(ref);
    }

    /**
     * 通知事件发生
     * @param type      事件类型
     * @param code      code为事件类型下的分类code
     * @param arg1      事件拓展签名1，由外部定义
     * @param arg2      事件拓展签名2，由外部定义
     * @param obj       事件拓展数据比如Exception
     */
    public void dispatchEvent(final int type, final int code, final String arg1, final String arg2, final Object obj) {
        // With no handler, the other overload invokes every listener synchronously on the thread
        // that called this method.
        dispatchEvent(null, type, code, arg1, arg2, obj);
    }

    /**
     * 通知事件发生，handler不为空时投递到handler所在线程回调，否则在当前线程回调
     */
    public void dispatchEvent(final Handler handler, final int type, final int code, final String arg1, final String arg2, final Object obj) {
        // This check avoids posting an empty Runnable when no listener has ever been added.
        if (listeners.size() > 0) {
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The list is read again when the Runnable runs, not when it was posted. A
                        // listener added between posting and running also receives this event.
                        if (listeners.size() > 0) {
                            for (WeakReference<EncoderEventListener> listener : listeners) {
                                // A reference cleared by garbage collection is skipped here but
                                // left in the list.
                                if (listener != null && listener.get() != null) {
                                    listener.get().onEvent(type, code, arg1, arg2, obj);
                                }
                            }
                        }
                    }
                });
            } else {
                if (listeners.size() > 0) {
                    for (WeakReference<EncoderEventListener> listener : listeners) {
                        if (listener != null && listener.get() != null) {
                            listener.get().onEvent(type, code, arg1, arg2, obj);
                        }
                    }
                }
            }
        }
    }

    public int getEncoderType() {
        return encoderType;
    }
}
