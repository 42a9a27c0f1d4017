// Stand-in for the live-push SDK's stream player (com.tencent.rtmp.TXLivePlayer). There is no demuxer,
// decoder or renderer here: startPlay opens a TCP connection to the play URL's host and port (1935 for
// rtmp, 80 for http, 443 for https when the URL gives none) and reads the stream until it ends. It reports
// to the listener on the main thread 2004 (play begun) once connected, and -2301 (disconnected) when the
// connection can't be made after the configured retries or breaks. A paused player keeps the connection.
package com.tencent.rtmp;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;

public class TXLivePlayer {
    private final Context context;
    private final StreamConnection stream = new StreamConnection() {
        @Override
        void onEvent(int event, Bundle param) {
            ITXLivePlayListener l = listener;
            if (l != null) {
                l.onPlayEvent(event, param);
            }
        }
    };
    private volatile ITXLivePlayListener listener;
    private volatile boolean paused;
    private TXLivePlayConfig config = new TXLivePlayConfig();
    private TXCloudVideoView playerView;
    private String playTag;
    private boolean hardwareDecode;
    private int renderMode;
    private int renderRotation;

    public TXLivePlayer(Context context) {
        this.context = context;
    }

    public void setPlayListener(ITXLivePlayListener listener) {
        this.listener = listener;
    }

    public void setConfig(TXLivePlayConfig config) {
        this.config = config;
    }

    public void setPlayerView(TXCloudVideoView view) {
        playerView = view;
    }

    public void setPlayTag(String tag) {
        playTag = tag;
    }

    public boolean enableHardwareDecode(boolean enable) {
        hardwareDecode = enable;
        return true;
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    /**
     * Returns 0 once the play thread runs, -1 for a URL without a host.
     */
    public int startPlay(String url, int type, String tag) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getHost() == null) {
            return -1;
        }
        stopPlay(false);
        playTag = tag;
        final String host = uri.getHost();
        final int port = uri.getPort() > 0 ? uri.getPort()
                : "https".equals(uri.getScheme()) ? 443 : "http".equals(uri.getScheme()) ? 80 : 1935;
        final TXLivePlayConfig cfg = config;
        paused = false;
        Thread thread = new Thread("TXLivePlayer") {
            @Override
            public void run() {
                play(this, host, port, cfg);
            }
        };
        stream.worker = thread;
        thread.start();
        return 0;
    }

    public boolean isPlaying() {
        return stream.worker != null;
    }

    public int stopPlay(boolean clearLastFrame) {
        stream.stopWorker();
        return 0;
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
    }

    public int seek(int position) {
        return 0;
    }

    private void play(Thread self, String host, int port, TXLivePlayConfig cfg) {
        Socket s = stream.connect(self, host, port, cfg.connectRetryCount, TXLiveConstants.PLAY_ERR_NET_DISCONNECT);
        if (s == null) {
            return;
        }
        stream.event(self, TXLiveConstants.PLAY_EVT_PLAY_BEGIN, "play begin");
        byte[] buf = new byte[8192];
        try {
            InputStream in = s.getInputStream();
            while (stream.worker == self && in.read(buf) >= 0) {
                // the stream's bytes are read and dropped: nothing decodes them here
            }
            if (stream.worker == self) {
                stream.event(self, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "stream ended");
            }
        } catch (IOException e) {
            stream.event(self, TXLiveConstants.PLAY_ERR_NET_DISCONNECT, "connection lost: " + e.getMessage());
        } finally {
            StreamConnection.closeSocket(s);
        }
    }
}
