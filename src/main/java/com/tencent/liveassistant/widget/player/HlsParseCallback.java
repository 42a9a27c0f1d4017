/*
 * Receives each playlist parse result for HlsInfoFetcher: under the fetcher's lock it counts the
 * result and wakes one waiting thread; result and videoDuration are only logged.
 */
package com.tencent.liveassistant.widget.player;

import app.media.LiveLog;

class HlsParseCallback implements M3u8Parser.ParseCallback {

    final HlsInfoFetcher fetcher;

    HlsParseCallback(HlsInfoFetcher parser) {
        fetcher = parser;
    }

    @Override
    public void onParsed(boolean result, float videoDuration, long startTime, long endTime) {
        synchronized (fetcher.lock) {
            try {
                fetcher.haveParserCount++;
                // Wakes the fetcher's lock.wait(200) early so waitForParse moves on before its
                // timeout.
                fetcher.lock.notify();
            } catch (Exception ex) {
                LiveLog.warn("QGVideoView",
                        ex, new Object[0]);
            }
        }
        LiveLog.debug("QGVideoView", "starToGetAllHlsInfo onParser"
                + " result=" + result
                + (",videoDuration=" + videoDuration)
                + (",needParserCount=" + fetcher.needParserCount)
                + (",haveParserCount=" + fetcher.haveParserCount)
        );
        if (fetcher.haveParserCount == fetcher.needParserCount) {
            LiveLog.debug("QGVideoView", "starToGetAllHlsInfo onParser done !!!");
        }
    }

}
