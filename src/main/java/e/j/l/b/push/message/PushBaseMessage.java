/*
 * Plain data holder for a push message that PushManager hands to listeners. All fields are public
 * and mutable, and their defaults mean a freshly built instance has no null fields.
 */
package e.j.l.b.push.message;

import java.util.HashMap;
import java.util.Map;

/**
 * 推送的透传消息，主要包含标题、描述、详情信息
 */
public class PushBaseMessage {
    public static final String KEY_PUSH_MESSAGE = "push_message";

    //消息类型
    public static final int TYPE_MESSAGE = 1;
    //通知类型
    public static final int TYPE_NOTIFICATION = 2;
    //消息的来源
    public static final String VENDOR_XG = "xgpush";
    /**
     * These are the possible pushFrom values; VENDOR_XG is the default.
     */
    public static final String VENDOR_HW = "hwpush";
    public static final String VENDOR_XM = "xmpush";
    public static final String VENDOR_MZ = "mzpush";
    public static final String VENDOR_WNS = "wnspush";

    /**
     * 消息类型
     */
    public int pushType = TYPE_NOTIFICATION;
    /**
     * 透传消息来源
     */
    public String pushFrom = VENDOR_XG;
    /**
     * 透传消息本身数据，标题
     */
    public String title = "";
    /**
     * 透传消息本身数据，描述
     */
    public String description = "";
    /**
     * 透传消息扩展数据，自定义的详情信息
     */
    public String content= "";
    /**
     * 透传消息扩展数据
     */
    public Map<String, String> extContentMap = new HashMap<>();

    /**
     * Lists every field, with string fields quoted. PushManager logs this on each notify call.
     */
    @Override
    public String toString() {
        return "PushBaseMessage{" +
                "pushType=" + pushType +
                ", pushFrom='" + pushFrom + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", content='" + content + '\'' +
                ", extContentMap=" + extContentMap +
                '}';
    }
}
