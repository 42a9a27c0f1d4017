/*
 * Gives two sources of current time, the WNS connection's time in seconds and the clock held in
 * LiveConfig, each read directly from its owner.
 */
package app.media;

import com.tencent.liveassistant.config.LiveConfig;
import com.tencent.jaltalor.component.wns.WnsManager;

public class SystemTimeUtil {


    /**
     * 获取长链接的网络时间
     */
    public static long getWnsConnectTime() {
        return WnsManager.getInstance().currentTimeSeconds();
    }

    /**
     * 获取 LiveConfig 里面的对时时间
     */
    public static long getLiveAssistantTime() {
        return LiveConfig.clock.currentTime();
    }

}
