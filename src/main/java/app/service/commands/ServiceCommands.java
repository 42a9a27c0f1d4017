/*
 * Gathers the string identifiers the app uses for backend calls, one public static final field per
 * call. Most values join a service and a method with '#'. The service is either one
 * underscore-separated name such as pgg_gift_svr, or a dotted path ending in an object name such
 * as pgg.anchor_pk_mate_srf_svr.DefObj. Fields sharing a service prefix are mostly kept together,
 * and any caller using a field picks up a change made here.
 */
package app.service.commands;

public class ServiceCommands {
    public static final String EMPTY = "";

    public static final String GET_WS_TOKEN = "pgg.ws_token_srf_svr.DefObj#get_token";
    /**
     * The wangzhe feature call stands alone; the three fields after it share
     * pgg_wonderful_moment_mt_svr and differ only in the method after '#'.
     */
    public static final String GET_START_LIVE_HERO = "pgg_wangzhe_feature_mt_svr#get_start_live_hero";
    public static final String ASSISTANT_GET_WONDERFUL_INFO = "pgg_wonderful_moment_mt_svr#assistant_get_wonderful_info";
    public static final String ASSISTANT_GET_WONDERFUL_EDIT_INFO = "pgg_wonderful_moment_mt_svr#assistant_get_wonderful_edit_info";
    public static final String ASSISTANT_WONDERFUL_EDIT = "pgg_wonderful_moment_mt_svr#assistant_wonderful_edit";
    /**
     * Both token fields address CPggXgTokenSrfSvrObj rather than a DefObj object on the same
     * service.
     */
    public static final String COLLECT_USER_TOKEN = "pgg.xg_token_srf_svr.CPggXgTokenSrfSvrObj#collect_user_token";
    public static final String LOG_OUT = "pgg.xg_token_srf_svr.CPggXgTokenSrfSvrObj#log_out";
    public static final String GET_NEWS_LIST_WITH_CONTENT_TYPE = "pgg_feeds_mt_svr#get_news_list_with_content_type";
    /**
     * get_msg_list and get_custom_msg_list are separate methods on one message center service.
     */
    public static final String GET_MSG_LIST = "pgg_msg_center_mt_svr#get_msg_list";
    public static final String GET_CUSTOM_MSG_LIST = "pgg_msg_center_mt_svr#get_custom_msg_list";
    /**
     * Uses the same wonderful moment service as the assistant fields above, although it is listed
     * apart from them.
     */
    public static final String WANGZHE_EVENT_REPORT = "pgg_wonderful_moment_mt_svr#wangzhe_event_report";

    // 主播检查是否已签约合约
    public static final String GET_CONTRACT_INFO = "pgg_anchor_detail_mt_svr#get_contract_info";
    // 主播签约合约
    public static final String SIGN_CONTRACT = "pgg_anchor_detail_mt_svr#sign_contract";

    // 请求推流配置信息接口
    public static final String GET_USER_CONF = "pgg_pstream_config_mt_svr#get_user_conf";
    /**
     * Shares pgg_pstream_config_mt_svr with GET_USER_CONF. That service also backs
     * CHECK_ILLEGAL_PROCESS, the bind-token and sec-tag fields, GET_SDK_SHARE_CONFIG,
     * GET_BARRAGE_CONF and GET_GAME_LIST below.
     */
    public static final String GET_MODEL_CONF = "pgg_pstream_config_mt_svr#get_model_conf";
    public static final String GET_GAME_CATE_INFO = "pgg_pstream_config_mt_svr#get_game_cate_info";
    public static final String GET_ANDROID_PUSH_CONFIG = "pgg_pstream_config_mt_svr#get_android_push_config";

    /**
     * Five methods of pgg_qcloud_live_on_off_svr. The get_tp_live_info, get_user_info and
     * update_anchor_location fields that follow use the same service.
     */
    public static final String UPDATE_LIVE_INFO = "pgg_qcloud_live_on_off_svr#update_live_info";
    public static final String LIVE_START = "pgg_qcloud_live_on_off_svr#live_start";
    public static final String LIVE_END = "pgg_qcloud_live_on_off_svr#live_end";
    public static final String LIVE_RENEW = "pgg_qcloud_live_on_off_svr#live_renew";
    public static final String LIVE_APPLY = "pgg_qcloud_live_on_off_svr#live_apply";

