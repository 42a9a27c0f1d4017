/*
 * Holds string constants for custom report events: an event name, keys for module, business,
 * throwable and extra message, a set of report categories, and a set of module names.
 */
package app.report.constants;

public class ReportConstants {

    /**
     * 自定义事件
     */
    static final String logicErrorEvent = "custom_logic_error_event";

    /**
     * Like the event name and the other keys here, this field has no access modifier, so only
     * classes in this package can read it.
     */
    static final String moduleKey = "module";

    static final String businessKey = "business";

    static final String throwableKey = "throwable";

    static final String extraMessageKey = "extra_message";

    /**
     * Although this is a non-static inner class, it holds only compile-time String constants,
     * which are read through the class name, for example
     * ReportConstants.ReportCategory.uiCategory, without any instance.
     */
    public class ReportCategory {

        /**
         * 启动内各个阶段或初始化异常
         */
        public static final String initCategory = "init";

        /**
         * UI 异常提示
         */
        public static final String uiCategory = "UI";


        /**
         * 基础异常
         */
        public static final String logicCategory = "logic";

        /**
         * 指标采集
         */
        public static final String indicatorCategory = "indicator";
    }


    /**
     * 所有模块的枚举值
     */
    public class ReportModule {

        /**
         * 通用UI模块
         */
        public static final String commonWidget = "common_widget";

        //游戏直播
        public static final String frameLive = "frame_live";

        //影视
        public static final String frameVideo = "frame_video";

        //赛事
        public static final String frameLeague = "frame_league";

        //游戏
        public static final String frameGame = "frame_game";

        //我的
        public static final String frameMe = "frame_me";

        //直播间
        public static final String liveVideoRoom = "live_video_room";

        //弹幕
        public static final String danmaku = "danmaku";

        //录播间
        public static final String videoPlay = "video_play";

        //红点
        public static final String redDot = "red_dot";
    }
}
