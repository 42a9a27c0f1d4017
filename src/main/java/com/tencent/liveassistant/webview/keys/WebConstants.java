/*
 * Groups fixed names for the web layer into three nested interfaces: bridge names, plugin names
 * and video parameter keys. Their fields are implicitly public static final compile-time
 * constants.
 */
package com.tencent.liveassistant.webview.keys;

public class WebConstants {

    public interface BridgeNames {
        String pggModalName = "pggModal";
        String jsbridgeName = "jsbridge";
        String dataFetchName = "dataFetch";
        String logName = "log";
        /**
         * The same string "gcanvas" appears as both a bridge name and a plugin name, so the two
         * groups are not disjoint.
         */
        String gcanvasBridgeName = "gcanvas";


    }

    public interface PluginNames {
        String epvideoName = "epvideo";
        /**
         * 素材
         */
        String materialName = "material";
        String gcanvasName = "gcanvas";
        /**
         * 开关
         */
        String jaltalorSwitchName = "jaltalor-switch";
    }

    /**
     * Key strings mix camelCase such as "mediaScene" with snake_case such as "h265_play_url". The
     * value is the key itself, and the field name only labels it.
     */
    public interface VideoKeys {

        String danmakuKey = "danmaku";
        String backKey = "back";
        String appidKey = "appid";
        String channelIdKey = "channelId";
        String matchIdKey = "matchId";
        String roomIdKey = "roomId";
        String sceneKey = "scene";
        String mediaSceneKey = "mediaScene";

        String autoplayKey = "autoplay";
        String controlsKey = "controls";
        String loopKey = "loop";
        String mutedKey = "muted";
        String posterKey = "poster";
        String srcKey = "src";
        String typeKey = "type";
        String videoTypeKey = "video_type";
        String infoKey = "info";
        String anchorIdKey = "anchor_id";
        String pidKey = "pid";
        String providerKey = "provider";
        String vidKey = "vid";
        String streamInfosKey = "stream_infos";
        String bitrateKey = "bitrate";
        String descKey = "desc";
        String h265PlayUrlKey = "h265_play_url";
        String levelTypeKey = "level_type";
        String playUrlKey = "play_url";
        String vAttrKey = "v_attr";
        String dualTypeKey = "dual_type";
        String audienceKey = "audience";
        String fullScreenKey = "fullScreen";
        String refreshKey = "refresh";
        String giftKey = "gift";
    }
}
