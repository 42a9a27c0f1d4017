/*
 * Command names and bundle keys shared by the main process and the web process; the sender and the
 * receiver must use the same strings, so changing one value breaks that message in both
 * directions.
 */
package com.tencent.liveassistant.ipc;

/**
 * IPC中会用到的常量
 */

public class IpcConstants {
    public static final String CMD_SET_FAST_TEST_ID = "push_set_fast_test_id";//web进程通过此消息发送test兼容性设置的fastTestid
    public static final String CMD_REGISTER_WEB_NOTICE = "push_register_web_notice";
    public static final String CMD_SEND_WEB_NOTICE = "send_web_notice"; // Native侧向Web进程发送通知

    // 主进程给Web进程通知登录用户变化
    static final String CMD_SEND_LATEST_ACCOUNT = "send_latest_acount";
    // Web进程Service请求最新账号信息
    static final String CMD_REQUEST_LATEST_ACCOUNT = "push_request_lastest_acount";
    static final String EXTRA_REQUEST_FROM = "key_ipc_request_from";
    static final String EXTRA_ACCOUNT_JSON = "key_ipc_acount_json";
    static final String EXTRA_ACCOUNT_TYPE = "key_ipc_acount_type";
    /**
     * Type codes written by WebProcessManager.sendLatestAccount and read back by
     * WebProcessService; 0 is the receiver's default when no type was written, and with it the
     * receiver builds no account.
     */
    static final int ACCOUNT_TYPE_UNKNOWN = 0;
    static final int ACCOUNT_TYPE_QQ = 1;
    static final int ACCOUNT_TYPE_WX = 2;
    static final int ACCOUNT_TYPE_PHONE = 3;

    public static final String EXTRA_NOTICE_ID = "noticeId";
    public static final String EXTRA_NOTICE_EVENT = "noticeEvent";
    public static final String EXTRA_NOTICE_PARAM = "noticeParam";

}
