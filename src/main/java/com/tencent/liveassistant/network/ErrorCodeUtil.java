/*
 * Maps numeric error codes to user-facing Chinese text and turns failures from request observables
 * into ErrorInfo records. Codes are looked up in the static sErrorDescription table, which the
 * static initializer fills once when the class loads. getErrorMsg prefers that local text over a
 * message supplied by the caller. getWnsResponseErrorInfo takes a Throwable, picks the code, text,
 * source and command by exception type, and runs each text through getErrorMsg. It can then append
 * a "(code_source)" suffix. All members are static, and the table is written only during class
 * initialization.
 */
package com.tencent.liveassistant.network;

import android.util.SparseArray;

import app.util.EmptyUtil;
import com.tencent.jaltalor.component.wns.exception.WnsRequestException;
import com.tencent.jaltalor.component.wns.exception.WnsException;

public class ErrorCodeUtil {
    /**
     * Negative client-side codes; each one except ERROR_ILLEGAL_PROCESS and ERROR_NET_UNAVAILABLE
     * has an entry in sErrorDescription, so getErrorMsg returns the caller's text for those two.
     */
    public static final int ERROR_UNKNOWN = -20000;
    public static final int ERROR_NO_PUSH_URL = -20001;
    public static final int ERROR_APPLY_LIVE_FAILED = -20002;
    public static final int ERROR_TX_CLOUD_PUSH_TIMEOUT = -20003;
    public static final int ERROR_STOP_UNEXPECT = -20004;
    public static final int ERROR_FRAME_INTERVAL_TOO_LONG = -20005;
    public static final int ERROR_ILLEGAL_PROCESS = -20006;
    public static final int ERROR_NET_UNAVAILABLE = -20007;

    /**
     * Codes in this block and the next are also keys into sErrorDescription, so an exception
     * carrying one of them gets the local text instead of its own message.
     */
    public static final int ERROR_INTERNAL_ERROR = 361001;
    public static final int ERROR_LIVE_APPLY_FAILED = 361002;
    public static final int ERROR_LIVE_RENEW_FAILED = 361003;
    public static final int ERROR_LIVE_START_FAILED = 361004;
    public static final int ERROR_LIVE_END_FAILED = 361005;
    public static final int ERROR_INVALID_UID = 361006;
    public static final int ERROR_INVALID_APPID = 361007;
    public static final int ERROR_GET_PROGRAM_INFO_FAILED = 361008;
    public static final int ERROR_INVALID_PROGRAM_STATUS = 361009;
    public static final int ERROR_PROGRAM_NOT_LIVE = 361010;
    public static final int ERROR_GET_USER_ROLE_FAILED = 361011;
    public static final int ERROR_INVALID_GAME_ID = 361012;
    public static final int ERROR_LIVE_LIMIT = 361013;
    public static final int ERROR_TIME_OUT = 361014;
    public static final int ERROR_INVALID_PARAM = 361015;
    public static final int ERROR_GET_CONFIGURE_FAILED = 361016;
    public static final int ERROR_INVALID_LOGIN_TYPE = 361017;
    public static final int ERROR_PERMISSION_DENIED = 361018;
    public static final int ERROR_NOT_IN_WHITELIST = 361019;

    public static final int ERROR_USER_ALREADY_ROOM_MANAGER = 100617;
    public static final int ERROR_USER_ALREADY_NOT_ROOM_MANAGER = 100618;
    public static final int ERROR_USER_ALREADY_SILENCED = 100614;

    /**
     * Code-to-text table keyed by int; 16 is only the initial capacity, since SparseArray grows as
     * the static block adds its entries.
     */
    private static final SparseArray<String> sErrorDescription = new SparseArray<>(16);


    /**
     * Plain mutable result holder; errorSource takes one of the ERROR_SOURCE_* values below, and
     * getWnsResponseErrorInfo sets only UNKNOWN, WNS or SERVER.
     */
    public static class ErrorInfo {
        public static final int ERROR_SOURCE_UNKNOWN = 0;
        public static final int ERROR_SOURCE_WNS = 1;
        public static final int ERROR_SOURCE_SERVER = 3;
        public static final int ERROR_SOURCE_TXCLOUD = 4;
        public static final int ERROR_SOURCE_APP = 5;

