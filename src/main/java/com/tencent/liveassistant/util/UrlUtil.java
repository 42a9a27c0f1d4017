/*
 * Swaps the host of a URL for an IP, keeping the scheme, port, path and query.
 */
package com.tencent.liveassistant.util;

import android.text.TextUtils;

/**
 * 地址工具
 */
public class UrlUtil {

    /**
     * 把地址中的域名换成 ip，协议、端口、路径和参数不变；null 地址得到空串
     */
    public static String replaceDomainByIp(String url, String ip) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        int hostStart = url.indexOf("://");
        hostStart = hostStart < 0 ? 0 : hostStart + 3;
        int hostEnd = hostStart;
        while (hostEnd < url.length() && "/:?#".indexOf(url.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        return url.substring(0, hostStart) + ip + url.substring(hostEnd);
    }
}
