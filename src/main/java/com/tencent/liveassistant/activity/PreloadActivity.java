/*
 * Closes itself as soon as it is created; the no-title window feature is requested before
 * super.onCreate and before any content is set.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class PreloadActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        finish();
    }
}
