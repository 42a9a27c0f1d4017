/*
 * Previews a recorded video whose path and size come from intent extras. A VideoView is added to
 * the container, sized to the screen width for landscape video or to a fixed height for portrait
 * video. The first onResume loads the file, and the play image starts playback. After that,
 * handler messages on the main looper hide the controller after five seconds and refresh the seek
 * bar about once a second while playing. Each resume also counts the .mp4 files in the video's
 * folder and shows the folder path when there are any. Back always goes to the main activity.
 */
package com.tencent.liveassistant.activity;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.util.ActivityUtils;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.AssistantReportUtil;

import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;

import java.io.File;
import java.util.Formatter;
import java.util.Locale;

public class VideoRecordPreviewActivity extends TitleBarActivity
		implements View.OnClickListener, Handler.Callback,
		SeekBar.OnSeekBarChangeListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

	private static final String LOG_TAG = "VideoRecordPreviewActivity";
	/**
	 * Main-looper handler that uses this activity's handleMessage for both message types.
	 */
	private Handler mHandler = new Handler(Looper.getMainLooper(), this);
	private VideoView mVideoView;
	private ImageView mPlayImage;
	private View mControllerView;
	private ImageView mIconPlay;
	private TextView mProgressText;
	private TextView mLengthText;
	private SeekBar mSeekBar;
	/**
	 * Tracks whether the controller bar is visible, so showController and hideController do
	 * nothing when it is already in the wanted state.
	 */
	private boolean mControllerShown;
	/**
	 * True while the user drags the seek bar; it stops the progress loop from fighting the drag.
	 */
	private boolean mTracking;
	private static final int MSG_HIDE_CONTROLLER = 1;
	private static final int MSG_UPDATE_PROGRESS = 2;
	private static final long CONTROLLER_TIMEOUT_MS = 5000;
	/**
	 * Shared buffer for mFormatter; formatTime empties it before each use.
	 */
	private StringBuilder mFormatBuilder;
	private Formatter mFormatter;
	private TextView mSavePathText;
	private View mPathTipView;
	private String mVideoPath;
	private String mVideoDir;
	private TextView mVideoNumText;
	/**
	 * Only the first onResume sets the video URI; later resumes just hide the play image and show
	 * the controller.
	 */
	private boolean mFirstResume = true;
	private int mVideoWidth;
	private int mVideoHeight;
	/**
	 * Records in onPause whether the video was playing; onResume only logs it.
	 */
	private boolean mPausedPlay;
	/**
	 * Set in onResume from whether the file exists; the play image refuses to start playback while
	 * it is false.
	 */
	private boolean mVideoReady;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		LiveLog.info(LOG_TAG, "onCreate");
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_record_preview);
		setTitle(R.string.title_activity_video_record_preview);
		initViews();
		AssistantReportUtil.reportEvent(new ReportEvent("100090101"));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		LiveLog.info(LOG_TAG, "onDestroy");
		if (mVideoView != null) {
			mVideoView.setOnCompletionListener(null);
			mVideoView.setOnErrorListener(null);
		}
	}

	private void initViews() {
		Intent intent = getIntent();
		mVideoPath = intent.getStringExtra("KeyVideoPath");
		mVideoWidth = intent.getIntExtra("KeyVideoWidth", 0);
		mVideoHeight = intent.getIntExtra("KeyVideoHeight", 0);
		LinearLayout container = findViewById(R.id.container_video);
		container.setOnClickListener(this);

		mVideoView = new VideoView(LiveAssistantApplication.getInstance());
		ViewGroup.LayoutParams videoParams;
		DisplayMetrics realMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(realMetrics);
		if (mVideoWidth > mVideoHeight) {
			// landscape video: fit screen width, scale container height accordingly
			int i = (mVideoHeight * realMetrics.widthPixels) / mVideoWidth;
			ViewGroup.LayoutParams containerParams = container.getLayoutParams();
			containerParams.width = realMetrics.widthPixels;
			containerParams.height = i;
			container.setLayoutParams(containerParams);
			videoParams = new ViewGroup.LayoutParams(realMetrics.widthPixels, i);
		} else {
			// appropriate video height, calculate video width
			int v = (int) getResources().getDimension(R.dimen.default_video_height);
			// Width keeps the aspect ratio at the fixed height v, for example a 720x1280 video
			// with v = 640 gives 720*640/1280 = 360.
			int h = (mVideoWidth * v / mVideoHeight);
			videoParams = new ViewGroup.LayoutParams(h, v);
		}

		container.addView(mVideoView, videoParams);
		mVideoView.setOnCompletionListener(this);
		mVideoView.setOnErrorListener(this);

		mPlayImage = findViewById(R.id.img_play);
		mPlayImage.setOnClickListener(this);

		mControllerView = findViewById(R.id.container_video_controller);
		mIconPlay = findViewById(R.id.icon_play);
		mIconPlay.setOnClickListener(this);

		mProgressText = findViewById(R.id.txt_play_progress);
		mLengthText = findViewById(R.id.txt_video_length);

		mSeekBar = findViewById(R.id.play_seek_bar);
		mSeekBar.setProgress(0);
		// With a maximum of 1000, seek bar progress is thousandths of the duration.
		mSeekBar.setMax(1000);
		mSeekBar.setOnSeekBarChangeListener(this);

		// by default, dismiss video controller bar
		mControllerView.setVisibility(View.GONE);

		mSavePathText = findViewById(R.id.txt_save_path);
		mPathTipView = findViewById(R.id.txt_path_tip);
		mVideoNumText = findViewById(R.id.txt_video_num);

		mFormatBuilder = new StringBuilder();
		mFormatter = new Formatter(mFormatBuilder, Locale.getDefault());
	}

	@Override
	protected void onBackButtonClick(@NonNull View view) {
		ActivityUtils.startMainActivity(this);
		finish();
	}

	/**
	 * Count the .mp4 files in the video directory
	 *
	 * @return how many video records
	 */
	private long countVideoFiles() {
		long recordCount = 0;
		// mVideoDir is set in onResume, which runs before this count.
		if (!EmptyUtil.isNullOrNullString(mVideoDir)) {
			File videoDir = new File(mVideoDir);
			if (videoDir.exists() && videoDir.isDirectory()) {
				File[] subFiles = videoDir.listFiles();
				if (subFiles != null && subFiles.length > 0) {
					for (File file : subFiles) {
						// Matches the extension regardless of case and ignores surrounding spaces,
						// so " A.MP4 " is counted.
						if (file.getName().trim().toLowerCase().endsWith(".mp4")) {
							recordCount++;
						}
					}
				}
			}
		}
		return recordCount;

	}

	@Override
	public boolean handleMessage(Message msg) {
		int pos;
		switch (msg.what) {
			case MSG_HIDE_CONTROLLER:
				hideController();
				break;
			case MSG_UPDATE_PROGRESS:
				// updateProgress returns the playback position in milliseconds, or 0 while
				// dragging.
				pos = updateProgress();
				// if user change play position, stop progress change of auto play
				if (!mTracking && mVideoView.isPlaying()) {
					msg = mHandler.obtainMessage(MSG_UPDATE_PROGRESS);
					// schedule the next update at the next full second
					mHandler.sendMessageDelayed(msg, 1000 - (pos % 1000));
				}
				break;
			default:
				break;
		}
		return false;
	}

	@Override
	public void onBackPressed() {
		ActivityUtils.startMainActivity(this);
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.container_video:
				// only if video is playing or pause by user need show controller bar,
				// do click action, or ignore it.
				if (mVideoView.isPlaying() || mPlayImage.getVisibility() == View.GONE) {
					if (!mControllerShown) {
						showController();
					} else {
						hideController();
					}
				}
				break;
			case R.id.icon_play:
				if (mVideoView.isPlaying()) {
					mVideoView.pause();
					mIconPlay.setImageResource(R.drawable.icon_play_video);
				} else {
					mVideoView.start();
					mIconPlay.setImageResource(R.drawable.icon_pause_video);
				}

				// reset timeout
				mHandler.removeMessages(MSG_HIDE_CONTROLLER);
				mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, CONTROLLER_TIMEOUT_MS);
				// Restarts the progress loop; handleMessage stops rescheduling once the video is
				// no longer playing.
				mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
				break;
			case R.id.img_play:
				// first click video play image start VideoView
				AssistantReportUtil.reportEvent(new ReportEvent("100090102"));
				// Playback starts only after onResume has found the file.
				if (!mVideoReady) {
					Toast.makeText(getApplicationContext(), R.string.video_file_not_exist, Toast.LENGTH_SHORT).show();
				} else {
					mPlayImage.setVisibility(View.GONE);
					mIconPlay.setImageResource(R.drawable.icon_pause_video);
					mVideoView.start();
					showController();
					mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
				}
				break;
			default:
				super.onClick(v);
				break;
		}

	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		// On completion the big play image returns, so the next tap on it starts playback again.
		if (mPlayImage != null) {
			mPlayImage.setVisibility(View.VISIBLE);
		}
		hideController();
	}

	@Override
	public void onPrepared(MediaPlayer mp) {

	}


	@Override
	protected void onPause() {
		LiveLog.info(LOG_TAG, "onPause");
		super.onPause();
		// Pauses playback when leaving and shows the play icon, so the user resumes by hand.
		if (mVideoView.isPlaying()) {
			mPausedPlay = true;
			mVideoView.pause();
			mIconPlay.setImageResource(R.drawable.icon_play_video);
		} else {
			mPausedPlay = false;
		}
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		if (!fromUser) {
			return;
		}
		// Computed in long so the product cannot overflow int; for example a 90000 ms duration at
		// progress 250 seeks to 22500 ms.
		long newPos = (((long) mVideoView.getDuration() * progress) / 1000L);
		mVideoView.seekTo((int) newPos);
		mProgressText.setText(formatTime((int) newPos));
		// Keeps the controller visible while dragging; onStopTrackingTouch schedules the hide
		// again.
		mHandler.removeMessages(MSG_HIDE_CONTROLLER);
	}

	@Override
	protected void onResume() {
		LiveLog.info(LOG_TAG, "onResume");
		super.onResume();

		if (!EmptyUtil.isNullOrNullString(mVideoPath)) {
			File videoFile = new File(mVideoPath);
			// The folder is saved before the existence check, so the file count and the path label
			// still use it when the file is missing.
			mVideoDir = videoFile.getParent();
			if (videoFile.exists()) {
				mVideoReady = true;
				if (mFirstResume) {
					LiveLog.info(LOG_TAG, "onResume, enter first time, setVideoURI");
					try {
						mVideoView.setVideoURI(Uri.parse(mVideoPath));
					} catch (Exception e) {
						LiveLog.info(LOG_TAG, "setVideoURI error", e);
					}
				} else {
					LiveLog.info(LOG_TAG, "onResume, enter again, mPausedPlay=" + mPausedPlay);
					mPlayImage.setVisibility(View.GONE);
					showController();
				}
			} else {
				mVideoReady = false;
				Toast.makeText(getApplicationContext(), R.string.video_file_not_exist, Toast.LENGTH_SHORT).show();
				mPlayImage.setVisibility(View.VISIBLE);
				mControllerView.setVisibility(View.GONE);
			}
		} else {
			Toast.makeText(getApplicationContext(), R.string.empty_video_path, Toast.LENGTH_SHORT).show();
			LiveLog.warn(LOG_TAG, "Empty video path passed by intent!");
		}

		// Recounted on every resume, so recordings added or deleted elsewhere show up when the
		// user comes back.
		long count = countVideoFiles();
		mVideoNumText.setText(String.valueOf(count));
		// With no .mp4 files, the save path and its tip are hidden instead of showing an empty
		// folder.
		if (count == 0) {
			mSavePathText.setVisibility(View.GONE);
			mPathTipView.setVisibility(View.GONE);
		} else {
			mSavePathText.setVisibility(View.VISIBLE);
			mPathTipView.setVisibility(View.VISIBLE);
			mSavePathText.setText(mVideoDir);
		}
		// Cleared after the first pass so later resumes do not load the video again.
		mFirstResume = false;
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		// Returning true marks every playback error as handled, so VideoView shows no error dialog
		// of its own and onCompletion is not called for it.
		return true;
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		mTracking = true;
		// remove progress changes, make sure user drag in time
		mHandler.removeMessages(MSG_UPDATE_PROGRESS);
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		mTracking = false;
		// Refreshes once, then restarts the progress loop and the hide timer that the drag had
		// stopped.
		updateProgress();
		mHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
		mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, CONTROLLER_TIMEOUT_MS);
	}

	/**
	 * Show controller panel
	 */
	private void showController() {
		// Does nothing when the bar is already shown, so the hide timer is not pushed back by
		// repeated calls.
		if (mControllerShown) {
			return;
		}
		mControllerView.setVisibility(View.VISIBLE);
		mControllerShown = true;
		mHandler.removeMessages(MSG_HIDE_CONTROLLER);
		// dismiss controller after 5s
		mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, CONTROLLER_TIMEOUT_MS);
	}

	/**
	 * Hide controller panel
	 */
	private void hideController() {
		if (!mControllerShown) {
			return;
		}

		mHandler.removeMessages(MSG_HIDE_CONTROLLER);
		mControllerView.setVisibility(View.GONE);
		mControllerShown = false;
	}

	/**
	 * Update position of progress bar and time text of controller
	 *
	 * @return current progress
	 */
	private int updateProgress() {
		// While dragging, the bar and labels are left as the user set them.
		if (mTracking) {
			return 0;
		}

		int position = mVideoView.getCurrentPosition();
		int duration = mVideoView.getDuration();
		if (duration > 0) {
			// use long to avoid overflow
			long pos = 1000L * position / duration;
			mSeekBar.setProgress((int) pos);
		}
		mLengthText.setText(formatTime(duration));
		mProgressText.setText(formatTime(position));
		return position;
	}

	/**
	 * Transform millisecond to time which format like 00:00 or 00:00:00
	 *
	 * @param timeMs current millisecond
	 * @return time format string like 00:00 or 00:00:00
	 */
	private String formatTime(int timeMs) {
		// For example 3725000 ms gives 1:02:05, and 65000 ms gives 01:05.
		int totalSeconds = timeMs / 1000;

		int seconds = totalSeconds % 60;
		int minutes = (totalSeconds / 60) % 60;
		int hours = totalSeconds / 3600;

		// Formatter appends to the shared builder, so it is emptied first or earlier results would
		// stay in front.
		mFormatBuilder.setLength(0);
		if (hours > 0) {
			return mFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString();
		} else {
			return mFormatter.format("%02d:%02d", minutes, seconds).toString();
		}
	}
}
