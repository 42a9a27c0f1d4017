/*
 * Runs on a worker thread and loads playlist info for each moment of a QGVideoView that has no
 * duration yet. It then waits a bounded time for the parse callbacks, recomputes the view's totals
 * and resumes any play request queued meanwhile. HlsParseCallback counts each result under lock
 * and notifies, which wakes waitForParse early.
 */
package com.tencent.liveassistant.widget.player;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.data.WonderfulMoment;

import app.media.LiveLog;

class HlsInfoFetcher implements Runnable {

    final QGVideoView videoView;

    /**
     * Monitor shared with HlsParseCallback, which increments haveParserCount and calls notify
     * while holding it; waitForParse waits on it.
     */
    final Object lock;

    /**
     * run resets both counters; needParserCount is the full moment count, including moments
     * skipped because they already have a duration.
     */
    int needParserCount;
    int haveParserCount;

    final M3u8Parser.ParseCallback parseCallback;

    HlsInfoFetcher(QGVideoView view) {
        videoView = view;
        lock = new Object();
        needParserCount = 0;
        haveParserCount = 0;
        parseCallback = new HlsParseCallback(this);
    }

    /**
     * One pass waits up to 200 ms on lock for each moment whose videoDuration is still below 0.01,
     * until haveParserCount reaches needParserCount; three such moments bound a pass to about 600
     * ms. An interrupt only logs.
     */
    void waitForParse(String tag) {
        for (int i = 0; i < needParserCount; ++i) {
            if (haveParserCount >= needParserCount) {
                break;
            }
            WonderfulMoment m = videoView.allMoments.get(i);
            if (m.videoDuration < 0.01 && haveParserCount < needParserCount) {
                synchronized (lock) {
                    try {
                        lock.wait(200);
                    } catch (InterruptedException e) {
                        LiveLog.info("QGVideoView",
                                "starToGetAllHlsInfo maybe timeout ! mark=" + tag);
                    }
                }
                LiveLog.info("QGVideoView", "starToGetAllHlsInfo mark =" + tag
                        + " ,moment = " + m
                        + ",haveParserCount=" + haveParserCount
                        + ",needParserCount=" + needParserCount);
            }
        }
    }

    @Override
    public void run() {
        videoView.sendShowLoading();
        videoView.gettingHlsInfo = true;
        int n = needParserCount = videoView.allMoments.size();
        haveParserCount = 0;
        long fetchStart = System.currentTimeMillis();
        for (int i = 0; i < n; i++) {
            M3u8Parser parser = new M3u8Parser();
            WonderfulMoment moment = videoView.allMoments.get(i);

            // Clearing fetchActive stops further loads; this early return still marks hlsInfoReady
            // but skips the duration updates.
            if (!videoView.fetchActive) {
                videoView.hlsInfoReady = true;
                videoView.gettingHlsInfo = false;
                videoView.sendHideLoading();
                return;
            }

            if (moment.videoDuration > 0.01) {
                continue;
            }

            LiveLog.debug("QGVideoView", "starToGetAllHlsInfo start to get videoDuration" +
                    ",momentSize=" + n +
                    ",index=" + i +
                    ",url=" + moment.videoUrl);
            parser.load(LiveAssistantApplication.getInstance(),
                    moment.videoUrl,
                    parseCallback,
                    moment);
        }

        waitForParse("try1");
        waitForParse("try2");

        if (videoView.playerListener != null) {
            videoView.playerListener.onMoment(6, null);
        }

        videoView.updateAllDuration();
        videoView.updateEditDuration();
        videoView.checkAllHlsInfo();
        LiveLog.debug("QGVideoView", "starToGetAllHlsInfo all moment size=" + n +
                ",mTotalVideoDuration=" + videoView.totalVideoDuration +
                ",total cost time =" + (System.currentTimeMillis() - fetchStart));

        if (videoView.handler != null) {
            // refresh the progress display
            videoView.handler.sendEmptyMessage(1);
        }

        // Set before resuming the pending play because playUrl only starts the player when
        // hlsInfoReady is true.
        videoView.hlsInfoReady = true;

        if (videoView.pendingPlay && videoView.pendingUrl != null) {
            videoView.pendingPlay = false;
            LiveLog.debug("QGVideoView", "starToGetAllHlsInfo done and resume play ");
            videoView.playUrl(videoView.pendingUrl, videoView.pendingPosition);
        }

        // Cleared after playUrl, so the refetch playUrl may request returns early in
        // startFetchHlsInfo instead of starting another thread.
        videoView.gettingHlsInfo = false;

        videoView.sendHideLoading();
    }
}
