// Stand-in for the staff (IT) sign-in service's screen, which is not part of this app: it answers from the
// replies folder under "itlogin.login" (README, "Replies folder").
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import app.media.LiveLog;
import standin.Replies;

/**
 * Staff (IT) sign-in that the web page's itlogin.login opens (LoginPlugin). It ends with RESULT_OK
 * and the extra "credetialKey" once signed in, RESULT_CANCELED when the user goes back, and
 * RESULT_FIRST_USER when the sign-in fails. The staff sign-in service is not part of this app: its
 * answer is the reply "itlogin.login" of the replies folder (the credential key as text); without
 * that reply the sign-in fails.
 */
public class ITLoginActivity extends Activity {
    private static final String TAG = "ITLoginActivity";
    public static final String EXTRA_CREDENTIAL_KEY = "credetialKey";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String key = Replies.readText("itlogin.login");
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(key.trim())) {
            LiveLog.warn(TAG, "it login failed: no answer from the sign-in service");
            setResult(RESULT_FIRST_USER);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CREDENTIAL_KEY, key.trim()));
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        setResult(RESULT_CANCELED);
        super.onBackPressed();
    }
}