    public static final String GET_TP_LIVE_INFO = "pgg_qcloud_live_on_off_svr#get_tp_live_info";
    /**
     * The field name says LIVE_USER, but the method part is plain get_user_info on the live on/off
     * service.
     */
    public static final String GET_LIVE_USER_INFO = "pgg_qcloud_live_on_off_svr#get_user_info";
    public static final String UPDATE_ANCHOR_LOCATION = "pgg_qcloud_live_on_off_svr#update_anchor_location";
    /**
     * Listed with the live fields but addresses a different service, pgg_vod_mt_svr.
     */
    public static final String RELEASE_VIDEO = "pgg_vod_mt_svr#release_video";

    /**
     * A get/set pair on one DefObj service whose method names differ only in the get_ or set_
     * prefix.
     */
    public static final String GET_VOD_USER_CONFIG = "pgg.vod_config_srf_svr.DefObj#get_user_config";
    public static final String SET_VOD_USER_CONFIG = "pgg.vod_config_srf_svr.DefObj#set_user_config";

    public static final String GET_ASSISTANT_SHARE_DOC_INFO = "pgg.share_doc_srf_svr.DefObj#get_assistant_share_doc_info";

    /**
     * Four unrelated services; SEND_BARRAGE writes through pgg_live_barrage_write_svr, while
     * GET_BARRAGE below reads from pgg_live_barrage_svr.
     */
    public static final String REPORT_PUSH_FLOW = "pgg_push_flow_report_mt_svr#report_push_flow";
    public static final String CHECK_ILLEGAL_PROCESS = "pgg_pstream_config_mt_svr#check_illegal_process";
    public static final String REPORT_CONNECT_INFO = "pgg.qos_fiveg_speed_srf_svr.DefObj#report_connect_info";
    public static final String SEND_BARRAGE = "pgg_live_barrage_write_svr#send_barrage";

    /**
     * Four calls on pgg_anchor_game_info_mt_svr. The getter's field name mentions GAME, while its
     * method is get_bind_info.
     */
    public static final String GET_BIND_GAME_INFO = "pgg_anchor_game_info_mt_svr#get_bind_info";
    public static final String BIND_GAME = "pgg_anchor_game_info_mt_svr#bind_game";
    public static final String UNBIND_GAME = "pgg_anchor_game_info_mt_svr#unbind_game";
    public static final String CHANGE_BIND_INFO = "pgg_anchor_game_info_mt_svr#change_bind_info";

    // 查询主播贵族人数接口
    public static final String GET_NOBLE_NUM = "pgg.noble_guardian_srf_svr.DefObj#get_num";
    /**
     * Holds the same string as GET_NOBLE_NUM, so the two fields compare equal and name one call.
     */
    public static final String GET_NOBLE_NUM_2 = "pgg.noble_guardian_srf_svr.DefObj#get_num";

    public static final String REPORT_ANCHOR_BIND_GAME_TOKEN = "pgg_pstream_config_mt_svr#report_anchor_bind_game_token";

    public static final String GET_ANCHOR_SHOW_SEC_TAG = "pgg_pstream_config_mt_svr#get_anchor_show_sec_tag";

    /**
     * Addresses CPggDataPassageSvrObj, another object name used in place of DefObj.
     */
    public static final String SET_DATA_PASSAGE_INFO = "pgg.data_passage_svr.CPggDataPassageSvrObj#set_data_passage_info";
    public static final String GET_PROGRAM_FINISH_DATA = "pgg_program_attr_count_mt_svr#get_program_finish_data";


    // 配置相关
    public static final String GET_SDK_SHARE_CONFIG = "pgg_pstream_config_mt_svr#get_sdk_share_config";
    // 获取主播(助手)房间总览信息
    public static final String GET_ANCHOR_ROOM_INFO = "pgg_anchor_detail_mt_svr#get_homepage_info";
    /**
     * The method part is just report, on the CMS report service.
     */
    public static final String REPORT_CMS = "pgg_cms_report_srf_svr#report";
    public static final String GET_BARRAGE = "pgg_live_barrage_svr#get_barrage";


