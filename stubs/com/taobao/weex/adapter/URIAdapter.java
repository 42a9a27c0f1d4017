// Stand-in for Weex's URIAdapter (com.taobao.weex, not served here): rewrites the urls a page loads.
package com.taobao.weex.adapter;

import android.net.Uri;

import com.taobao.weex.WXSDKInstance;

public interface URIAdapter {
    Uri rewrite(WXSDKInstance instance, String type, Uri uri);
}
