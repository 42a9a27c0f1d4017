// Stand-in for Weex's DefaultUriAdapter (com.taobao.weex, not served here): resolves a relative url against the
// page's bundle url.
package com.taobao.weex.adapter;

import android.net.Uri;
import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;

public class DefaultUriAdapter implements URIAdapter {
    @Override
    public Uri rewrite(WXSDKInstance instance, String type, Uri uri) {
        if (uri == null || uri.isAbsolute() || instance == null || TextUtils.isEmpty(instance.getBundleUrl())) {
            return uri;
        }
        return Uri.parse(java.net.URI.create(instance.getBundleUrl()).resolve(uri.toString()).toString());
    }
}
