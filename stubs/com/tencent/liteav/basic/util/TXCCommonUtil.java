// Stand-in for the live-push SDK's common utilities (com.tencent.liteav.basic.util.TXCCommonUtil): the SDK
// version the app reports. This stand-in is no release of that SDK, so it reports version 0.0.0.
package com.tencent.liteav.basic.util;

public class TXCCommonUtil {
    public static int[] getSDKVersion() {
        return new int[]{0, 0, 0};
    }
}
