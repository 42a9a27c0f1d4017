/*
 * Loads an HLS playlist through M3u8Fetcher and parses it. Parsing sums the EXTINF segment lengths
 * into a total duration and reads the first valid PROGRAM-DATE-TIME tag as the start time in Unix
 * seconds. The end time is the start plus the whole seconds of the duration. `load` runs
 * asynchronously: the fetch callback stores the content, runs `parseLines`, copies the results
 * into the given WonderfulMoment and reports them through ParseCallback. The instance fields hold
 * state between the fetch callback and `parseLines`; `reset` clears the URL, content, lines and
 * duration.
 */
package com.tencent.liveassistant.widget.player;

import android.app.Application;

import com.tencent.liveassistant.data.WonderfulMoment;

import app.media.LiveLog;
import app.util.HashUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class M3u8Parser {
    static final String TAG = "M3u8Parser";

    /**
     * Tags are matched with `contains`, so they are found anywhere in a line, not only at its
     * start.
     */
    static final String   M3U8_HEADER = "#EXTM3U";
    static final String X_TAG_PREFIX = "#EXT-X-";
    static final String END_LIST_TAG = "#EXT-X-ENDLIST";
    static final String EXTINF_TAG = "#EXTINF";
    static final String PROGRAM_DATE_TIME_TAG = "#EXT-X-PROGRAM-DATE-TIME";
    /**
     * The first ':' in a tag line ends the tag name and starts its value; the first ',' ends the
     * value.
     */
    static final char TIME_SEPARATOR = ':';
    static final char COMMA_SEPARATOR = ',';

    String url = null;
    String content = null;

    String[] lines;
    /**
     * Total of all EXTINF values that are at least 0.01.
     */
    float duration;
    /**
     * Set from the first PROGRAM-DATE-TIME line that parses to a positive value; stays as before
     * when none does.
     */
    long videoBeginTs;
    long videoEndTs;

    /**
     * Returns false only for null content or no lines; a playlist with no EXTINF or date tags
     * still returns true with a duration of 0.
     */
    private boolean parseLines() {
        if (content == null) {
            return false;
        }

        // With "\r\n" endings, splitting on "\r" leaves a leading "\n" on each later line; this is
        // harmless because every check below uses `contains`.
        lines = content.split("\r");
        // no "\r" found: the content uses plain "\n" line endings
        if (lines == null || lines.length <= 1) {
            lines = content.split("\n");
        }

        if (lines == null || lines.length == 0) {
            return false;
        }

        float durationTmp = 0;
        boolean hasTsBegin = false;
        float clipDuration = 0;
        for (int i =0; i < lines.length; i++) {
            // For "#EXTINF:9.5,title", parseDuration returns 9.5, which is added to the running
            // total.
            if (lines[i].contains(EXTINF_TAG)) {
                clipDuration = parseDuration(lines[i]);
                // Values under 0.01, including the 0 produced by an unreadable value, are logged
                // and left out of the sum.
                if (clipDuration < 0.01) {
                    LiveLog.warn(TAG, "parser clip duration error: clip i=" + i + ",clipDuration=" + clipDuration + ",totalDuration=" + durationTmp);
                } else {
                    durationTmp += clipDuration;
                }

                LiveLog.debug(TAG, "parser clip i=" + i + ",clipDuration=" + clipDuration + ",totalDuration=" + durationTmp);
            }

            // Once one timestamp parses above 0, later date tags are skipped; a tag that fails
            // gives 0, so the next one is tried.
            if (!hasTsBegin && lines[i].contains(PROGRAM_DATE_TIME_TAG)) {
                videoBeginTs = parseStartTs(lines[i]);
                if (videoBeginTs > 0 ) {
                    hasTsBegin = true;
                } else {
                    LiveLog.warn(TAG, "parser ts start time error: clip i=" + i + ",mM3u8Lines=" + lines[i]);
                }

            }
        }

        duration = durationTmp;
        // The cast drops the fraction. For example, three clips of 10.5 give a duration of 31.5,
        // so a begin of 1000 yields an end of 1031.
        videoEndTs = videoBeginTs + (long) duration;
        LiveLog.warn(TAG, "parser m3u8 done mDuration = " + duration + ",mVideoBeginTs=" + videoBeginTs + ",mVideoEndTs=" + videoEndTs);

        return true;
    }

    /**
     * Returns before the fetch finishes; all results arrive through `callback`, which gets `false`
     * and zeros if the fetcher gave up.
     */
    void load(Application application, final String url, ParseCallback callback, WonderfulMoment wonderfulMoment) {
        this.url = url;
        M3u8Fetcher.fetchContent(application, url, 0, new M3u8Fetcher.ContentCallback() {
            @Override
            public void onContent(String content) {
                if (content != null) {
                    M3u8Parser.this.content = content;
                    parseLines();

                    // The parsed values are written into the moment before the callback, so a
                    // listener can read them from either place.
                    wonderfulMoment.videoDuration = duration;
                    wonderfulMoment.videoBeginTs = videoBeginTs;
                    wonderfulMoment.videoEndTs = videoEndTs;

                    if (callback != null) {
                        callback.onParsed(true, wonderfulMoment.videoDuration, wonderfulMoment.videoBeginTs, wonderfulMoment.videoEndTs);
                    }
                } else if (callback != null) {
                    callback.onParsed(false, 0, 0, 0);
                }
            }
        });
    }

    void reset() {
        url = null;
        content = null;
        lines = null;
        duration = 0;
    }

    /**
     * Takes the text between the first ':' and the first ',', or to the end of the line if there
     * is no comma. For "#EXTINF:4.0," that is "4.0". If a comma comes before the colon, no text is
     * taken.
     */
    float parseDuration(String line) {
        float clipDuration = 0;
        if (line != null) {
            int digitStartIndex = line.indexOf(TIME_SEPARATOR);
            int digitEndIndex = line.indexOf(COMMA_SEPARATOR);
            String digitStr = null;

            LiveLog.debug(TAG, "getM3u8LineDigitFloat digitStartIndex=" + digitStartIndex + ",digitEndIndex=" + digitEndIndex);

            // `digitEndIndex <= 0` covers the -1 returned when the line has no comma.
            if (digitStartIndex > 0 && digitEndIndex > digitStartIndex) {
                digitStr = line.substring(digitStartIndex + 1, digitEndIndex);
            } else if (digitStartIndex > 0 && digitEndIndex <= 0) {
                digitStr = line.substring(digitStartIndex + 1);
            }

            clipDuration = HashUtils.toFloat(digitStr);
        }

        return clipDuration;
    }

    /**
     * Extracts the tag value the same way as parseDuration. It then parses a value containing 'T'
     * as an ISO-style date-time and returns it in Unix seconds; in every failure case it returns
     * 0.
     */
    private long parseStartTs(String line) {
        long timeTs = 0;
        String digitStr = null;

        if (line != null && line.contains(PROGRAM_DATE_TIME_TAG)) {
            int digitStartIndex = line.indexOf(TIME_SEPARATOR);
            int digitEndIndex = line.indexOf(COMMA_SEPARATOR);

            if (digitStartIndex > 0 && digitEndIndex > digitStartIndex) {
                digitStr = line.substring(digitStartIndex + 1, digitEndIndex);
            } else if (digitStartIndex > 0 && digitEndIndex <= 0) {
                digitStr = line.substring(digitStartIndex + 1);
            }

            LiveLog.debug(TAG, "getUnixTimeTsStart digitStartIndex=" + digitStartIndex + ",digitEndIndex=" + digitEndIndex + ",digitStr=" + digitStr);
        }

        // Values without a 'T' date-time separator are not parsed and give 0.
        if (digitStr != null && digitStr.contains("T")) {
            // Fractional seconds after ss are dropped, since the pattern has none and the result
            // is in whole seconds.
            digitStr = digitStr.replaceFirst("\\.\\d+", "");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ");
            try {
                // `getTime` is in milliseconds; dividing by 1000 gives seconds to match the
                // playlist durations.
                timeTs = dateFormat.parse(digitStr).getTime() / 1000;
            } catch (ParseException e) {
                LiveLog.warn(TAG, "getUnixTimeTsStart fail 1 digitStr="+ digitStr);
                e.printStackTrace();
            }
        } else {
            LiveLog.warn(TAG, "getUnixTimeTsStart fail 2 digitStr="+ digitStr);
        }

        LiveLog.debug(TAG, "getUnixTimeTsStart timeTs=" + timeTs);
        return timeTs;
    }

    interface ParseCallback {
        void onParsed(boolean success, float duration, long videoBeginTs, long videoEndTs);
    }
}
