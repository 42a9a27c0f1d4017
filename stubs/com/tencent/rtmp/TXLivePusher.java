// Stand-in for the live-push SDK's pusher (com.tencent.rtmp.TXLivePusher). There is no capture, encoder or
// RTMP muxer here: startPusher opens a TCP connection to the push URL's host and port (1935 when the URL
// gives none) and, while pushing, writes the audio track as raw silence in the configured format (no
// microphone here) and the messages queued by sendMessage. It reports to the listener on the main thread:
// 1001 connected and 1002 push begun, then every 2 s a status bundle measured from the bytes written (net
// speed, audio bitrate, server IP, channel type). A connection that can't be made after the configured
// retries, or that breaks, is the fatal -1307. A paused push keeps the connection and sends only messages.
// There is no camera either: the preview calls only keep their state (previewing, mirror, beauty and
// effect settings), stopping the preview tells the camera-stop listener, and the flash light can't turn on.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import android.graphics.Bitmap;

import com.tencent.liteav.TXICameraStatusListener;
import com.tencent.liteav.TXICameraStopListener;
import com.tencent.liteav.beauty.aekit.filter.BeautyConfig;
import com.tencent.liteav.elment.LiveElement;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.liteav.videoencoder.ITXLiveFrameListener;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

public class TXLivePusher {
    private static final int DEFAULT_PORT = 1935;
    private static final int CHUNK_MS = 100;
    private static final int STATUS_INTERVAL_MS = 2000;

    public interface OnBGMNotify {
    }

    private final Context context;
    private final StreamConnection stream = new StreamConnection() {
        @Override
        void onEvent(int event, Bundle param) {
            ITXLivePushListener l = listener;
            if (l != null) {
                l.onPushEvent(event, param);
            }
        }
    };
    private final ConcurrentLinkedQueue<byte[]> messages = new ConcurrentLinkedQueue<>();
    private volatile ITXLivePushListener listener;
    private volatile boolean paused;
    private TXLivePushConfig config = new TXLivePushConfig();
    private boolean debug;
    private boolean mute;
    private boolean readRGBA;
    private boolean screenCapture;
    private ITXLiveFrameListener frameListener;
    private List<LiveElement> elements;
    private TXCloudVideoView previewView;
    private TXICameraStatusListener cameraStatusListener;
    private TXICameraStopListener cameraStopListener;
    private boolean needAEKit;
    private boolean mirror;
    private int aecType;
    private Bitmap filter;
    private float specialRatio;
    private String motionTmpl;
    private String handTmpl;
    private BeautyConfig.Beauty beauty;