    /**
     * Settings get/set pair. The PK fields through CANCEL_ANCHOR_INVITE and the three ANCHOR_PK
     * fields further down also address pgg.anchor_pk_mate_srf_svr.DefObj.
     */
    public static final String SET_ANCHOR_PK_SETTING = "pgg.anchor_pk_mate_srf_svr.DefObj#set_pk_setting";
    public static final String GET_ANCHOR_PK_SETTING = "pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_setting";
    // 获取主播当前pk状态
    public static final String GET_ANCHOR_PK_STATUS_INFO = "pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_status_info";
    // 获取主播PK入口信息
    public static final String GET_ANCHOR_PK_ENTRY_INFO = "pgg.anchor_pk_mate_srf_svr.DefObj#get_pk_entr_info";
    // 主播开始直播，推送pk流
    public static final String START_ANCHOR_PK_LIVE = "pgg.anchor_pk_mate_srf_svr.DefObj#start_pk_live";
    // 结束连线
    public static final String STOP_ANCHOR_CONNECT = "pgg.anchor_pk_mate_srf_svr.DefObj#stop_connect";
    // 取消正在排麦主播
    public static final String CANCEL_ANCHOR_MATE = "pgg.anchor_pk_mate_srf_svr.DefObj#cancel_mate";
    /**
     * Calls stop_pk, a different method from the stop_connect used by STOP_ANCHOR_CONNECT.
     */
    public static final String STOP_PK = "pgg.anchor_pk_mate_srf_svr.DefObj#stop_pk";
    // 主播取消排麦邀请
    public static final String CANCEL_ANCHOR_INVITE = "pgg.anchor_pk_mate_srf_svr.DefObj#cancel_invite";
    /**
     * Uses the anchor task DefObj service, not the PK service around it.
     */
    public static final String GET_ANCHOR_TASK_COMPLETED_CNT = "pgg.anchor_task_srf_svr.DefObj#get_anchor_task_completed_task_cnt";
    public static final String GET_BARRAGE_CONF = "pgg_pstream_config_mt_svr#get_barrage_conf";
    // 获取游戏列表配置
    public static final String GET_GAME_LIST = "pgg_pstream_config_mt_svr#get_game_list";
    public static final String ANCHOR_PK_REPLY_STOP = "pgg.anchor_pk_mate_srf_svr.DefObj#reply_stop";
    public static final String ANCHOR_PK_REPLY_INVITE = "pgg.anchor_pk_mate_srf_svr.DefObj#reply_invite";
    public static final String ANCHOR_PK_GET_INVITE_LIST = "pgg.anchor_pk_mate_srf_svr.DefObj#get_invite_list";
    /**
     * Three fields on three separate services; LIVE_START_REMIND shares
     * pgg_qcloud_live_manage_mt_svr with the ban and admin fields below.
     */
    public static final String ANCHOR_QUERY_STAT = "pgg_abg_mng_mt_svr#anchor_query_stat";
    public static final String GET_ANCHOR_INDICATOR_V2 = "pgg_anchor_radar_meter_mt_svr#get_anchor_indicator_v2";
    public static final String LIVE_START_REMIND = "pgg_qcloud_live_manage_mt_svr#live_start_remind";

    public static final String GET_GIFT_RANK_LIST = "pgg_gift_svr#get_rank_list";
    public static final String GET_SHOW_COVER_PIC = "pgg_anchor_card_svr#get_show_cover_pic";
    /**
     * Get and commit share pgg_anchor_mng_mt_svr, while GET_SHOW_COVER_PIC above uses
     * pgg_anchor_card_svr.
     */
    public static final String GET_COVER_PIC = "pgg_anchor_mng_mt_svr#get_cover_pic";
    public static final String COMMIT_COVER_PIC = "pgg_anchor_mng_mt_svr#commit_cover_pic";
    /**
     * Ban, add-admin and cancel-admin are three methods of the live manage service.
     */
    public static final String BANNED_USER = "pgg_qcloud_live_manage_mt_svr#banned_user";
    public static final String ADD_ADMIN = "pgg_qcloud_live_manage_mt_svr#add_admin";
    public static final String CANCEL_ADMIN = "pgg_qcloud_live_manage_mt_svr#cancel_admin";


