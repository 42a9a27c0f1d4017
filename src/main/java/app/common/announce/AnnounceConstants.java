/*
 * Announcement type codes, normal 0 and popup 1, and the announce key string.
 */
package app.common.announce;

/**
 * 运营消息常量
 */

public interface AnnounceConstants {

    /**
     * 普通通知
     */
    public final static int TYPE_NORMAL = 0;

    /**
     * 弹窗通知
     */
    public final static int TYPE_POPUP = 1;

    public final static String KEY_ANNOUNCE = "announce";
}
