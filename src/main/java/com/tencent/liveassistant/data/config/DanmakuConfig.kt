/*
 * Supplies danmaku layout settings as fastjson objects. They come from one cached
 * DanmakuConfigEntry, which is loaded from a locally saved copy or, if none is usable, parsed from
 * a large built-in JSON string. Readers ask for three views of that entry: the per-show-type
 * "config" element definitions, the per-show-type "danmaku" layouts and the shared "holder" lists.
 * All three go through getEntry, so each read sees whatever entry the cache holds at that moment.
 * parseAndSaveConfig turns fetched text into a new entry and saves it, and on any exception it
 * returns the saved copy instead. The cache field, getLocalConfig and saveLocalConfig come from
 * the AbsGlobalConfig base, so the rules for loading and saving live there.
 */
package com.tencent.liveassistant.data.config

import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.tencent.qgame.component.danmaku.business.IDanmakuBusiness

/**
 * Being a Kotlin object, there is a single instance per process, so the inherited cache is shared
 * by every caller of these lookups. It ties the generic base to DanmakuConfigEntry and also
 * implements IDanmakuBusiness.IDanmakuConfig. Every function below is an override, so the base
 * class or users of the interface may call it at times and from threads that this object does not
 * control. No member here synchronizes access to cache, so the order of getEntry's checks is the
 * only guard on how the cache gets filled.
 */
object DanmakuConfig: AbsGlobalConfig<DanmakuConfigEntry>(), IDanmakuBusiness.IDanmakuConfig {