    public static final String GET_GLOBAL_CONFIG = "pgg_comm_info_svr#get_global_config";
    public static final String GET_GLOBAL_CONFIG_BATCH = "pgg_comm_info_svr#get_global_config_batch";
    /**
     * Holds the same string as GET_GLOBAL_CONFIG; the batch field is a separate method on
     * pgg_comm_info_svr.
     */
    public static final String GET_GLOBAL_CONFIG_2 = "pgg_comm_info_svr#get_global_config";

    public static final String BOOKING_WRITE = "pgg_booking_svr#booking_write";
    public static final String GET_ASS_VER = "pgg_ver_gray_mt_svr#get_ass_ver";

    /**
     * These four use jaltalor_ services instead of pgg ones: one dispatch echo and three login
     * methods.
     */
    public static final String JALTALOR_DISPATCH_ECHO = "jaltalor_dispatch#echo";
    public static final String ASSISTANT_REFRESH_TOKEN = "jaltalor_login#assistant_refresh_token";
    public static final String ASSISTANT_LOGIN = "jaltalor_login#assistant_login";
    public static final String ASSISTANT_CHECK_LOGIN = "jaltalor_login#assistant_check_login";

    // 心跳保活
    public static final String KEEPALIVE = "pgg_dc_access_mt_svr#keepalive";
    // 主播侧灰度配置
    public static final String GET_GRAY_FEATURES = "pgg_feature_gray_mt_svr#get_gray_features";

    /**
     * A set/get pair on pgg_anchor_mng_mt_svr; the start-remind info field after it returns to the
     * live manage service.
     */
    public static final String SET_ANCHOR_NOTICE_NEXT_INFO = "pgg_anchor_mng_mt_svr#set_anchor_notice_next_info";
    public static final String GET_ANCHOR_NOTICE_NEXT_INFO = "pgg_anchor_mng_mt_svr#get_anchor_notice_next_info";
    public static final String GET_LIVE_START_REMIND_INFO = "pgg_qcloud_live_manage_mt_svr#get_live_start_remind_info";
    public static final String SECURE_CHECK_LIVE_TITLE = "pgg_comm_mt_svr#secure_check_live_title";

    /**
     * Card fields span two services: pgg_anchor_card_svr for card info and cancel_attention, and
     * pgg_anchor_card_mt_svr for the attention and noble invisible card calls.
     */
    public static final String GET_ANCHOR_CARD_INFO = "pgg_anchor_card_svr#get_anchor_card_info";
    public static final String PAY_ATTENTION_FOR_ASSIST = "pgg_anchor_card_mt_svr#pay_attention_for_assist";
    public static final String GET_NOBLE_INVISIBLE_CARD_INFO = "pgg_anchor_card_mt_svr#get_anchor_noble_invisible_card_info";
    /**
     * Batch form of the field above, on the same service with a _batch method suffix.
     */
    public static final String GET_NOBLE_INVISIBLE_CARD_INFO_BATCH = "pgg_anchor_card_mt_svr#get_anchor_noble_invisible_card_info_batch";
    public static final String CANCEL_ATTENTION = "pgg_anchor_card_svr#cancel_attention";

    /**
     * A get/set pair for the cover picture switch on pgg_anchor_mng_mt_svr.
     */
    public static final String GET_GLOBAL_COVER_PIC_SWITCH = "pgg_anchor_mng_mt_svr#get_global_cover_pic_switch";
    public static final String SET_GLOBAL_COVER_PIC_SWITCH = "pgg_anchor_mng_mt_svr#set_global_cover_pic_switch";