    public TXLivePusher(Context context) {
        this.context = context;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public void enableReadRGBA(boolean enable) {
        readRGBA = enable;
    }

    public void setLiveFrameListener(ITXLiveFrameListener listener) {
        frameListener = listener;
    }

    public void updateElements(List<LiveElement> elements) {
        this.elements = elements;
    }

    public void startScreenCapture() {
        screenCapture = true;
    }

    public void stopScreenCapture() {
        screenCapture = false;
    }

    public TXLivePushConfig getConfig() {
        return config;
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public boolean isCameraPreviewing() {
        return previewView != null;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        boolean wasPreviewing = previewView != null;
        previewView = null;
        TXICameraStopListener l = cameraStopListener;
        if (wasPreviewing && l != null) {
            l.stop();
        }
    }

    public void setCameraStatusListener(TXICameraStatusListener listener) {
        cameraStatusListener = listener;
    }

    public void setCameraStopListener(TXICameraStopListener listener) {
        cameraStopListener = listener;
    }

    public void switchCamera() {
        config.setFrontCamera(!config.frontCamera);
    }

    /**
     * No camera flash on this host: never turns on.
     */
    public boolean turnOnFlashLight(boolean on) {
        return false;
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }

    public void setNeedAEKit(boolean need) {
        needAEKit = need;
    }

    public void enableAEC(int type) {
        aecType = type;
    }

    public void updateBeauty(BeautyConfig.Beauty beauty, boolean on) {
        this.beauty = on ? beauty : null;
    }

    public void setFilter(Bitmap filter) {
        this.filter = filter;
    }

    public void setSpecialRatio(float ratio) {
        specialRatio = ratio;
    }

    public void setMotionTmpl(String path) {
        motionTmpl = path;
    }

    public void setHandTmpl(String path) {
        handTmpl = path;
    }

    public void pausePusher() {
        paused = true;
    }

    public void resumePusher() {
        paused = false;
    }

    /**
     * Returns 0 once the push thread runs, -1 for a URL that is not rtmp:// with a host.
     */
    public int startPusher(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || !"rtmp".equals(uri.getScheme()) || uri.getHost() == null) {
            return -1;
        }
        stopPusher();
        final String host = uri.getHost();
        final int port = uri.getPort() > 0 ? uri.getPort() : DEFAULT_PORT;
        final TXLivePushConfig cfg = config;
        paused = false;
        Thread thread = new Thread("TXLivePusher") {
            @Override
            public void run() {
                push(this, host, port, cfg);
            }
        };
        stream.worker = thread;
        thread.start();
        return 0;
    }

    public void stopPusher() {
        stream.stopWorker();
        messages.clear();
    }

    public void sendMessage(byte[] data) {
        if (stream.worker != null && data != null) {
            messages.add(data.clone());
        }
    }

    private void push(Thread self, String host, int port, TXLivePushConfig cfg) {
        Socket s = stream.connect(self, host, port, cfg.connectRetryCount, TXLiveConstants.PUSH_ERR_NET_DISCONNECT);
        if (s == null) {
            return;
        }
        stream.event(self, TXLiveConstants.PUSH_EVT_CONNECT_SUCC, "connected " + host + ":" + port);
        stream.event(self, TXLiveConstants.PUSH_EVT_PUSH_BEGIN, "push begin");
        String serverIp = s.getInetAddress().getHostAddress();
        byte[] silence = new byte[cfg.audioSampleRate * cfg.audioChannels * 2 * CHUNK_MS / 1000];
        long windowStart = System.nanoTime();
        long sent = 0;
        long audioSent = 0;
        try {
            OutputStream out = s.getOutputStream();
            while (stream.worker == self) {
                if (!paused) {
                    out.write(silence);
                    sent += silence.length;
                    audioSent += silence.length;
                }
                byte[] msg;
                while ((msg = messages.poll()) != null) {
                    out.write(msg);
                    sent += msg.length;
                }
                out.flush();
                Thread.sleep(CHUNK_MS);
                long elapsedMs = (System.nanoTime() - windowStart) / 1000000;
                if (elapsedMs >= STATUS_INTERVAL_MS) {
                    Bundle status = new Bundle();
                    status.putInt(TXLiveConstants.NET_STATUS_NET_SPEED, (int) (sent * 8 / elapsedMs));
                    status.putInt(TXLiveConstants.NET_STATUS_AUDIO_BITRATE, (int) (audioSent * 8 / elapsedMs));
                    // Video bitrate, width and height are always 0 here because no video is
                    // encoded, whereas the SDK reports its encoder's bitrate and the pushed frame
                    // size.
                    status.putInt(TXLiveConstants.NET_STATUS_VIDEO_BITRATE, 0);
                    status.putInt(TXLiveConstants.NET_STATUS_VIDEO_WIDTH, 0);
                    status.putInt(TXLiveConstants.NET_STATUS_VIDEO_HEIGHT, 0);
                    status.putInt(TXLiveConstants.NET_STATUS_CACHE_SIZE, messages.size());
                    status.putString(TXLiveConstants.NET_STATUS_SERVER_IP, serverIp);
                    status.putInt("RTMP_CHANNEL_TYPE", cfg.rtmpChannelType);
                    netStatus(self, status);
                    windowStart = System.nanoTime();
                    sent = 0;
                    audioSent = 0;
                }
            }
        } catch (IOException e) {
            stream.event(self, TXLiveConstants.PUSH_ERR_NET_DISCONNECT, "connection lost: " + e.getMessage());
        } catch (InterruptedException e) {
            // stopped
        } finally {
            StreamConnection.closeSocket(s);
        }
    }

    private void netStatus(Thread self, final Bundle status) {
        stream.post(self, new Runnable() {
            @Override
            public void run() {
                ITXLivePushListener l = listener;
                if (l != null) {
                    l.onNetStatus(status);
                }
            }
        });
    }
}
