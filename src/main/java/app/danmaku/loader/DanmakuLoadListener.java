/*
 * Receiver of loaded danmaku batches; only onDanmakuLoaded must be implemented, since
 * setElementsHelper does nothing unless overridden.
 */
package app.danmaku.loader;

import app.danmaku.helper.DanmakuElementsHelper;
import app.danmaku.model.VideoLatestDanmakus;

/**
 * 弹幕加载回调
 */
public interface DanmakuLoadListener {

    void onDanmakuLoaded(VideoLatestDanmakus detail);

    /**
     * 面板绑定到加载器时传入共用的弹幕元素helper
     */
    default void setElementsHelper(DanmakuElementsHelper helper) {
    }
}
