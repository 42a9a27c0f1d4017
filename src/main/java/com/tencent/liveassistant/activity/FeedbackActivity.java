/*
 * Feedback screen, opened through start with an optional screenshot path, that sends a chosen
 * feedback type, free text and that screenshot through ShakeScreenshotUtils.reportInfo. onCreate
 * builds the layout, fills the type spinner and the screenshot preview, then asks
 * ShakeScreenshotUtils to export a log file. onFileReady reveals a hint that shares the exported
 * file, and onError only logs. Submitting reports and finishes, and onStop turns shake screenshots
 * back on.
 */
package com.tencent.liveassistant.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.databinding.FeedbackBinding;
import com.tencent.liveassistant.shake.ShakeScreenshotUtils;

import app.util.thread.BackgroundExecutor;
import app.media.LiveLog;

import java.io.File;

public class FeedbackActivity extends TitleBarActivity implements
		View.OnClickListener, AdapterView.OnItemSelectedListener, ShakeScreenshotUtils.ExportCallback {

	private final static String CAPTURE_PATH_EXTRA = "capture_path";



	private static final String TAG = "FeedbackActivity";
	/**
	 * Loaded once, when the class is initialized, from the application's resources; the spinner
	 * adapter uses the same array, so a spinner position indexes it directly.
	 */
	private static final String[] FEEDBACK_TYPES = LiveAssistantApplication.getInstance()
			.getResources().getStringArray(R.array.feed_back_types);

	private FeedbackBinding mBinding;

    /**
     * 反馈截图
     */
    private String mCapturePath = "";

	/**
	 * 反馈类型
	 */
	private String mSelectedType = FEEDBACK_TYPES[0];

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Cleared before super.onCreate runs.
		mInitialized = false;
		tintViewColor = getResources().getColor(R.color.status_bar_bg_color);

		super.onCreate(savedInstanceState);


		mBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_feedback, null, false);
		setContentView(mBinding.getRoot());

		String capturePath = getIntent().getStringExtra(CAPTURE_PATH_EXTRA);
        // A missing extra becomes "", so later checks and reportInfo never receive null.
        mCapturePath = capturePath == null ? "" : capturePath;

		bindTitleBarListeners();
		// The export result comes back later through onFileReady or onError on this activity.
		ShakeScreenshotUtils.exportLogFile(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Runs on every stop, including after finish, so shake screenshots are turned back on
		// whenever this screen is no longer visible.
		ShakeScreenshotUtils.enable();
	}

	@Override
	public void finish() {
		// The keyboard is hidden after super.finish. im can be null, and so can the binding when
		// the login check finishes the screen from super.onCreate, hence the check.
		super.finish();
		InputMethodManager im = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
		if (im != null && mBinding != null) {
			// HIDE_IMPLICIT_ONLY hides the keyboard only if it was not opened explicitly by the
			// user.
			im.hideSoftInputFromWindow(mBinding.contentEdit.getApplicationWindowToken(), InputMethodManager.HIDE_IMPLICIT_ONLY);
		}
	}

	@Override
	public void onClick(View v) {
		// Only the title bar's right text is wired to this listener, so every click here is a
		// submit.
		String content = mBinding.contentEdit.getText().toString();
		ShakeScreenshotUtils.reportInfo(mSelectedType, content, mCapturePath);

		finish();
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		// Position i matches FEEDBACK_TYPES because the adapter was built from that array; for
		// example, position 2 selects the third type.
		mSelectedType = FEEDBACK_TYPES[i];
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}

	private void bindTitleBarListeners() {
		setTitle(getResources().getString(R.string.shake_feedback));

		setRightText("提交");
		getRightTextView().setOnClickListener(this);

		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<> (this, android.R.layout
				.simple_spinner_item, FEEDBACK_TYPES);
		arrayAdapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
		mBinding.typeSpinner.setAdapter(arrayAdapter);
		mBinding.typeSpinner.setOnItemSelectedListener(this);

		if (!TextUtils.isEmpty(mCapturePath)) {
			mBinding.avatarImage.setImageURI("file://" + mCapturePath);
		}
	}

	public static void start(Context context, String capturePath) {
		Intent intent = new Intent(context, FeedbackActivity.class);
        // A null path is stored as "" to match how onCreate reads it.
        intent.putExtra(CAPTURE_PATH_EXTRA, capturePath == null ? "" : capturePath);
		context.startActivity(intent);
	}

	@Override
	public void onError(String s) {
		LiveLog.warn(TAG, "generate share log file error:" + s);
	}

	@Override
	public void onFileReady(final File file) {
		// The share hint stays hidden until the log file exists; this posts to the background
		// executor's handler.
		BackgroundExecutor.getHandler().post(new Runnable() {
			@Override
			public void run() {
				mBinding.hintText.setVisibility(View.VISIBLE);
				mBinding.hintText.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						if (file != null && view.getContext() != null) {
							ShakeScreenshotUtils.shareFile(view.getContext(), file);
						}
					}
				});
			}
		});

	}
}
