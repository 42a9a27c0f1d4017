/*
 * String constants naming remote service commands, each written as a module name and a method name
 * joined by a dot.
 */
package app.cache.command;

public class ServiceNames {

    public static final String CHECK_SWITCH = "pgg_content_switch_mt_svr.check_switch";
    public static final String SSO_HTTP_REQ = "pgg_sso_mt_svr.sso_http_req";
    public static final String VIP_WK_INFO = "pgg_dawangka_notice_mt_svr.get_vip_wk_info";
    public static final String USER_TIPS = "pgg_msg_pull_mt_svr.get_user_tips";
}
