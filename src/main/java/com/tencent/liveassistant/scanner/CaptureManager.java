package com.tencent.liveassistant.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.liveassistant.scanner.preview.ResultListener;
import com.tencent.liveassistant.webview.BrowserActivity;

import app.media.LiveLog;

/**
 * Runs a scan for its activity: the barcode view follows the activity's life, and the first code
 * found ends the activity with RESULT_OK and the text under "SCAN_RESULT". When nobody waits for
 * a result (the activity was not started for one), a web address found is opened in the browser
 * screen instead.
 */
public class CaptureManager implements ResultListener {
    private static final String TAG = "CaptureManager";
    public static final String SCAN_RESULT = "SCAN_RESULT";
    private static final String SAVED_SCAN_TYPE = "SAVED_SCAN_TYPE";

    private final Activity activity;
    private final DecoratedBarcodeView barcodeView;
    private boolean destroyed;

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    /** A scan type saved by onSaveInstanceState wins over the view's. */
    public void initFromIntent(Intent intent, Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(SAVED_SCAN_TYPE)) {
            barcodeView.setScanType(savedInstanceState.getInt(SAVED_SCAN_TYPE));
        }
    }

    public void start() {
        barcodeView.decodeSingle(this);
    }

    public void onResume() {
        barcodeView.resume();
    }

    public void onPause() {
        barcodeView.pause();
    }

    public void onDestroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(SAVED_SCAN_TYPE, barcodeView.getScanType());
    }

    @Override
    public void onResult(ScanResult result) {
        if (destroyed || activity.isFinishing()) {
            return;
        }
        String text = result.getText();
        LiveLog.info(TAG, "scan result: " + text);
        if (activity.getCallingActivity() == null && text != null
                && (text.startsWith("http://") || text.startsWith("https://"))) {
            BrowserActivity.openUrl(activity, text);
        } else {
            activity.setResult(Activity.RESULT_OK, new Intent().putExtra(SCAN_RESULT, text));
        }
        activity.finish();
    }

    @Override
    public void onError(Exception error) {
        if (destroyed || activity.isFinishing()) {
            return;
        }
        LiveLog.warn(TAG, "scan failed: " + error.getMessage());
        Toast.makeText(activity, "摄像头打开失败", Toast.LENGTH_SHORT).show();
    }
}
