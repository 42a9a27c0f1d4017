/*
 * Constant endpoint URLs for reporting, avatar updates, image caching and info lookups. Two of
 * them are built from HOST, so changing HOST moves both.
 */
package requestcenter;

public class ServerUrls {

    // host
    public static final String HOST = "game.live.portal.example";

    // tdbank url
    public static final String TDBANK_REPORT_URL = "https://" + HOST + "/cgi-bin/pgg_report_tdbank_async_fcgi";

    public static final String UPDATE_USER_HEAD_URL = "https://share.live.portal.example/cgi-bin/pgg_update_user_head_fcgi";

    /**
     * Uses plain HTTP to a fixed address, unlike the other constants here, which use HTTPS.
     */
    public static final String UPDATE_USER_HEAD_TEST_URL = "http://10.213.121.179/cgi-bin/pgg_update_user_head_fcgi";


    public static final String WNS_STAT_REPORT_URL = "https://" + HOST + "/cgi-bin/pgg_wns_stat_report_async_fcgi";

    public static final String IMAGE_CACHE_URL = "https://imgcache.portal.example/club/common/lib/zero/idip/";


    public static final  String TP_INFO_URL ="https://tp.live.portal.example/cgi-bin/pgg_tp_info_async_fcgi";

}