        public int errorCode;
        public String errorMsg;
        public int errorSource;
        public String cmd;

        public ErrorInfo(int errorCode, String msg, int source, String cmd) {
            this.errorCode = errorCode;
            this.errorMsg = msg;
            this.errorSource = source;
            this.cmd = cmd;
        }

        /**
         * errorSource is left out of this text, though the appended "(code_source)" suffix in
         * errorMsg may still carry it.
         */
        @Override
        public String toString() {
            return "ErrorInfo{" +
                    "errorCode=" + errorCode +
                    ", errorMsg='" + errorMsg + '\'' +
                    ", cmd='" + cmd + '\'' +
                    '}';
        }
    }

    static {
        // This entry is keyed by a bare literal with no named constant.
        sErrorDescription.put(519, "连接网络失败，无法直播哟，请确保设备连接网络");

        sErrorDescription.put(ERROR_UNKNOWN, "未知错误");
        sErrorDescription.put(ERROR_NO_PUSH_URL, "推流地址为空");
        sErrorDescription.put(ERROR_APPLY_LIVE_FAILED, "申请推流地址失败");
        sErrorDescription.put(ERROR_TX_CLOUD_PUSH_TIMEOUT, "推流超时");
        sErrorDescription.put(ERROR_STOP_UNEXPECT, "直播异常终止");
        sErrorDescription.put(ERROR_FRAME_INTERVAL_TOO_LONG, "系统截屏服务异常");
        sErrorDescription.put(ERROR_INTERNAL_ERROR, "后台内部错误");
        sErrorDescription.put(ERROR_LIVE_APPLY_FAILED, "推流地址申请失败");
        sErrorDescription.put(ERROR_LIVE_RENEW_FAILED, "推流地址续期失败");
        sErrorDescription.put(ERROR_LIVE_START_FAILED, "节目开播失败");
        sErrorDescription.put(ERROR_LIVE_END_FAILED, "节目结束失败");
        sErrorDescription.put(ERROR_INVALID_UID, "用户uid非法");
        sErrorDescription.put(ERROR_INVALID_APPID, "appid非法");
        sErrorDescription.put(ERROR_GET_PROGRAM_INFO_FAILED, "获取当前节目信息失败");
        sErrorDescription.put(ERROR_INVALID_PROGRAM_STATUS, "该节目直播状态错误");
        // ERROR_INVALID_PROGRAM_STATUS and ERROR_PROGRAM_NOT_LIVE share the same text, so the two
        // cannot be told apart by message alone.
        sErrorDescription.put(ERROR_PROGRAM_NOT_LIVE, "该节目直播状态错误");
        sErrorDescription.put(ERROR_GET_USER_ROLE_FAILED, "查询用户角色失败");
        sErrorDescription.put(ERROR_INVALID_GAME_ID, "游戏id非法");
        sErrorDescription.put(ERROR_LIVE_LIMIT, "哎呀，直播人太多啦，服务器在闹脾气呢，请等会儿再过来直播吧~");
        sErrorDescription.put(ERROR_TIME_OUT, "请求超时");
        sErrorDescription.put(ERROR_INVALID_PARAM, "参数无效");
        sErrorDescription.put(ERROR_GET_CONFIGURE_FAILED, "拉取配置失败");
        sErrorDescription.put(ERROR_INVALID_LOGIN_TYPE, "无效的登录态类型(非手Q)");
        sErrorDescription.put(ERROR_PERMISSION_DENIED, "用户权限不足(被封禁)");
        sErrorDescription.put(ERROR_NOT_IN_WHITELIST, "不在白名单");

        sErrorDescription.put(ERROR_USER_ALREADY_ROOM_MANAGER, "用户已经是管理员");
        sErrorDescription.put(ERROR_USER_ALREADY_NOT_ROOM_MANAGER, "用户不是管理员");
        sErrorDescription.put(ERROR_USER_ALREADY_SILENCED, "用户已经是封禁状态");

        // The trailing comments give the symbolic names of these codes.
        sErrorDescription.put(-1301, "打开摄像头失败");//OPEN_CAMERA_FAIL
        sErrorDescription.put(-1302, "打开麦克风失败");//OPEN_MIC_FAIL
        sErrorDescription.put(-1303, "视频编码失败");//VIDEO_ENCODE_FAIL
        sErrorDescription.put(-1304, "音频编码失败");//AUDIO_ENCODE_FAIL
        sErrorDescription.put(-1305, "不支持的视频分辨率");//UN_SUPPORTED_VIDEO_RESOLUTION
        sErrorDescription.put(-1306, "不支持的音频采样率");//UN_SUPPORTED_AUDIO_SAMPLERATE
        sErrorDescription.put(-1307, "网络断连,且经三次抢救无效,可以放弃治疗");//DISCONNECTED
        sErrorDescription.put(-1308, "未获得录屏权限");//NO_RECORD_PERMISSION
        sErrorDescription.put(-1309, "当前设备不支持截屏");//SCREEN_CAP_NOT_SUPPORT
        sErrorDescription.put(-1310, "当前录屏被其他应用中断");//RECORD_INTERRUPTED
    }

