/*
 * String constants naming server commands. Each request's constructor passes one to setCommand:
 * LOGIN, ECHO, GET_CONFIG, GET_TEST_IP, GET_TOKEN and SPEED_4_TEST are used that way. Some names
 * also appear in CommandMap, which swaps them for short codes. Names absent from that table, such
 * as ECHO, pass through unchanged.
 */
package app.wns.request;

public final class WnsCommands {
    public static final String ANONY_HEARTBEAT = "wns.anony.heartbeat";
    public static final String ANONY_LOGOFF = "wns.anony.logoff";
    public static final String ANONY_REGISTER = "wns.anony.register";
    public static final String ECHO = "wns.echo";
    public static final String FORCE_REPORT_LOG = "wns.forceReportLog";
    public static final String GET_B2 = "wns.getb2";
    /**
     * CommandMap converts this name to the short code "$AE".
     */
    public static final String GET_CONFIG = "wns.getconfig";
    public static final String GET_TEST_IP = "wns.gettestip";
    /**
     * GetTokenRequest also uses this string as its report key through getCommand.
     */
    public static final String GET_TOKEN = "wns.gettoken";
    public static final String GET_UID = "wns.getuid";
    public static final String GET_ANONYMOUS_UID = "wns.getanonymousuid";
    /**
     * These two names have no "wns." prefix, and neither appears in CommandMap.
     */
    public static final String GROUP_PUSH = "GroupPush";
    public static final String GROUP_PUSH_ACK = "GroupService.PushAck";
    public static final String HANDSHAKE = "wns.handshake";
    public static final String HEARTBEAT = "wns.heartbeat";
    public static final String LINK_TRACK = "wns.linktrack";
    public static final String LOGOFF = "wns.logoff";
    /**
     * B2LoginRequest sends under this name, which CommandMap shortens to "$A1". Its report key,
     * however, is "wns.internal.login.b2".
     */
    public static final String LOGIN = "wns.login";
    public static final String LOGIN_AUTO = "wns.login.auto";
    public static final String LOGIN_NO_UIN = "wns.loginnouin";
    public static final String LOG_CONTROL = "wns.logcontrol";
    public static final String LOG_UPLOAD = "wns.logupload";
    public static final String PING = "wns.ping";
    public static final String PUSH = "wns.push";
    public static final String PUSH_AUDIO_CHAT_SIGNAL = "wns.PushAudioChatSignal";
    public static final String PUSH_REGISTER = "wns.push.register";
    public static final String PUSH_RSP = "wns.pushrsp";
    public static final String REPORT_LOG = "wns.reportlog";
    public static final String SERVER_LIST = "wns.serverlist";
    public static final String SETTING = "wns.setting";
    /**
     * CommandMap shortens this name to "$A8".
     */
    public static final String SPEED_4_TEST = "wns.speed4test";
    public static final String TRANSFER_SERVICE = "QmfService.Transfer";
}
