/*
 * Shows a barcode scanner screen whose scanning is driven by a CaptureManager bound to the
 * DecoratedBarcodeView. onCreate reads the scan type from the intent and starts the manager. It
 * widens the title area under a translucent status bar when that mode is on, and wires the back
 * button to finish. The lifecycle callbacks forward pause, resume, destroy and state saving to the
 * same manager.
 */
package com.tencent.liveassistant.activity;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.scanner.CaptureManager;
import com.tencent.liveassistant.scanner.DecoratedBarcodeView;
import com.tencent.liveassistant.titlebar.TitleBar;

import app.popup.binding.SchemeLauncher;

/**
 * 扫码页
 */
public class ScannerActivity extends BaseActivity {
    private CaptureManager captureManager;
    private DecoratedBarcodeView barcodeView;
    /**
     * Read from the KeyScanType extra, defaulting to 0, and passed to the barcode view before the
     * capture manager is created.
     */
    private int scanType = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        mCheckAccountOnCreate = false;
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scanner);

        scanType = getIntent().getIntExtra("KeyScanType", 0);
        barcodeView = (DecoratedBarcodeView) findViewById(R.id.zxing_barcode_scanner);
        barcodeView.setScanType(scanType);
        captureManager = new CaptureManager(this, barcodeView);
        // The manager receives the launch intent and any saved state before being started right
        // away.
        captureManager.initFromIntent(getIntent(), savedInstanceState);
        captureManager.start();

        // In status bar mode 1 the status bar becomes translucent. A visible title row is then
        // made taller by the status bar height and padded down by the same amount, so its content
        // sits below the bar.
        if (SchemeLauncher.getStatusBarMode() == 1) {
            LinearLayout rootLayout = (LinearLayout)findViewById(R.id.scanner_title_root);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (rootLayout.getVisibility() == View.VISIBLE) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rootLayout.getLayoutParams();
                layoutParams.height = TitleBar.getTitleBarHeight() +
                        SchemeLauncher.getStatusBarHeight(this);
                rootLayout.setPadding(0, SchemeLauncher.getStatusBarHeight(this), 0, 0);
            }
        }

        TextView backEntry = (TextView) findViewById(R.id.ivTitleBtnLeft);
        backEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button only finishes; the capture manager is released through
                // onDestroy.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        captureManager.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        captureManager.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        captureManager.onResume();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        captureManager.onSaveInstanceState(outState);
    }
}