    /**
     * A missing key makes SparseArray.get return null; when EmptyUtil.isNullOrNullString accepts
     * the local text, the caller's serverMsg is returned as is, and that may itself be null.
     */
    public static String getErrorMsg(int errorCode, String serverMsg) {
        String localMsg = sErrorDescription.get(errorCode);
        return EmptyUtil.isNullOrNullString(localMsg) ? serverMsg : localMsg;
    }

    /**
     * Uses an empty fallback command and appends the "(code_source)" suffix to the message.
     */
    public static ErrorInfo getWnsResponseErrorInfo(Throwable throwable) {
        return getWnsResponseErrorInfo(throwable, "", true);
    }

    /**
     * cmdIfNull replaces the command only when the exception gives none, and appendError controls
     * the "(code_source)" suffix.
     */
    public static ErrorInfo getWnsResponseErrorInfo(Throwable throwable, String cmdIfNull, boolean appendError) {
        if (throwable == null) {
            // A null throwable returns early, so cmdIfNull is ignored and no suffix is appended
            // even when appendError is true.
            return new ErrorInfo(ERROR_UNKNOWN, getErrorMsg(ERROR_UNKNOWN, ""), ErrorInfo.ERROR_SOURCE_UNKNOWN, "");
        }
        int errorCode;
        String errorMsg;
        int errorSource;
        String cmd;
        // Checked before WnsException, so a WnsRequestException that is also a WnsException is
        // tagged as a server error, not a WNS error.
        if (throwable instanceof WnsRequestException) {
            WnsRequestException e = (WnsRequestException) throwable;
            errorCode = e.getErrorCode();
            errorMsg = getErrorMsg(errorCode, e.getErrorMsg());
            errorSource = ErrorInfo.ERROR_SOURCE_SERVER;
            cmd = e.getCmd();
        } else if (throwable instanceof WnsException) {
            WnsException e = (WnsException) throwable;
            errorCode = e.getErrorCode();
            errorMsg = getErrorMsg(errorCode, e.getErrorMsg());
            errorSource = ErrorInfo.ERROR_SOURCE_WNS;
            cmd = e.getCmd();
        } else {
            // Any other throwable keeps its raw getMessage text without a table lookup, because
            // ERROR_UNKNOWN's local text would otherwise replace it.
            errorCode = ERROR_UNKNOWN;
            errorMsg = throwable.getMessage();
            errorSource = ErrorInfo.ERROR_SOURCE_UNKNOWN;
            cmd = "";
        }
        if (EmptyUtil.isNullOrNullString(cmd) && !EmptyUtil.isNullOrNullString(cmdIfNull)) {
            cmd = cmdIfNull;
        }
        // For example, a throwable with a null message ends up with the ERROR_UNKNOWN table text.
        if (EmptyUtil.isNullOrNullString(errorMsg)) {
            errorMsg = getErrorMsg(ERROR_UNKNOWN, "");
        }
        // Example: a WnsRequestException with code 361013 gets the local ERROR_LIVE_LIMIT text,
        // and with errorSource 3 it ends in "(361013_3)". An unknown throwable ends in
        // "(-20000_0)".
        if (appendError) {
            errorMsg = errorMsg + "(" + errorCode + "_" + errorSource + ")";
        }
        return new ErrorInfo(errorCode, errorMsg, errorSource, cmd);
    }
}
