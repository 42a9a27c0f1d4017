/*
 * A RelativeLayout video widget that plays a list of moments back to back as one timeline, in all,
 * single or edit mode, mapping a position on that timeline to a moment and an offset inside it.
 * Moment durations are loaded on a background thread by HlsInfoFetcher; play requests made before
 * that finishes are kept in pendingUrl and pendingPosition and replayed when it ends. Player
 * events arrive in onStateChanged, which moves on to the next moment when one ends. View updates
 * are posted as handler messages and applied in handleMessage.
 */
package com.tencent.liveassistant.widget.player;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.WonderfulMoment;
import com.tencent.liveassistant.playback.MomentPlayer;

import app.media.LiveLog;

import java.util.ArrayList;
import java.util.List;

public class QGVideoView extends RelativeLayout implements MomentPlayer, VideoPlayerHolder.StateListener, Handler.Callback, SeekBar.OnSeekBarChangeListener {

    private static final String TAG = "QGVideoView";
    /**
     * formatTime uses the hour form only when the value reaches 3600 seconds.
     */
    private static final String TIME_FORMAT_HMS = "%02d:%02d:%02d";
    private static final String TIME_FORMAT_MS = "%02d:%02d";

    /**
     * Handler message codes; HlsInfoFetcher sends the literal 1, which is MSG_PROGRESS. These are
     * separate from the event numbers onStateChanged receives.
     */
    private final int MSG_PROGRESS = 1;
    private final int MSG_RESET_PROGRESS = 2;
    private final int MSG_SHOW_LOADING = 3;
    private final int MSG_HIDE_LOADING = 4;
    private final int MSG_UPDATE_PLAY_ICON = 5;
    private final int MSG_PROGRESS_REFRESH = 6;
    private final int MSG_SHOW_RETRY = 7;
    private final int MSG_HIDE_RETRY = 8;
    private final int NO_POSITION = -1;

    /**
     * MODE_ALL walks allMoments and MODE_EDIT walks editMoments as one timeline; MODE_SINGLE uses
     * the current moment alone and has no timeline mapping.
     */
    private final int MODE_ALL = 1;
    private final int MODE_SINGLE = 2;
    private final int MODE_EDIT = 3;

    private View controlsView;
    private ImageView playPauseButton;
    private SeekBar seekBar;
    private TextView currentTimeView;
    private TextView durationView;
    private View loadingView;
    private View retryView;
    private View rootView;

    /**
     * Built with this view as its Callback, so every message is handled by handleMessage on the
     * looper of the thread that ran init.
     */
    Handler handler;

    int playMode = MODE_EDIT;


    private VideoPlayerHolder playerHolder;
    MomentListener playerListener;

    /**
     * Set only while the user drags; onStopTrackingTouch reads the seek bar's progress instead.
     */
    private int targetSeek;

    WonderfulMoment currentMoment = null;

    /**
     * Sum of allMoments durations truncated to int; setMoments resets it to 0 and only
     * updateAllDuration, called at the end of a fetch, fills it again.
     */
    int totalVideoDuration;

    private int editVideoDuration;

    /**
     * Read by the fetch thread while it runs, as well as by the methods of this view.
     */
    ArrayList<WonderfulMoment> allMoments = new ArrayList<>();

    /**
     * Edit list in play order: built by setMoments, trimmed by isMomentStopped and appended to by
     * isMomentPlayed.
     */
    ArrayList<WonderfulMoment> editMoments = new ArrayList<>();

    /**
     * Checked by HlsInfoFetcher before each load; isPaused clears it to stop a running fetch.
     */
    boolean fetchActive = true;

    /**
     * While false, playUrl only records the request and sets pendingPlay.
     */
    boolean hlsInfoReady = false;

    /**
     * Once set, no shown code clears it, not even setMoments, so later checks return true without
     * rescanning.
     */
    boolean allHlsInfoOk = false;

    /**
     * Guards startFetchHlsInfo against starting a second fetch thread while one is running.
     */
    boolean gettingHlsInfo = false;

