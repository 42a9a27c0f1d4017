/*
 * Maps live error codes to user-facing text messages. The server codes are the positive values
 * 361001 to 361019, plus two negative codes. The push SDK codes are the literal values -1301 to
 * -1310. A static block fills one SparseArray with all of them when the class loads, and
 * getErrorMessage prefers a message the caller already has over this table.
 */
package app.media;

import android.text.TextUtils;
import android.util.SparseArray;

/**
 * 错误码
 */

public class LiveErrorCodes {

    public final static int SYSTEM_ERROR = 361001;
    public final static int PUSH_URL_APPLY_FAILED = 361002;
    public final static int PUSH_URL_RENEW_FAILED = 361003;
    public final static int PROGRAM_START_FAILED = 361004;
    public final static int PROGRAM_END_FAILED = 361005;
    public final static int INVALID_UID = 361006;
    public final static int INVALID_APPID = 361007;
    public final static int GET_PROGRAM_INFO_FAILED = 361008;
    public final static int PROGRAM_NOT_WAITING = 361009;
    public final static int PROGRAM_NOT_LIVING = 361010;
    public final static int QUERY_USER_ROLE_FAILED = 361011;
    public final static int INVALID_GAME_ID = 361012;
    public final static int TOO_MANY_VIEWERS = 361013;
    /**
     * Negative, like EMPTY_PROGRAM_INFO, while the other named codes are positive. Lookups match
     * the sign exactly, so 361014 finds no message.
     */
    public final static int REQUEST_TIMEOUT = -361014;
    public final static int INVALID_PARAM = 361015;
    public final static int PULL_CONFIG_FAILED = 361016;
    public final static int INVALID_LOGIN_TYPE = 361017;
    public final static int NO_PERMISSION = 361018;
    public final static int NOT_IN_WHITELIST = 361019;
    public final static int EMPTY_PROGRAM_INFO = -361020;

    /**
     * Capacity 32 covers the 30 entries the static block adds.
     */
    private static final SparseArray<String> MESSAGES = new SparseArray<>(32);

    static {
        MESSAGES.put(SYSTEM_ERROR, "系统内部错误");
        MESSAGES.put(PUSH_URL_APPLY_FAILED, "推流地址申请失败");
        MESSAGES.put(PUSH_URL_RENEW_FAILED, "推流地址续期失败");
        MESSAGES.put(PROGRAM_START_FAILED, "节目开播失败");
        MESSAGES.put(PROGRAM_END_FAILED, "节目结束失败");
        MESSAGES.put(INVALID_UID, "uid不合法");
        MESSAGES.put(INVALID_APPID, "appid不合法");
        MESSAGES.put(GET_PROGRAM_INFO_FAILED, "获取当前节目信息失败");
        MESSAGES.put(PROGRAM_NOT_WAITING, "该节目id不是待直播状态");
        MESSAGES.put(PROGRAM_NOT_LIVING, "该节目id不是正在直播状态");
        MESSAGES.put(QUERY_USER_ROLE_FAILED, "查询用户角色失败");
        MESSAGES.put(INVALID_GAME_ID, "game_id不合法");
        MESSAGES.put(TOO_MANY_VIEWERS, "哎呀，直播人太多啦，服务器在闹脾气呢，请等会儿再过来直播吧~");
        MESSAGES.put(REQUEST_TIMEOUT, "请求超时");
        MESSAGES.put(INVALID_PARAM, "参数无效");
        MESSAGES.put(PULL_CONFIG_FAILED, "拉取配置失败");
        MESSAGES.put(INVALID_LOGIN_TYPE, "无效的登录态类型(非手Q)");
        MESSAGES.put(NO_PERMISSION, "用户权限不足(被封禁)");
        MESSAGES.put(NOT_IN_WHITELIST, "不在白名单");

        // 推流SDK的错误码
        MESSAGES.put(-1301, "打开摄像头失败");
        MESSAGES.put(-1302, "打开麦克风失败");
        MESSAGES.put(-1303, "视频编码失败");
        MESSAGES.put(-1304, "音频编码失败");
        MESSAGES.put(-1305, "不支持的视频分辨率");
        MESSAGES.put(-1306, "不支持的音频采样率");
        MESSAGES.put(-1307, "网络断连,且经三次抢救无效,可以放弃治疗");
        MESSAGES.put(-1308, "启动截屏失败");
        MESSAGES.put(-1309,"当前设备不支持截屏");
        MESSAGES.put(-1310,"当前录屏被其他应用中断");
        MESSAGES.put(EMPTY_PROGRAM_INFO,"当前节目信息为空");
    }

    /**
     * Returns message unchanged when it is non-empty. Only a null or empty message makes the table
     * lookup decide, and a code with no entry then yields null. Example: (361015, "") gives the
     * invalid-parameter text, (361015, "x") gives "x", and (1, null) gives null.
     */
    public static String getErrorMessage(int code, String message) {
        String msgBySDK = MESSAGES.get(code);
        return TextUtils.isEmpty(message) ? msgBySDK : message;
    }
}
