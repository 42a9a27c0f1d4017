/*
 * Downloads an HLS playlist with a GET request through RequestCenter. A response counts as valid
 * only if it holds the header, end-list and EXTINF markers. An invalid response or a request error
 * triggers a recursive retry with a higher attempt index. Once the index passes MAX_RETRY_COUNT,
 * the callback gets null. Starting from 0, this allows up to four requests, and the callback is
 * invoked once either way.
 */
package com.tencent.liveassistant.widget.player;

import android.app.Application;

import app.media.LiveLog;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.StringRequestCallback;
import network.request.GetRequest;

public class M3u8Fetcher {
    static final String TAG = M3u8Parser.TAG;
    static final int MAX_RETRY_COUNT = 3;

    /**
     * The marker strings are taken from M3u8Parser so the fetcher's validity check and the parser
     * use the same tags.
     */
    static final String M3U8_HEADER = M3u8Parser.M3U8_HEADER;
    static final  String X_TAG_PREFIX = M3u8Parser.X_TAG_PREFIX;
    static final  String END_LIST_TAG = M3u8Parser.END_LIST_TAG;
    static final  String EXTINF_TAG = M3u8Parser.EXTINF_TAG;

    public static void fetchContent(final Application application, final String url, final int tryIndex, final ContentCallback callback) {
        // The limit is checked before sending, so tryIndex 3 still makes a request and only
        // tryIndex 4 gives up.
        if (tryIndex > MAX_RETRY_COUNT) {
            LiveLog.warn(TAG, "getHttpM3U8Content  reach max tryIndex" + tryIndex + ",HttpRetryMaxCount=" + MAX_RETRY_COUNT);
            if (callback != null) {
                callback.onContent(null);
            }
            return;
        }

        GetRequest request = new GetRequest(url);
        RequestCenter.getInstance().executeRequest(request, new StringRequestCallback() {
            @Override
            public void onSuccess(String response) {
                // A playlist missing any of the three markers is treated like a failed request and
                // refetched, for example one without the end-list tag.
                if (!response.contains(M3U8_HEADER) || !response.contains(END_LIST_TAG)  || !response.contains(EXTINF_TAG)) {
                    M3u8Fetcher.fetchContent(application, url, tryIndex + 1, callback);
                } else {
                    LiveLog.debug(TAG, "getHttpM3U8Content onResponse get content! m3u8Url=" + url);
                    if (callback != null) {
                        callback.onContent(response);
                    }
                }
            }

            @Override
            public void onError(RequestException exception) {
                LiveLog.warn(TAG, "getHttpM3U8Content request error!");
                M3u8Fetcher.fetchContent(application, url, tryIndex + 1, callback);
            }
        });
    }

    interface ContentCallback {
        void onContent(String content);
    }

}