    // 多人PK相关接口
    public static final String GET_MULTI_PK_STATUS_INFO = "pgg.anchor_multi_pk_srf_svr.DefObj#GetMultiPKStatusInfo";
    /**
     * Like GET_MULTI_PK_STATUS_INFO, these use CamelCase method names on the multi PK DefObj
     * service, unlike the snake_case methods elsewhere.
     */
    public static final String START_MULTI_PK = "pgg.anchor_multi_pk_srf_svr.DefObj#StartMultiPK";
    public static final String TRANSFER_MULTI_PK_OWNER = "pgg.anchor_multi_pk_srf_svr.DefObj#TransferOwner";
    public static final String DISSOLVE_MULTI_PK_ROOM = "pgg.anchor_multi_pk_srf_svr.DefObj#DissolveRoom";
    public static final String INVITE_MULTI_PK = "pgg.anchor_multi_pk_srf_svr.DefObj#InviteMultiPK";
    public static final String GET_MULTI_PK_INVITE_LIST = "pgg.anchor_multi_pk_srf_svr.DefObj#GetMultiPKInviteList";
    public static final String REPLY_MULTI_PK_INVITE = "pgg.anchor_multi_pk_srf_svr.DefObj#ReplyInvite";
    public static final String KICK_ANCHOR = "pgg.anchor_multi_pk_srf_svr.DefObj#KickAnchor";
    public static final String LEAVE_MULTI_PK_ROOM = "pgg.anchor_multi_pk_srf_svr.DefObj#LeaveRoom";
    public static final String GET_MULTI_PK_SETTING = "pgg.anchor_multi_pk_srf_svr.DefObj#GetMultiPKSetting";
    public static final String SET_MULTI_PK_SETTING = "pgg.anchor_multi_pk_srf_svr.DefObj#SetMultiPKSetting";



    /**
     * The method is report on the live manage service, which is also used by the ban and admin
     * fields.
     */
    public static final String REPORT_LIVE_MANAGE = "pgg_qcloud_live_manage_mt_svr#report";


    /**
     * All guardian fields address pgg_fans_guardian_mt_svr with different method names.
     */
    public static final String GUARDIAN_ACTIVE_MEDAL_LIST = "pgg_fans_guardian_mt_svr#guardian_active_medal_list";
    public static final String GUARDIAN_MEDAL_LIST = "pgg_fans_guardian_mt_svr#guardian_medal_list";
    public static final String GUARDIAN_RANK = "pgg_fans_guardian_mt_svr#guardian_rank";
    public static final String ONLINE_GUARDIAN_RANK = "pgg_fans_guardian_mt_svr#online_guardian_rank";
    public static final String GUARDIAN_UNWEAR_MEDAL = "pgg_fans_guardian_mt_svr#guardian_unwear_medal";
    public static final String GUARDIAN_WEAR_MEDAL = "pgg_fans_guardian_mt_svr#guardian_wear_medal";
    public static final String GET_MEDAL_MATERIAL = "pgg_fans_guardian_mt_svr.get_medal_material";
    public static final String OPEN_GUARDIAN_STATUS = "pgg_fans_guardian_mt_svr#open_guardian_status";
    public static final String GUARDIAN_STATUS = "pgg_fans_guardian_mt_svr#guardian_status";
    public static final String GUARDIAN_RENEW_CHECK = "pgg_fans_guardian_mt_svr.guardian_renew_check";

    /**
     * One anchor task query, then a get/set pair and a rights check on pgg_guess_mng_mt_svr.
     */
    public static final String QUERY_ANCHOR_TASKS = "pgg_anchor_present_mt_svr#query_anchor_tasks";
    public static final String GET_ANCHOR_GUESS_RIGHT = "pgg_guess_mng_mt_svr#get_anchor_guess_right";
    public static final String SET_AUTO_GUESS_CONF = "pgg_guess_mng_mt_svr#set_auto_guess_conf";
    public static final String GET_AUTO_GUESS_CONF = "pgg_guess_mng_mt_svr#get_auto_guess_conf";

    /**
     * Both fields address pgg_dynamic_config_mt_svr.
     */
    public static final String GET_CMD_CONFIG = "pgg_dynamic_config_mt_svr.get_cmd_config";
    public static final String REPORT_CMD_RESULT = "pgg_dynamic_config_mt_svr.report_cmd_result";

    // 礼物
    public static final String GET_ALL_GIFT_LIST = "pgg_gift_svr#get_all_gift_list";
}