    /**
     * With pendingUrl, tells the fetcher to call playUrl when it finishes; pause and stop clear it
     * so a late fetch does not start playback.
     */
    boolean pendingPlay = false;

    /**
     * Last URL and start position handed to playUrl, also replayed by the retry button.
     */
    String pendingUrl = null;

    int pendingPosition = 0;

    /**
     * Created once and reused; each fetch starts a new Thread on the same instance, which resets
     * its counters in run.
     */
    Runnable fetcher;

    public QGVideoView(Context context) {
        super(context);
        init(context);
    }

    public QGVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public QGVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public QGVideoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public void setPlayerListener(MomentListener playerListener) {
        this.playerListener = playerListener;
    }

    /**
     * Replaces all children with the view from playerHolder.createView, so playerHolder must exist
     * first. The play button pauses when playing, resumes a started player, and otherwise starts
     * the edit list from its first moment through prepare.
     */
    private void initViews(Context context) {
        removeAllViews();
        rootView = playerHolder.createView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        addView(rootView, layoutParams);
        controlsView = rootView.findViewById(R.id.video_cotrol);
        playPauseButton = (ImageView) rootView.findViewById(R.id.qgvideo_pause_play);
        seekBar = (SeekBar) rootView.findViewById(R.id.qgvideo_seek_bar);
        currentTimeView = (TextView) rootView.findViewById(R.id.qgvideo_current);
        durationView = (TextView) rootView.findViewById(R.id.qgvideo_duration);
        loadingView = rootView.findViewById(R.id.qgvideo_loading_layout);
        retryView = rootView.findViewById(R.id.qvideo_retry);
        currentTimeView.setText(formatTime(0));
        durationView.setText(formatTime(0));
        seekBar.setOnSeekBarChangeListener(this);
        playPauseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playerHolder != null && playerHolder.isActuallyPlaying()) {
                    playPauseButton.setImageResource(R.drawable.video_control_icon_play);
                    pause();
                } else {
                    playPauseButton.setImageResource(R.drawable.video_control_icon_pause);
                    if (playerHolder.isStarted()) {
                        resume();
                    } else {
                        prepare();
                    }
                }
            }
        });
        retryView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                playUrl(pendingUrl, pendingPosition);
            }
        });
    }


    /**
     * playerHolder is created before initViews because initViews builds the layout through it.
     */
    private void init(Context context) {
        setGravity(Gravity.CENTER);
        playerHolder = new VideoPlayerHolder();
        initViews(context);
        initHandler(context);
        playerHolder.setupPlayer(context, this);
    }

    private void initHandler(Context context) {
        handler = new Handler(this);
    }

    /**
     * Null or empty input is ignored and the previous lists stay. With defaultSelect true only
     * moments flagged isDefautSelected go to editMoments, with false all do; for A flagged and B
     * not, that is [A] versus [A, B]. The edit duration uses whatever durations the moments
     * already carry, and clearing gettingHlsInfo lets the fetch start a new thread.
     */
    @Override
    public void setMoments(List<WonderfulMoment> moments, boolean defaultSelect) {
        if (moments == null || moments.size() == 0) {
            return;
        }

        allMoments.clear();

        allMoments.addAll(moments);

        totalVideoDuration = 0;

        hlsInfoReady = false;

        pendingPlay = false;

        gettingHlsInfo = false;

        editMoments.clear();

        for (WonderfulMoment moment : moments) {
            if (moment.isDefautSelected || !defaultSelect) {
                editMoments.add(moment);
            }
        }
        updateEditDuration();
        fetchActive = true;
        currentMoment = moments.get(0);
        startFetchHlsInfo();
    }

    /**
     * Index of the first moment with that id, or -1.
     */
    private int getMomentIndex(long id, ArrayList<WonderfulMoment> moments) {
        int len = moments.size();
        for (int i = 0; i < len; i++) {
            WonderfulMoment moment = moments.get(i);
            if (moment.id == id) {
                return i;
            }
        }
        return -1;
    }

    private boolean hideControls() {
        if (controlsView != null) {
            controlsView.setVisibility(GONE);
        }
        return false;
    }

    private boolean showControls() {
        if (controlsView != null) {
            controlsView.setVisibility(VISIBLE);
        }
        return false;
    }

    /**
     * Adds the durations of the moments before currentMoment in the active list to the player's
     * progress. Each += truncates to int: progress 4 with earlier durations 10.5 and 20.7 gives
     * 14, then 34. If currentMoment is not in the list, all durations are added. MODE_SINGLE
     * returns the raw progress.
     */
    private int getFakeCurrentPosition() {
        if (currentMoment == null) {
            return 0;
        }
        int current = playerHolder != null ? playerHolder.getCurrentProgress() : 0;
        int position = current;
        WonderfulMoment momentItem;
        int n;
        int i;
        if (playMode == MODE_ALL) {
            n = allMoments.size();
            for (i = 0; i < n; i++) {
                momentItem = allMoments.get(i);
                if (currentMoment.equals(momentItem)) {
                    break;
                }
                position += momentItem.videoDuration;
            }
        } else if (playMode == MODE_EDIT) {
            n = editMoments.size();
            for (i = 0; i < n; i++) {
                momentItem = editMoments.get(i);
                if (currentMoment.equals(momentItem)) {
                    break;
                }
                position += momentItem.videoDuration;
            }
        }
        LiveLog.debug(TAG, "getFakeCurrentPosition "
                + "mCurrentPlayMoment id=" + currentMoment.id
                + ",mPlayMode=" + playMode
                + ",current=" + current
                + ",fakePosition="+position);

        return position;
    }

    /**
     * Timeline length for the mode: a list total, or the current moment's duration truncated to
     * int.
     */
    private int getFakeDuration() {
        if (currentMoment == null) {
            return 0;
        }
        int videoDuration = 0;
        switch (playMode) {
            case MODE_ALL:
                videoDuration = totalVideoDuration;
                break;
            case MODE_SINGLE:
                videoDuration = (int) currentMoment.videoDuration;
                break;
            case MODE_EDIT:
                videoDuration = editVideoDuration;
                break;
            default:
                break;
        }
        LiveLog.debug(TAG, "getFakeDuration videoDuration="+videoDuration
                +",mPlayMode="+playMode
                +",mCurrentPlayMoment="+currentMoment
        );
        return videoDuration;
    }

    /**
     * Returns false, so Handler's own handleMessage also runs; the Handler base class leaves it
     * empty.
     */
    @Override
    public boolean handleMessage(Message msg) {
        LiveLog.debug(TAG, "handleMessage msg.what=" + msg.what);

        switch (msg.what) {
            case MSG_PROGRESS:
            case MSG_PROGRESS_REFRESH:
                int position = getFakeCurrentPosition();
                int duration = getFakeDuration();

                if (currentTimeView != null) {
                    currentTimeView.setText(formatTime(position));
                }

                if (durationView != null) {
                    durationView.setText(formatTime(duration));
                }

                if (seekBar != null) {
                    // The max is set before the progress because SeekBar clamps progress to the
                    // current max.
                    seekBar.setMax(duration);
                    seekBar.setProgress(position);
                }
                break;

            case MSG_RESET_PROGRESS:
                if (playPauseButton != null) {
                    playPauseButton.setImageResource(R.drawable.video_control_icon_play);
                }
                if (seekBar != null) {
                    seekBar.setProgress(0);
                }
                if (currentTimeView != null) {
                    currentTimeView.setText(formatTime(0));
                }
                if (loadingView != null && loadingView.getVisibility() == VISIBLE) {
                    loadingView.setVisibility(GONE);
                }
                break;
            case MSG_SHOW_LOADING:
                if (loadingView != null) {
                    if (loadingView.getVisibility() != VISIBLE) {
                        LiveLog.debug(TAG, "handleMessage show loading xx");
                        loadingView.setVisibility(VISIBLE);
                        //防止这个界面在第一次加载的时候被点击事件穿透
                        if (!hlsInfoReady) {
                            loadingView.setClickable(true);
                        }
                    }
                }
                break;
            case MSG_HIDE_LOADING:
                if (loadingView != null) {
                    loadingView.setVisibility(GONE);
                    // Clickability is dropped only after the first fetch, so the loading view
                    // keeps taking taps until durations are ready.
                    if (hlsInfoReady) {
                        loadingView.setClickable(false);
                    }
                }
                break;
            case MSG_SHOW_RETRY:
                if (retryView != null) {
                    retryView.setVisibility(VISIBLE);
                }
                break;
            case MSG_HIDE_RETRY:
                if (retryView != null) {
                    retryView.setVisibility(GONE);
                }
                break;
            case MSG_UPDATE_PLAY_ICON:
                if (playPauseButton != null) {
                    boolean update = false;
                    // pause sends 2, so the icon then reflects isVideoPlaying when the message is
                    // handled, not when it was sent.
                    switch (msg.arg1) {
                        case 1:
                            update = true;
                            break;
                        default:
                            update = isVideoPlaying();
                            break;
                    }
                    if (update) {
                        playPauseButton.setImageResource(R.drawable.video_control_icon_pause);
                    } else {
                        playPauseButton.setImageResource(R.drawable.video_control_icon_play);
                    }
                }
                break;
            default:
                LiveLog.warn(TAG, "handleMessage unhandle message! msg.what=" + msg.what);
                break;
        }
        return false;
    }

    public void showRetryMessage() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_SHOW_RETRY);
        }
    }

    /**
     * 3725 gives hour 1, minutes 125 / 60 = 2 and seconds 5, so "01:02:05"; 125 gives "02:05".
     */
    private String formatTime(long seconds) {
        String timeStr = null;
        long hour = seconds / 3600;
        if (hour > 0) {
            timeStr = String.format(TIME_FORMAT_HMS, hour, (seconds % 3600) / 60, (seconds % 60));
        } else {
            timeStr = String.format(TIME_FORMAT_MS, (seconds % 3600) / 60, (seconds % 60));
        }
        return timeStr;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        LiveLog.debug(TAG, "onProgressChanged fromUser=" + fromUser + ",progress=" + progress);
        if (fromUser) {
            targetSeek = progress;
            currentTimeView.setText(formatTime(targetSeek));
        }
    }

    /**
     * Pauses while the thumb is dragged; onStopTrackingTouch resumes or restarts playback.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        if (playerHolder != null) {
            playerHolder.pause();
        }
    }

    /**
     * On success the loading view stays until onStateChanged gets event 3, 4 or 5. On failure,
     * such as in MODE_SINGLE where no moment is mapped, loading is hidden and the current moment
     * resumes without seeking.
     */
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        LiveLog.debug(TAG, "onStopTrackingTouch  mCurrentVideoTargeSeek=" + targetSeek);
        int seekPosition = seekBar.getProgress();
        sendShowLoading();
        sendPlayStateMessage(1);
        if (!seekToPosition(seekPosition)) {
            sendHideLoading();
            resume();
        }
    }

    public void sendShowLoading() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_SHOW_LOADING);
        }
    }

    public void sendHideLoading() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_HIDE_LOADING);
        }
    }

    public void sendHideRetry() {
        if (handler != null) {
            handler.sendEmptyMessage(MSG_HIDE_RETRY);
        }
    }

    // 1 shows the pause icon, any other value follows the player state
    private void sendPlayStateMessage(int msgType) {
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, MSG_UPDATE_PLAY_ICON, msgType, 0));
        }
    }

    /**
     * Each call that passes the guard starts a new thread on the shared fetcher.
     */
    private void startFetchHlsInfo() {
        if (gettingHlsInfo) {
            LiveLog.info(TAG, "starToGetAllHlsInfo mIsGettingM3u8Info == true ,return ");
            return;
        }
        if (fetcher != null) {
            new Thread(fetcher).start();
        } else {
            fetcher = new HlsInfoFetcher(this);
            new Thread(fetcher).start();
        }
    }

    /**
     * False while any moment's duration is below 0.01; an empty allMoments returns true and
     * latches allHlsInfoOk.
     */
    final boolean checkAllHlsInfo() {
        if (allHlsInfoOk) {
            return true;
        }
        int size = allMoments.size();
        for (int i = 0; i < size; i++) {
            WonderfulMoment moment = allMoments.get(i);
            if (moment.videoDuration < 0.01) {
                return false;
            }
        }
        allHlsInfoOk = true;
        return true;
    }


    /**
     * Event 2 moves to the next moment in the active list, 5 shows retry, 1 refreshes progress,
     * and 3 and 4 hide loading.
     */
    @Override
    public void onStateChanged(int envent) {
        LiveLog.debug(TAG, "player onEnvent =" + envent
                + ",mPlayMode=" + playMode
                + ",mCurrentPlayMoment=" + currentMoment
        );
        switch (envent) {
            case 5:
                // playback error
                sendHideLoading();
                showRetryMessage();

                break;

            case 2:
                // playback reached the end of the current moment
                boolean playrtn = false;
                // In MODE_SINGLE, or when the ended moment is last or not found, playrtn stays
                // false. The reset message then also hides the loading view shown just above.
                if (playMode == MODE_ALL || playMode == MODE_EDIT) {

                    sendShowLoading();

                    if (currentMoment == null) {
                        LiveLog.warn(TAG, "onEnvent error mCurrentPlayMoment == null");
                    }

                    WonderfulMoment nextMoment = null;
                    if (currentMoment != null && playMode == MODE_ALL) {
                        nextMoment = getNextMoment(currentMoment.id , allMoments);
                    }
                    if (currentMoment != null && playMode == MODE_EDIT) {
                        nextMoment = getNextMoment(currentMoment.id,editMoments);
                    }
                    if (nextMoment != null) {
                        playrtn = true;
                        currentMoment = nextMoment;
                        playUrl(nextMoment.videoUrl, 0);
                    }

                }
                if (handler != null && !playrtn) {
                    handler.sendEmptyMessage(MSG_RESET_PROGRESS);
                    if (playerListener != null) {
                        // Fired only when playback did not move on to another moment.
                        playerListener.onMoment(2, currentMoment);
                    }
                }
                break;

            case 3:
                sendHideLoading();
                if (playerListener != null) {
                    playerListener.onMoment(3, currentMoment);
                }
                break;

            case 1:
                if (handler != null) {
                    handler.sendEmptyMessage(MSG_PROGRESS);
                }
                break;

            case 4:
                sendHideLoading();
                break;
            default:
                LiveLog.warn(TAG, "player unhandle envent =" + envent);
                break;
        }
    }

    @Override
    public boolean pause() {
        LiveLog.info(TAG, "pause");
        pendingPlay = false;
        sendPlayStateMessage(2);
        if (playerHolder != null) {
            playerHolder.pause();
        }
        return false;
    }

    @Override
    public boolean isPaused() {
        LiveLog.info(TAG, "stopPlay");
        fetchActive = false;
        pendingPlay = false;
        if (playerHolder != null) {
            return playerHolder.destroy();
        }
        allMoments.clear();
        editMoments.clear();
        return false;
    }

    /**
     * Sets the pause icon before resuming, whatever the player's result.
     */
    public boolean resume() {
        LiveLog.info(TAG, "resume");
        sendPlayStateMessage(1);
        if (playerHolder != null) {
            return playerHolder.resume();
        }
        return false;
    }


    @Override
    public boolean stop(boolean deleteFile) {
        LiveLog.info(TAG, "stop");
        pendingPlay = false;
        if (playerHolder != null) {
            return playerHolder.stop(deleteFile);
        }
        return false;
    }

    @Override
    public void setDuration(long momentId) {
        playMode = MODE_SINGLE;
        currentMoment = findAllMoment(momentId);
        if (currentMoment != null) {
            showControls();
            playUrl(currentMoment.videoUrl, 0);
        } else {
            LiveLog.warn(TAG, "startPlaySingle error 1");
        }
    }

    @Override
    public void prepare() {
        playMode = MODE_EDIT;
        if (editMoments.size() == 0) {
            LiveLog.warn(TAG, "startPlayAll list size = 0");
            currentMoment = null;
            return;
        }
        currentMoment = editMoments.get(0);
        if (currentMoment != null) {
            showControls();
            playUrl(currentMoment.videoUrl, 0);
        } else {
            LiveLog.warn(TAG, "startPlayAll error 1");
        }
    }

    @Override
    public void seekTo(long editMomentId) {
        playMode = MODE_EDIT;
        if (editMoments.size() == 0) {
            LiveLog.warn(TAG, "startPlayList list size = 0");
            currentMoment = null;
            return;
        }
        currentMoment = findEditMoment(editMomentId);
        if (currentMoment != null) {
            LiveLog.debug(TAG, "startPlayList id=" + editMomentId + ",mCurrentPlayMoment" + currentMoment);
            showControls();
            playUrl(currentMoment.videoUrl, 0);
        } else {
            LiveLog.warn(TAG, "startPlayList error 1");
        }
    }

    /**
     * Always records the request first, so retry and the fetcher's resume both use it. Once ready
     * it starts the player; if any duration is still missing it asks for another fetch, which the
     * gettingHlsInfo guard drops while one runs.
     */
    public void playUrl(String url, int startPosition) {
        pendingUrl = url;
        pendingPosition = startPosition;
        if (!hlsInfoReady) {
            LiveLog.warn(TAG, "mHaveGetAllM3u8Info == false,playUrl do nothing but save the info url=" + url);
            pendingPlay = true;
        } else {
            sendHideRetry();
            if (playerHolder != null) {
                LiveLog.debug(TAG, "playUrl url=" + url);
                sendPlayStateMessage(1);
                sendShowLoading();
                playerHolder.startPlay(url, startPosition);
            } else {
                LiveLog.warn(TAG, "playUrl error 2");
            }
            if (!checkAllHlsInfo()) {
                LiveLog.info(TAG, "checkAllHlsInfoGetOk == false,starToGetAllHlsInfo");
                startFetchHlsInfo();
            }
        }
    }

    @Override
    public boolean isMomentStopped(long momentId) {
        WonderfulMoment moment = null;
        LiveLog.debug(TAG, "deleteWonderfulMoment start id=" + momentId + ",size=" + editMoments.size()
                + ",mEditVideoDuration=" + editVideoDuration
        );
        boolean isCurrent = false;
        for (WonderfulMoment item : editMoments) {
            if (item.id == momentId) {
                isCurrent = true;
                moment = item;
                break;
            }
        }
        if (!isCurrent) {
            return false;
        }
        editMoments.remove(moment);
        updateEditDuration();
        LiveLog.debug(TAG, "deleteWonderfulMoment done id=" + momentId + ",size=" + editMoments.size()
                + ",mEditVideoDuration=" + editVideoDuration
        );
        return true;
    }

    @Override
    public boolean isMomentPlayed(long momentId) {
        WonderfulMoment atom = null;
        LiveLog.debug(TAG, "addWonderfulMoment start id=" + momentId + ",size=" + editMoments.size()
                + ",mEditVideoDuration=" + editVideoDuration
        );
        boolean isExist = false;
        for (WonderfulMoment item : allMoments) {
            if (item.id == momentId) {
                atom = item;
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            return false;
        }
        isExist = false;
        for (WonderfulMoment item : editMoments) {
            if (item.id == momentId) {
                isExist = true;
            }
        }
        if (!isExist) {
            editMoments.add(atom);
            updateEditDuration();
            LiveLog.debug(TAG, "addWonderfulMoment end id=" + momentId + ",size=" + editMoments.size()
                    + ",mEditVideoDuration=" + editVideoDuration
            );
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean isPlaying() {
        return isVideoPlaying();
    }

    public boolean isVideoPlaying() {
        if (playerHolder != null) {
            return playerHolder.isActuallyPlaying();
        }
        return false;
    }

    public boolean containsEditMoment(long momentId) {
        int len = editMoments.size();
        for (int i = 0; i < len; i++) {
            WonderfulMoment moment = editMoments.get(i);
            if (moment.id == momentId) {
                return true;
            }
        }
        return false;
    }

    /**
     * MODE_SINGLE maps no moment, so seekToPosition returns false in that mode.
     */
    private WonderfulMoment getMomentByPosition(long seekTime) {
        LiveLog.debug(TAG, "getMomentByPositionPlay seekTime=" + seekTime);
        WonderfulMoment moment = null;
        switch (playMode) {
            case MODE_ALL:
                moment = getMomentByFakeTime(seekTime, allMoments);
                break;

            case MODE_SINGLE:
                break;
            case MODE_EDIT:
                moment = getMomentByFakeTime(seekTime, editMoments);
                break;
            default:
                break;
        }
        return moment;
    }

    /**
     * Moment after the one with this id, or null when the id is missing or last.
     */
    private WonderfulMoment getNextMoment(long momentId,ArrayList<WonderfulMoment> moments) {
        WonderfulMoment nextMoment = null;

        if (moments != null && moments.size() != 0) {
            int n = moments.size();
            int index = getMomentIndex(momentId, moments);
            LiveLog.debug(TAG, ("getNextMomentIndexById momentSize=" + n)
                    + (",id=" + momentId)
                    + (",getMomentIndexById index=" + index)
            );
            if (index >= 0 && index + 1 < n) {
                nextMoment = moments.get(index + 1);
            }
        }
        return nextMoment;
    }

    /**
     * Sums the durations before the matching moment as a float and truncates once: 10.5 and 20.7
     * give 31. If the id is missing, the sum of all durations is returned.
     */
    private int getPlayStartTime(long momentId, ArrayList<WonderfulMoment> moments) {
        float startTime = 0;
        int n = moments.size();
        boolean isFound = false;
        for (int i = 0; i < n; i++) {
            WonderfulMoment moment = moments.get(i);
            if (moment.id == momentId) {
                isFound = true;
                LiveLog.debug(TAG, "getMomentPlayStartTimeById done !"
                        + " id =" + momentId
                        + (",momnet=" + moment)
                );
                break;
            }
            startTime += moment.videoDuration;
        }
        if (isFound) {
            return (int) startTime;
        } else {
            LiveLog.debug(TAG, "getMomentByFakeTime fail !"
                    + " startPosition =" + startTime
            );
            return (int) startTime;
        }
    }


    private WonderfulMoment findAllMoment(long momentId) {
        int len = allMoments.size();
        for (int i = 0; i < len; i++) {
            WonderfulMoment moment = allMoments.get(i);
            if (moment.id == momentId) {
                return moment;
            }
        }
        return null;
    }

    private WonderfulMoment findEditMoment(long momentId) {
        int len = editMoments.size();
        for (int i = 0; i < len; i++) {
            WonderfulMoment moment = editMoments.get(i);
            if (moment.id == momentId) {
                return moment;
            }
        }
        return null;
    }

    /**
     * Splits a timeline position into a moment and a local offset. With edit durations 10, 20 and
     * 15, position 25 maps to the second moment with start 10, so offset 15. Another moment is
     * started at that offset and becomes current; the same moment seeks and resumes. Returns false
     * when nothing is mapped, such as position 45 here or MODE_SINGLE.
     */
    private boolean seekToPosition(int seekPosition) {
        LiveLog.debug(TAG, "seekTo seekPosition=" + seekPosition);
        if (currentMoment == null) {
            LiveLog.warn(TAG, "seekTo error ,please set currentmoment before seek!!!");
            return false;
        }

        if (playerHolder == null) {
            LiveLog.warn(TAG, "seekTo error ,please set init playHolder before seek!!!");
            return false;
        }
        WonderfulMoment moment = getMomentByPosition(seekPosition);
        if (moment != null && moment.videoUrl != null) {
            int newSeekPosition = 0;
            int startTime = 0;
            switch (playMode) {
                case MODE_ALL:
                    startTime = getPlayStartTime(moment.id, allMoments);
                    newSeekPosition = seekPosition - startTime;
                    break;
                case MODE_EDIT:
                    startTime = getPlayStartTime(moment.id, editMoments);
                    newSeekPosition = seekPosition - startTime;
                    break;
                case MODE_SINGLE:
                    break;
            }
            LiveLog.debug(TAG, "seekTo newSeekPosition = " + newSeekPosition + ",moment=" + moment);
            if (!currentMoment.equals(moment)) {
                currentMoment = moment;
                playerHolder.startPlay(moment.videoUrl, newSeekPosition);
            } else {
                playerHolder.seekTo(newSeekPosition);
                playerHolder.resume();
            }
        } else {
            LiveLog.warn(TAG, "seekTo error can not find right moment to seek!!!"
                    + (" seekposition=" + seekPosition)
                    + (",moment=" + moment)
            );
            return false;
        }

        return true;
    }

    /**
     * Returns the first moment whose running end exceeds the position, so the comparison is
     * strict: with a first duration of 10, position 10 falls in the second moment. A position at
     * or past the total returns null.
     */
    private WonderfulMoment getMomentByFakeTime(long fakeSeekTime, ArrayList<WonderfulMoment> moments) {
        long startPosition = 0;
        int n = moments.size();
        boolean isFound = false;
        WonderfulMoment moment = null;
        for (int i = 0; i < n; i++) {
            moment = moments.get(i);

            startPosition += moment.videoDuration;
            if (startPosition > fakeSeekTime) {
                isFound = true;
                LiveLog.debug(TAG, "getMomentByFakeTime done !"
                        + " fakeSeekTime =" + fakeSeekTime
                        + (",momnet=" + moment)
                );
                break;
            }
        }

        if (isFound) {
            return moment;
        } else {
            LiveLog.debug(TAG, "getMomentByFakeTime fail !"
                    + " fakeSeekTime =" + fakeSeekTime
            );
        }

        return null;
    }

    /**
     * Float sum truncated once; moments not yet fetched add their current duration, which can be
     * zero.
     */
    final void updateAllDuration() {
        float videoDuration = 0;
        int n = allMoments.size();
        for (int i = 0; i < n; i++) {
            videoDuration += allMoments.get(i).videoDuration;
        }
        totalVideoDuration = (int) videoDuration;
        LiveLog.debug(TAG, "updateAllDuration editSize=" + n
                + ",videoDuration=" + videoDuration
                + ",mTotalVideoDuration=" + totalVideoDuration
        );
    }

    final void updateEditDuration() {
        float videoDuration = 0;
        int n = editMoments.size();
        for (int i = 0; i < n; i++) {
            videoDuration += editMoments.get(i).videoDuration;
        }
        editVideoDuration = (int) videoDuration;
        LiveLog.debug(TAG, "updateEditDuration editSize=" + n
                + ",videoDuration=" + videoDuration
                + ",mEditVideoDuration=" + editVideoDuration
        );
    }

    /**
     * Restarts edit playback from the first edit moment; when the list is empty it stops without
     * deleting the file and hides the controls.
     */
    public boolean restartPlayList() {
        if (editMoments.size() > 0) {
            seekTo(editMoments.get(0).id);
            return true;
        } else {
            stop(false);
            hideControls();
            LiveLog.warn(TAG, "restartPlayList error ,edit size == 0");
            return false;
        }
    }

    public int getEditItemSize() {
        return editMoments.size();
    }

}