    /**
     * The built-in JSON is a compile-time constant built by joining string literals. The top level
     * has three keys. "config" and "danmaku" each hold sections "0", "1" and "2", while "holder"
     * has no such sections. In "config", each section maps element names to objects with fields
     * such as element_type, priority, key, gen_key, text_color and height. Each section also has a
     * default_config and three name lists: nick_front_arr with 11 names, simple_arr with 9 and
     * user_identity_arr with 4. In "danmaku", each section maps numeric strings, some negative, to
     * lists whose items name a config element by "type" or a name list by "type_arr".
     */
    const val defaultConfig =
        "\n" +
                "{\n" +
                "  \"config\": {\n" +
                "    \"0\": {\n" +
                "      \"achievement_medal_image\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"AchievementMedal\",\n" +
                "        \"height\": 20,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 119,\n" +
                "        \"source_type\": 3,\n" +
                "        \"tag\": \"achievement_medal\"\n" +
                "      },\n" +
                "      \"badge_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Badge\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFE6B134\"\n" +
                "      },\n" +
                "      \"chn_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"key\": \"chn\",\n" +
                "        \"priority\": 102,\n" +
                "        \"text_color\": \"#888899\"\n" +
                "      },\n" +
                "      \"content_normal_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"key\": \"convert_msgContent\",\n" +
                "        \"priority\": 100,\n" +
                "        \"text_color\": \"#000000\"\n" +
                "      },\n" +
                "      \"content_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Content\",\n" +
                "        \"priority\": 100,\n" +
                "        \"text_color\": \"#000000\"\n" +
                "      },\n" +
                "      \"default_config\": {\n" +
                "        \"height\": \"20\",\n" +
                "        \"text_size\": 14\n" +
                "      },\n" +
                "      \"fake_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"priority\": 101,\n" +
                "        \"text_color\": \"#000000\"\n" +
                "      },\n" +
                "      \"fans_start_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 15,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"st\",\n" +
                "        \"priority\": 103,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"img_res\": \"video_room_attention_user_big\"\n" +
                "          },\n" +
                "          \"2\": {\n" +
                "            \"img_res\": \"video_room_gift_user_big\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"gang_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"GangLevel\",\n" +
                "        \"height\": 15,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 105,\n" +
                "        \"source_type\": 3,\n" +
                "        \"width\": 23\n" +
                "      },\n" +
                "      \"gift_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Gift\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFE6B134\"\n" +
                "      },\n" +
                "      \"guardian_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"convert_change_hover_guardian\",\n" +
                "        \"priority\": \"0\",\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"solid\": \"#33FF6262\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"guardian_medal_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"GuardianMedal\",\n" +
                "        \"height\": 18,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 110,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"hover_normal_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"convert_change_hover_normal\",\n" +
                "        \"priority\": \"0\",\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"solid\": \"#3300BBFF\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"new_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 16,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"role_key\",\n" +
                "        \"priority\": 140,\n" +
                "        \"source_type\": 2,\n" +
                "        \"value\": {\n" +
                "          \"anchor_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/ting.png\"\n" +
                "          },\n" +
                "          \"room_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/fang.png\"\n" +
                "          },\n" +
                "          \"super_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/chao.png\"\n" +
                "          },\n" +
                "          \"vice_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/guan.png\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"nick_front_arr\": [\n" +
                "        \"fans_start_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"new_manager_image\",\n" +
                "        \"guardian_medal_image\",\n" +
                "        \"gang_level_image\",\n" +
                "        \"noble_level_image\",\n" +
                "        \"achievement_medal_image\",\n" +
                "        \"shenhao_image\",\n" +
                "        \"badge_rich\",\n" +
                "        \"chn_text\",\n" +
                "        \"nick_text_reply\"\n" +
                "      ],\n" +
                "      \"nick_text\": {\n" +
                "        \"clickable\": true,\n" +
                "        \"element_type\": 1,\n" +
                "        \"extension_key\": \"extension_nick\",\n" +
                "        \"key\": \"convert_nick\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#888899\",\n" +
                "        \"value\": {\n" +
                "          \"n_iv_1\": {\n" +
                "            \"bold\": false,\n" +
                "            \"end_color\": \"#7A69BB\",\n" +
                "            \"start_color\": \"#7A69BB\"\n" +
                "          },\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#553FD2\",\n" +
                "            \"start_color\": \"#CB22B6\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"nick_text_reply\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"ext\": {\n" +
                "          \"n_iv_1\": {\n" +
                "            \"bold\": false,\n" +
                "            \"end_color\": \"#7A69BB\",\n" +
                "            \"reply_tip_color\": \"#E6B035\",\n" +
                "            \"start_color\": \"#7A69BB\"\n" +
                "          },\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#553FD2\",\n" +
                "            \"reply_tip_color\": \"#E6B035\",\n" +
                "            \"start_color\": \"#CB22B6\"\n" +
                "          },\n" +
                "          \"reply_tip_color\": \"#000000\"\n" +
                "        },\n" +
                "        \"gen_key\": \"NickTextReply\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick_text_reply\",\n" +
                "        \"text_color\": \"#888899\"\n" +
                "      },\n" +
                "      \"nick_white_text\": {\n" +
                "        \"clickable\": true,\n" +
                "        \"element_type\": 1,\n" +
                "        \"extension_key\": \"extension_nick\",\n" +
                "        \"key\": \"convert_nick\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#FFFFFF\",\n" +
                "        \"value\": {\n" +
                "          \"n_iv_1\": {\n" +
                "            \"bold\": false,\n" +
                "            \"end_color\": \"#7A69BB\",\n" +
                "            \"start_color\": \"#7A69BB\"\n" +
                "          },\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#553FD2\",\n" +
                "            \"start_color\": \"#CB22B6\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"noble_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 2,\n" +
                "        \"key\": \"nl\",\n" +
                "        \"priority\": \"0\",\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"3\": {\n" +
                "            \"img_res\": \"classic_danmaku_bg_noble_lv3\"\n" +
                "          },\n" +
                "          \"4\": {\n" +
                "            \"img_res\": \"classic_danmaku_bg_noble_lv4\"\n" +
                "          },\n" +
                "          \"5\": {\n" +
                "            \"img_res\": \"classic_danmaku_bg_noble_lv5\"\n" +
                "          },\n" +
                "          \"6\": {\n" +
                "            \"img_res\": \"classic_danmaku_bg_noble_lv6\"\n" +
                "          },\n" +
                "          \"(^[7-9])|(^[1-9][0-9]+)\": {\n" +
                "            \"img_res\": \"classic_danmaku_bg_noble_lv7\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"noble_enter_or_open_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"NobleEnterRoomOrNobleOpenBg\",\n" +
                "        \"image_type\": 2,\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"noble_enter_or_open_rich\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"NobleEnterRoomOrOpenContent\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#000000\"\n" +
                "      },\n" +
                "      \"noble_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"NobleLevel\",\n" +
                "        \"height\": 23,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 120,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"rich_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Rich\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#000000\"\n" +
                "      },\n" +
                "      \"room_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 16,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"convert_room_manager\",\n" +
                "        \"priority\": 104,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": \"video_room_owner\"\n" +
                "        }\n" +
                "      },\n" +
                "      \"shenhao_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"ShenhaoBadge\",\n" +
                "        \"height\": 22.5,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 95,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"simple_arr\": [\n" +
                "        \"new_manager_image\",\n" +
                "        \"noble_level_image\",\n" +
                "        \"guardian_medal_image\",\n" +
                "        \"gang_level_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"nick_text\",\n" +
                "        \"content_rich\",\n" +
                "        \"chn_text\",\n" +
                "        \"nick_text_reply\"\n" +
                "      ],\n" +
                "      \"super_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 16,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"convert_super_manager\",\n" +
                "        \"priority\": 130,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": \"room_super_manager\"\n" +
                "        }\n" +
                "      },\n" +
                "      \"user_identity_arr\": [\n" +
                "        \"fans_start_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"new_manager_image\",\n" +
                "        \"guardian_medal_image\"\n" +
                "      ],\n" +
                "      \"user_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"UserLevel\",\n" +
                "        \"height\": 14,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 104,\n" +
                "        \"source_type\": 3\n" +
                "      }\n" +
                "    },\n" +
                "    \"1\": {\n" +
                "      \"achievement_medal_image\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"AchievementMedal\",\n" +
                "        \"height\": 20,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 119,\n" +
                "        \"source_type\": 3,\n" +
                "        \"tag\": \"achievement_medal\"\n" +
                "      },\n" +
                "      \"badge_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Badge\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFE6B134\"\n" +
                "      },\n" +
                "      \"chn_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"key\": \"chn\",\n" +
                "        \"priority\": 102,\n" +
                "        \"text_color\": \"#CCCCCC\"\n" +
                "      },\n" +
                "      \"content_normal_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"key\": \"convert_msgContent\",\n" +
                "        \"priority\": 100,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"content_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Content\",\n" +
                "        \"priority\": 100,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"default_config\": {\n" +
                "        \"height\": \"20\",\n" +
                "        \"text_size\": 14\n" +
                "      },\n" +
                "      \"fake_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"priority\": 101,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"fans_start_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 15,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"st\",\n" +
                "        \"priority\": 103,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"img_res\": \"video_room_attention_user_big\"\n" +
                "          },\n" +
                "          \"2\": {\n" +
                "            \"img_res\": \"video_room_gift_user_big\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"gang_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"GangLevel\",\n" +
                "        \"height\": 15,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 105,\n" +
                "        \"source_type\": 3,\n" +
                "        \"width\": 23\n" +
                "      },\n" +
                "      \"gift_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Gift\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFE6B134\"\n" +
                "      },\n" +
                "      \"guardian_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"convert_change_hover_guardian\",\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"corners\": \"10\",\n" +
                "            \"solid\": \"#33FF6262\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"guardian_medal_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"GuardianMedal\",\n" +
                "        \"height\": 18,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 110,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"hover_normal_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"convert_change_hover_normal\",\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"corners\": \"10\",\n" +
                "            \"solid\": \"#3300BBFF\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"new_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 16,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"role_key\",\n" +
                "        \"priority\": 140,\n" +
                "        \"source_type\": 2,\n" +
                "        \"value\": {\n" +
                "          \"anchor_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/ting.png\"\n" +
                "          },\n" +
                "          \"room_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/fang.png\"\n" +
                "          },\n" +
                "          \"super_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/chao.png\"\n" +
                "          },\n" +
                "          \"vice_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/guan.png\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"nick_front_arr\": [\n" +
                "        \"fans_start_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"new_manager_image\",\n" +
                "        \"guardian_medal_image\",\n" +
                "        \"gang_level_image\",\n" +
                "        \"noble_level_image\",\n" +
                "        \"achievement_medal_image\",\n" +
                "        \"shenhao_image\",\n" +
                "        \"badge_rich\",\n" +
                "        \"chn_text\",\n" +
                "        \"nick_text_reply\"\n" +
                "      ],\n" +
                "      \"nick_text\": {\n" +
                "        \"clickable\": true,\n" +
                "        \"element_type\": 1,\n" +
                "        \"extension_key\": \"extension_nick\",\n" +
                "        \"key\": \"convert_nick\",\n" +
                "        \"n_iv_1\": {\n" +
                "          \"bold\": false,\n" +
                "          \"end_color\": \"#7A69BB\",\n" +
                "          \"start_color\": \"#7A69BB\"\n" +
                "        },\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#CCCCCC\",\n" +
                "        \"value\": {\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#697CFF\",\n" +
                "            \"start_color\": \"#FF3EC6\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"nick_text_reply\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"ext\": {\n" +
                "          \"n_iv_1\": {\n" +
                "            \"bold\": false,\n" +
                "            \"end_color\": \"#7A69BB\",\n" +
                "            \"reply_tip_color\": \"#FFD980\",\n" +
                "            \"start_color\": \"#7A69BB\"\n" +
                "          },\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#553FD2\",\n" +
                "            \"reply_tip_color\": \"#FFD980\",\n" +
                "            \"start_color\": \"#CB22B6\"\n" +
                "          },\n" +
                "          \"reply_tip_color\": \"#FFFFFF\"\n" +
                "        },\n" +
                "        \"gen_key\": \"NickTextReply\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick_text_reply\",\n" +
                "        \"text_color\": \"#CCCCCC\"\n" +
                "      },\n" +
                "      \"nick_white_text\": {\n" +
                "        \"clickable\": true,\n" +
                "        \"element_type\": 1,\n" +
                "        \"extension_key\": \"extension_nick\",\n" +
                "        \"key\": \"convert_nick\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#FFFFFF\",\n" +
                "        \"value\": {\n" +
                "          \"n_iv_1\": {\n" +
                "            \"bold\": false,\n" +
                "            \"end_color\": \"#7A69BB\",\n" +
                "            \"start_color\": \"#7A69BB\"\n" +
                "          },\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#697CFF\",\n" +
                "            \"start_color\": \"#FF3EC6\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"noble_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"nl\",\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"3\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#8064A5E4\",\n" +
                "            \"stroke\": \"#99A0D0F1\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"4\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#80B06CCE\",\n" +
                "            \"stroke\": \"#99EB9AFE\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"5\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#80CD547F\",\n" +
                "            \"stroke\": \"#99FC7F80\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"6\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#80E09E40\",\n" +
                "            \"stroke\": \"#99F8C465\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"(^[7-9])|(^[1-9][0-9]+)\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#808A7EE9\",\n" +
                "            \"stroke\": \"#99F8C465\",\n" +
                "            \"stroke_width\": 1\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"noble_enter_or_open_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"NobleEnterRoomOrNobleOpenBg\",\n" +
                "        \"image_type\": 2,\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"noble_enter_or_open_rich\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"NobleEnterRoomOrOpenContent\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#000000\"\n" +
                "      },\n" +
                "      \"noble_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"NobleLevel\",\n" +
                "        \"height\": 23,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 120,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"rich_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Rich\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"room_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 16,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"convert_room_manager\",\n" +
                "        \"priority\": 104,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": \"video_room_owner\"\n" +
                "        }\n" +
                "      },\n" +
                "      \"shenhao_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"ShenhaoBadge\",\n" +
                "        \"height\": 22.5,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 95,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"simple_arr\": [\n" +
                "        \"new_manager_image\",\n" +
                "        \"noble_level_image\",\n" +
                "        \"guardian_medal_image\",\n" +
                "        \"gang_level_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"nick_text\",\n" +
                "        \"content_rich\",\n" +
                "        \"chn_text\",\n" +
                "        \"nick_text_reply\"\n" +
                "      ],\n" +
                "      \"super_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 16,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"convert_super_manager\",\n" +
                "        \"priority\": 130,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": \"room_super_manager\"\n" +
                "        }\n" +
                "      },\n" +
                "      \"user_identity_arr\": [\n" +
                "        \"fans_start_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"new_manager_image\",\n" +
                "        \"guardian_medal_image\"\n" +
                "      ],\n" +
                "      \"user_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"UserLevel\",\n" +
                "        \"height\": 14,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 104,\n" +
                "        \"source_type\": 3\n" +
                "      }\n" +
                "    },\n" +
                "    \"2\": {\n" +
                "      \"achievement_medal_image\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"AchievementMedal\",\n" +
                "        \"height\": 14,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 119,\n" +
                "        \"source_type\": 3,\n" +
                "        \"tag\": \"achievement_medal\"\n" +
                "      },\n" +
                "      \"badge_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Badge\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFE6B134\"\n" +
                "      },\n" +
                "      \"chn_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"key\": \"chn\",\n" +
                "        \"priority\": 102,\n" +
                "        \"text_color\": \"#CCCCCC\"\n" +
                "      },\n" +
                "      \"content_normal_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"key\": \"convert_msgContent\",\n" +
                "        \"priority\": 100,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"content_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Content\",\n" +
                "        \"priority\": 100,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"default_config\": {\n" +
                "        \"height\": 12,\n" +
                "        \"text_size\": 10\n" +
                "      },\n" +
                "      \"fake_text\": {\n" +
                "        \"element_type\": 1,\n" +
                "        \"priority\": 101,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"fans_start_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 12,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"st\",\n" +
                "        \"priority\": 103,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"img_res\": \"video_room_attention_user_big\"\n" +
                "          },\n" +
                "          \"2\": {\n" +
                "            \"img_res\": \"video_room_gift_user_big\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"gang_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"GangLevel\",\n" +
                "        \"height\": 12,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 105,\n" +
                "        \"source_type\": 3,\n" +
                "        \"width\": 18\n" +
                "      },\n" +
                "      \"gift_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Gift\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFE6B134\"\n" +
                "      },\n" +
                "      \"guardian_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"convert_change_hover_guardian\",\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"corners\": \"10\",\n" +
                "            \"solid\": \"#33FF6262\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"guardian_medal_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"GuardianMedal\",\n" +
                "        \"height\": 14,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 110,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"hover_normal_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"convert_change_hover_normal\",\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": {\n" +
                "            \"corners\": \"10\",\n" +
                "            \"solid\": \"#3300BBFF\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"new_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 12,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"role_key\",\n" +
                "        \"priority\": 140,\n" +
                "        \"source_type\": 2,\n" +
                "        \"value\": {\n" +
                "          \"anchor_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/ting.png\"\n" +
                "          },\n" +
                "          \"room_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/fang.png\"\n" +
                "          },\n" +
                "          \"super_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/chao.png\"\n" +
                "          },\n" +
                "          \"vice_url\": {\n" +
                "            \"img_url\": \"https://img.example/club/pgg/ams/img/guan.png\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"nick_front_arr\": [\n" +
                "        \"fans_start_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"new_manager_image\",\n" +
                "        \"guardian_medal_image\",\n" +
                "        \"gang_level_image\",\n" +
                "        \"noble_level_image\",\n" +
                "        \"achievement_medal_image\",\n" +
                "        \"shenhao_image\",\n" +
                "        \"badge_rich\",\n" +
                "        \"chn_text\",\n" +
                "        \"nick_text_reply\"\n" +
                "      ],\n" +
                "      \"nick_text\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 1,\n" +
                "        \"extension_key\": \"extension_nick\",\n" +
                "        \"key\": \"convert_nick\",\n" +
                "        \"n_iv_1\": {\n" +
                "          \"bold\": false,\n" +
                "          \"end_color\": \"#7A69BB\",\n" +
                "          \"start_color\": \"#7A69BB\"\n" +
                "        },\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#CCCCCC\",\n" +
                "        \"value\": {\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#697CFF\",\n" +
                "            \"start_color\": \"#FF3EC6\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"nick_text_reply\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"ext\": {\n" +
                "          \"n_iv_1\": {\n" +
                "            \"bold\": false,\n" +
                "            \"end_color\": \"#7A69BB\",\n" +
                "            \"reply_tip_color\": \"#FFD980\",\n" +
                "            \"start_color\": \"#7A69BB\"\n" +
                "          },\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#553FD2\",\n" +
                "            \"reply_tip_color\": \"#FFD980\",\n" +
                "            \"start_color\": \"#CB22B6\"\n" +
                "          },\n" +
                "          \"reply_tip_color\": \"#FFFFFF\"\n" +
                "        },\n" +
                "        \"gen_key\": \"NickTextReply\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick_text_reply\",\n" +
                "        \"text_color\": \"#CCCCCC\"\n" +
                "      },\n" +
                "      \"nick_white_text\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 1,\n" +
                "        \"extension_key\": \"extension_nick\",\n" +
                "        \"key\": \"convert_nick\",\n" +
                "        \"n_iv_1\": {\n" +
                "          \"bold\": false,\n" +
                "          \"end_color\": \"#7A69BB\",\n" +
                "          \"start_color\": \"#7A69BB\"\n" +
                "        },\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#FFFFFF\",\n" +
                "        \"value\": {\n" +
                "          \"nl_7\": {\n" +
                "            \"bold\": true,\n" +
                "            \"end_color\": \"#697CFF\",\n" +
                "            \"start_color\": \"#FF3EC6\"\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"noble_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"image_type\": 3,\n" +
                "        \"key\": \"nl\",\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"3\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#8064A5E4\",\n" +
                "            \"stroke\": \"#99A0D0F1\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"4\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#80B06CCE\",\n" +
                "            \"stroke\": \"#99EB9AFE\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"5\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#80CD547F\",\n" +
                "            \"stroke\": \"#99FC7F80\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"6\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#80E09E40\",\n" +
                "            \"stroke\": \"#99F8C465\",\n" +
                "            \"stroke_width\": 1\n" +
                "          },\n" +
                "          \"(^[7-9])|(^[1-9][0-9]+)\": {\n" +
                "            \"corners\": \"5\",\n" +
                "            \"solid\": \"#808A7EE9\",\n" +
                "            \"stroke\": \"#99F8C465\",\n" +
                "            \"stroke_width\": 1\n" +
                "          }\n" +
                "        }\n" +
                "      },\n" +
                "      \"noble_enter_or_open_background\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"NobleEnterRoomOrNobleOpenBg\",\n" +
                "        \"image_type\": 2,\n" +
                "        \"priority\": 0,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"noble_enter_or_open_rich\": {\n" +
                "        \"clickable\": false,\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"NobleEnterRoomOrOpenContent\",\n" +
                "        \"priority\": 101,\n" +
                "        \"tag\": \"nick\",\n" +
                "        \"text_color\": \"#000000\"\n" +
                "      },\n" +
                "      \"noble_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"NobleLevel\",\n" +
                "        \"height\": 18,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 120,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"rich_rich\": {\n" +
                "        \"element_type\": 3,\n" +
                "        \"gen_key\": \"Rich\",\n" +
                "        \"priority\": 99,\n" +
                "        \"text_color\": \"#FFFFFF\"\n" +
                "      },\n" +
                "      \"room_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 12,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"convert_room_manager\",\n" +
                "        \"priority\": 104,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": \"video_room_owner\"\n" +
                "        }\n" +
                "      },\n" +
                "      \"shenhao_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"ShenhaoBadge\",\n" +
                "        \"height\": 18,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 95,\n" +
                "        \"source_type\": 3\n" +
                "      },\n" +
                "      \"simple_arr\": [\n" +
                "        \"new_manager_image\",\n" +
                "        \"noble_level_image\",\n" +
                "        \"guardian_medal_image\",\n" +
                "        \"gang_level_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"nick_text\",\n" +
                "        \"content_rich\",\n" +
                "        \"chn_text\",\n" +
                "        \"nick_text_reply\"\n" +
                "      ],\n" +
                "      \"super_manager_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"height\": 12,\n" +
                "        \"image_type\": 1,\n" +
                "        \"key\": \"convert_super_manager\",\n" +
                "        \"priority\": 130,\n" +
                "        \"source_type\": 1,\n" +
                "        \"value\": {\n" +
                "          \"1\": \"room_super_manager\"\n" +
                "        }\n" +
                "      },\n" +
                "      \"user_identity_arr\": [\n" +
                "        \"fans_start_image\",\n" +
                "        \"user_level_image\",\n" +
                "        \"new_manager_image\",\n" +
                "        \"guardian_medal_image\"\n" +
                "      ],\n" +
                "      \"user_level_image\": {\n" +
                "        \"element_type\": 2,\n" +
                "        \"gen_key\": \"UserLevel\",\n" +
                "        \"height\": 12,\n" +
                "        \"image_type\": 1,\n" +
                "        \"priority\": 104,\n" +
                "        \"source_type\": 3\n" +
                "      }\n" +
                "    }\n" +
                "  },\n" +
                "  \"danmaku\": {\n" +
                "    \"0\": {\n" +
                "      \"0\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"1\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"2\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"3\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"4\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"5\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"6\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"8\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"9\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"10\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"20\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"21\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"22\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"23\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"24\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"25\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"26\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"27\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"28\": [\n" +
                "        {\n" +
                "          \"type\": \"rich_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"chn_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"31\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"32\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"34\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"35\": [\n" +
                "        {\n" +
                "          \"type\": \"noble_enter_or_open_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_enter_or_open_background\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"41\": [\n" +
                "        {\n" +
                "          \"type\": \"gift_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2003\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_warn\",\n" +
                "          \"text_color\": \"#B2B2B2\",\n" +
                "          \"text_size\": \"14\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2004\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_filter_hint\",\n" +
                "          \"text_color\": \"#515161\",\n" +
                "          \"text_size\": \"14\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2005\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"user_identity_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2019\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_tip\",\n" +
                "          \"text_color\": \"#888899\",\n" +
                "          \"text_size\": \"14\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2100\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2101\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"hover_normal_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2102\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"guardian_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2103\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_white_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2104\": [\n" +
                "        {\n" +
                "          \"text_color\": \"#FFA059\",\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2105\": [\n" +
                "        {\n" +
                "          \"text_color\": \"#FFA059\",\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    \"1\": {\n" +
                "      \"0\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"1\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"2\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"3\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"4\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"5\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"6\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"8\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"9\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"10\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"20\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"21\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"22\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"23\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"24\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"25\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"26\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"27\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"28\": [\n" +
                "        {\n" +
                "          \"type\": \"rich_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"chn_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"31\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"32\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"34\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"35\": [\n" +
                "        {\n" +
                "          \"type\": \"noble_enter_or_open_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_enter_or_open_background\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"41\": [\n" +
                "        {\n" +
                "          \"type\": \"gift_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2003\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_warn\",\n" +
                "          \"text_color\": \"#E6B035\",\n" +
                "          \"text_size\": \"14\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2004\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_filter_hint\",\n" +
                "          \"text_color\": \"#515161\",\n" +
                "          \"text_size\": \"14\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2005\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"user_identity_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2019\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_tip\",\n" +
                "          \"text_color\": \"#CCCCCC\",\n" +
                "          \"text_size\": \"14\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2100\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2101\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"hover_normal_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2102\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"guardian_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2103\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_white_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2104\": [\n" +
                "        {\n" +
                "          \"text_color\": \"#FFA059\",\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2105\": [\n" +
                "        {\n" +
                "          \"text_color\": \"#FFA059\",\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ]\n" +
                "    },\n" +
                "    \"2\": {\n" +
                "      \"0\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"1\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"2\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"3\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"4\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"5\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"6\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"8\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"9\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"10\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"20\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"21\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"22\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"23\": [\n" +
                "        {\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"24\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"25\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"26\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"27\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"28\": [\n" +
                "        {\n" +
                "          \"type\": \"rich_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"chn_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"31\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"32\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"34\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"simple_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"35\": [\n" +
                "        {\n" +
                "          \"type\": \"noble_enter_or_open_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_enter_or_open_background\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"41\": [\n" +
                "        {\n" +
                "          \"type\": \"gift_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2003\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_warn\",\n" +
                "          \"text_color\": \"#E6B035\",\n" +
                "          \"text_size\": \"10\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2004\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_filter_hint\",\n" +
                "          \"text_color\": \"#515161\",\n" +
                "          \"text_size\": \"10\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2005\": [\n" +
                "        {\n" +
                "          \"type_arr\": \"user_identity_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2019\": [\n" +
                "        {\n" +
                "          \"key\": \"fake_tip\",\n" +
                "          \"text_color\": \"#CCCCCC\",\n" +
                "          \"text_size\": \"10\",\n" +
                "          \"type\": \"fake_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2100\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2101\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"hover_normal_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2102\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"guardian_background\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type_arr\": \"nick_front_arr\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2103\": [\n" +
                "        {\n" +
                "          \"type\": \"nick_white_text\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"content_rich\"\n" +
                "        },\n" +
                "        {\n" +
                "          \"type\": \"noble_level_image\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2104\": [\n" +
                "        {\n" +
                "          \"text_color\": \"#FFA059\",\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ],\n" +
                "      \"-2105\": [\n" +
                "        {\n" +
                "          \"text_color\": \"#FFA059\",\n" +
                "          \"type\": \"content_normal_text\"\n" +
                "        }\n" +
                "      ]\n" +
                "    }\n" +
                "  },\n" +
                "  \"holder\": {\n" +
                "    \"CommonHolder\": [\n" +
                "      0,\n" +
                "      1,\n" +
                "      2,\n" +
                "      3,\n" +
                "      5,\n" +
                "      8,\n" +
                "      9,\n" +
                "      20,\n" +
                "      22,\n" +
                "      23,\n" +
                "      28,\n" +
                "      35,\n" +
                "      41,\n" +
                "      -2003,\n" +
                "      -2004,\n" +
                "      -2019,\n" +
                "      -2104,\n" +
                "      -2105,\n" +
                "      -2100,\n" +
                "      -2101,\n" +
                "      -2102,\n" +
                "      -2103\n" +
                "    ],\n" +
                "    \"DanmuAreaHintHolder\": [\n" +
                "      -2002\n" +
                "    ],\n" +
                "    \"EmptyHolder\": [\n" +
                "      -2015\n" +
                "    ],\n" +
                "    \"FansTipsHolder\": [\n" +
                "      -2001\n" +
                "    ],\n" +
                "    \"OpenNobleHolder\": [\n" +
                "      36\n" +
                "    ]\n" +
                "  }\n" +
                "}\n"

    /**
     * Returns the element definitions for one show type. The showType is handed to the entry's
     * getJson, and the rule that picks a section from it lives in DanmakuConfigEntry. In the
     * built-in data, section "0" uses black content and fake_text colours (#000000) and bitmap
     * resources for noble_background. Sections "1" and "2" use white content text, and their
     * hover, guardian and noble backgrounds are described by corners, solid, stroke and
     * stroke_width instead. Section "2" also lowers default_config to height 12 and text_size 10.
     */
    override fun getConfigJson(showType: Int): JSONObject? {
        // The safe call only matters if getEntry yields null, and getEntry's last fallback assigns
        // a freshly built entry. A null that comes from getJson itself, for example for a section
        // the data lacks, is returned unchanged, so callers still have to handle null. A worked
        // case from the built-in data: user_level_image has height 14 in sections "0" and "1" but
        // 12 in "2", and gang_level_image has width 23 against 18. So a change to one section does
        // not carry over to the others; each section has to be edited on its own.
        return getEntry()?.getJson("config", showType)
    }

    /**
     * Returns the layout lists for one show type, with the same getJson lookup and null
     * pass-through as getConfigJson. In the built-in data, all three sections list the same 34
     * keys: 0 to 6, 8 to 10, 20 to 28, 31, 32, 34, 35, 41, -2003, -2004, -2005, -2019 and -2100 to
     * -2105. These keys are JSON strings, so a reader holding an Int must convert it to its
     * decimal text before looking it up. The sections differ only in the fake_text overrides, such
     * as the -2003 colour #B2B2B2 in "0" against #E6B035 in "1" and "2", and text_size "10"
     * instead of "14" in "2".
     */
    override fun getDanmakuJson(showType: Int): JSONObject? {
        // A worked case from the built-in data: layout "0" is nick_text, then content_rich, then a
        // type_arr pointing at nick_front_arr. Counting the 11 names in that list, 13 element
        // names are reachable from it. Layout "41" reaches 12 names: gift_rich plus the same 11.
        // Layout "4" reaches only the 9 names of simple_arr. Every "type" and "type_arr" name must
        // exist in the config section for the same show type, because the layout stores only
        // names, not definitions.
        return getEntry()?.getJson("danmaku", showType)
    }

    /**
     * Holder data is read without a show type, because in the built-in data "holder" sits at the
     * top level rather than inside numbered sections. It maps holder names to lists of numbers.
     * CommonHolder lists 22 of them, and DanmuAreaHintHolder, EmptyHolder, FansTipsHolder and
     * OpenNobleHolder list one each: -2002, -2015, -2001 and 36. These values are JSON numbers,
     * while the danmaku keys are strings. Not every layout key appears in a holder, for example 4,
     * 6 and 21. Likewise some holder values, such as 36, have no layout under "danmaku".
     */
    override fun getHolderJson(): JSONObject? {
        // Any null from getJson, such as for a saved config that has no holder key, is passed to
        // the caller unchanged, just as in the other two getters.
        return getEntry()?.getJson("holder")
    }


    /**
     * Parses the whole constant on every call and wraps the result in a new DanmakuConfigEntry, so
     * callers never share a parsed object through this method. The leading "\n" is plain
     * whitespace to the parser. The return type allows null, but this body always builds an entry.
     * getEntry stores the result in cache, so the parse normally runs only when the cache is empty
     * and no usable saved config exists.
     */
    override fun getDefaultConfig(): DanmakuConfigEntry? {
        // The compiler sees defaultConfig only as a string, so a missing comma, a stray brace or a
        // badly escaped quote is caught only here, as a parse exception at runtime. Nothing in
        // this method or in getEntry catches that exception, so it reaches whoever first asked for
        // a config. After any edit to the constant, check that it still parses as one JSON object.
        return DanmakuConfigEntry(JSON.parseObject(defaultConfig))
    }

    /**
     * Builds an entry from fetched config text and saves it. It returns the new entry on success,
     * and otherwise whatever getLocalConfig returns, which may be null if nothing was ever saved.
     * The section argument is not read anywhere in this body. This method never assigns cache, so
     * whether later getEntry calls see the new entry depends on what saveLocalConfig and the base
     * class do with it. Until then, getEntry keeps returning the entry it cached earlier.
     */
    override fun parseAndSaveConfig(section: String, config: String): DanmakuConfigEntry? {
        // A single try covers parsing, building the entry and saving. A failure at any of these
        // steps therefore ends in the same fallback, and a parsed but unsaved entry is thrown away
        // rather than returned.
        try {
            // Malformed text makes fastjson throw here, which sends control to the catch. This
            // method does not check that a well-formed object contains "config", "danmaku" or
            // "holder". An object missing those keys is wrapped and saved as is, and the getters
            // above then return whatever getJson gives for the missing keys.
            val jsonObj = JSON.parseObject(config)
            // The entry keeps the parsed object, and getEntry later tests that object through the
            // entry's json field. An entry whose json ends up null is treated by getEntry as
            // missing.
            val newEntry =
                DanmakuConfigEntry(jsonObj)
            // Saving happens before the return, so any entry this method hands back has already
            // been passed to saveLocalConfig. If saving throws, the caller gets the older local
            // copy instead of the newly parsed one, even though the text itself was valid.
            saveLocalConfig(newEntry)
            // On success the caller receives the same instance that was passed to saveLocalConfig.
            return newEntry
        } catch (e: Exception) {
            // The only report of the failure is this stack trace; the caller cannot tell from the
            // result whether the new text was used.
            e.printStackTrace()
            // A worked case: if the first fetched text is malformed and nothing was saved before,
            // this returns null. A later getEntry then finds no cache and no local copy and falls
            // back to the built-in default. If an earlier fetch did succeed, the caller gets that
            // older saved entry back.
            return getLocalConfig()
        }
    }

    // Falls back to the locally saved config, then to the built-in default.
    override fun getEntry(): DanmakuConfigEntry? {
        // Counts an entry whose json is null the same as a missing entry, so a half-built or
        // emptied entry never stays in cache. The null check on cache is repeated in the second
        // test because getLocalConfig may return null.
        if (cache == null || cache?.json == null) {
            // Tries the locally saved config first, so a config once fetched and saved takes
            // precedence over the built-in constant.
            cache = getLocalConfig()
        }
        // Runs the same test again so that a null local config, or one without json, falls through
        // to the built-in data.
        if (cache == null || cache?.json == null) {
            // After this assignment cache holds a fresh entry, because getDefaultConfig always
            // constructs one. If the constant fails to parse, the exception leaves this method and
            // cache stays as it was. A worked case: on the first call with nothing saved, cache is
            // null, getLocalConfig returns null, and the default is parsed and stored. Later calls
            // then skip both loads.
            cache = getDefaultConfig()
        }
        // Once cache holds an entry with non-null json, this method returns it without reloading.
        // A newly saved config therefore reaches callers only if something else replaces or clears
        // cache.
        return cache
    }

    /**
     * Names the section for this config. The base class and the caller of parseAndSaveConfig
     * receive this string, not the data itself.
     */
    override fun getSection(): String {
        // The string is fixed. Code that matches configs by section name will treat any changed
        // string as a different config, so earlier saved data filed under the old name would no
        // longer match.
        return "danmaku_config_2.25"
    }
}
