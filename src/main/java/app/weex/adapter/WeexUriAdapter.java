/*
 * Rewrites resource uris for Weex instances whose bundle was loaded from a file: url, and leaves
 * every other case to DefaultUriAdapter.
 */
package app.weex.adapter;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.weex.WeexLog;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.adapter.DefaultUriAdapter;

public class WeexUriAdapter extends DefaultUriAdapter {
    private static final String TAG = "WeexUriAdapter";

    public WeexUriAdapter() {
    }


    @NonNull
    @Override
    public Uri rewrite(WXSDKInstance instance, String type, Uri uri) {
        WeexLog.debug(TAG, "WeexUriAdapter start uri=" + uri.toString());
        Uri bUri = Uri.parse(instance.getBundleUrl());
        if (bUri != null && TextUtils.equals(bUri.getScheme(), "file")) {
            String scheme = uri.getScheme();
            if (TextUtils.equals(scheme, "http") || TextUtils.equals(scheme, "https")) {
                return uri;
            }
            if (uri.isRelative()) {
                Uri rewriteUri = uri.buildUpon().scheme("http").build();
                WeexLog.debug(TAG, "WeexUriAdapter rewriteUri=" + rewriteUri.toString());
                return rewriteUri;
            }
        }
        return super.rewrite(instance, type, uri);
    }
}
