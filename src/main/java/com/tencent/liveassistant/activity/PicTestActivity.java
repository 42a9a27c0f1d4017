/*
 * Shows the activity_pic_test layout under a title bar titled for picture-quality evaluation, with
 * no logic of its own.
 */
package com.tencent.liveassistant.activity;

import android.os.Bundle;

import com.tencent.liveassistant.R;

public class PicTestActivity extends TitleBarActivity {
    private final static String TAG = "PicTestActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pic_test);
        setTitle("画质评测");
    }
}
