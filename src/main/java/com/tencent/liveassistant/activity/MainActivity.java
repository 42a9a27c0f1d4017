package com.tencent.liveassistant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.startup.StartupTracer;

/**
 * 首页：登录后进入，从这里开始摄像头直播、本地录屏，打开设置、消息和扫一扫。
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        StartupTracer.traceEnd(StartupTracer.STEP_MAIN_START);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btn_start_live_camera).setOnClickListener(this);
        findViewById(R.id.btn_start_record).setOnClickListener(this);
        findViewById(R.id.btn_setting).setOnClickListener(this);
        findViewById(R.id.my_message).setOnClickListener(this);
        findViewById(R.id.btn_scan).setOnClickListener(this);
        // 未登录时打开的链接（JumpActivity 暂存），登录后进入首页时再跳转
        String jumpUrl = JumpActivity.pendingJumpUrl;
        if (jumpUrl != null && AccountUtil.isLoggedIn()) {
            JumpActivity.pendingJumpUrl = null;
            JumpActivity.jumpWithDefaults(this, jumpUrl, JumpActivity.REQUEST_CODE_NONE);
        }
        StartupTracer.traceStart(StartupTracer.STEP_MAIN_START);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_start_live_camera:
                startActivity(new Intent(this, LiveCameraActivity.class));
                break;
            case R.id.btn_start_record:
                startActivity(new Intent(this, LocalCaptureInfoActivity.class));
                break;
            case R.id.btn_setting:
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.my_message:
                startActivity(new Intent(this, MessageActivity.class));
                break;
            case R.id.btn_scan:
                startActivity(new Intent(this, ScannerActivity.class));
                break;
            default:
                break;
        }
    }
}
