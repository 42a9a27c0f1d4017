// Stand-in for the TGPA SDK's com.tencent.tgpa.simple.TGPAManager (outside SDK, not served): the init that MdidSdkHelper calls.
package com.tencent.tgpa.simple;

import android.content.Context;

/**
 * Keeps the callback. The vendor id services (OAID) the SDK asks don't exist on this host, so no id
 * is ever handed to it.
 */
public class TGPAManager {
    public static Callback oaidCallback;

    public static void init(Context context, Callback callback) {
        oaidCallback = callback;
    }
}
