package com.tencent.liveassistant.widget;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.smtt.sdk.ValueCallback;

/**
 * Lets a web page pick a file: opens the system chooser for the accepted type and hands the
 * picked file (or null on cancel) to the page's callback when the result comes back.
 */
public class FileChooserHelper {
    private static final int REQUEST_CODE_BASE = 0x4F00;

    private ValueCallback<Uri> pendingCallback;
    private int pendingRequestCode = -1;

    public void openChooser(Activity activity, int requestCode, ValueCallback<Uri> callback,
                            String acceptType, String capture) {
        if (pendingCallback != null) {
            pendingCallback.onReceiveValue(null);
        }
        pendingCallback = callback;
        pendingRequestCode = REQUEST_CODE_BASE + requestCode;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        try {
            activity.startActivityForResult(Intent.createChooser(intent, null), pendingRequestCode);
        } catch (ActivityNotFoundException e) {
            deliver(null);
        }
    }

    /**
     * True when the result was the chooser's; the picked file then went to the page.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (pendingCallback == null || requestCode != pendingRequestCode) {
            return false;
        }
        deliver(resultCode == Activity.RESULT_OK && data != null ? data.getData() : null);
        return true;
    }

    private void deliver(Uri uri) {
        ValueCallback<Uri> callback = pendingCallback;
        pendingCallback = null;
        pendingRequestCode = -1;
        if (callback != null) {
            callback.onReceiveValue(uri);
        }
    }
}
