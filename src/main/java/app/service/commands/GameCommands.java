/*
 * Holds string identifiers for game-related backend calls. Each joins a service name and a method
 * name with '#'; the two area and role fields use a dotted service path ending in DefObj.
 */
package app.service.commands;

// 通用游戏相关
public class GameCommands {
    public static final String HTTP_PROXY_REQUEST = "pgg_http_proxy_svr#http_proxy_request";
    public static final String GET_GAME_BRIEF_INFO = "pgg_comm_info_svr#get_game_brief_info";
    public static final String GET_SERVER_LIST = "pgg_game_info_svr#get_server_list";
    public static final String GET_GAME_DOWN_LOAD_ENCRYPT = "pgg_game_community_mt_svr#get_game_down_load_encrypt";
    public static final String GET_LIVE_TAG = "pgg_game_info_svr#get_live_tag";
    public static final String GET_TOTAL_AREA = "pgg.game_area_srf_svr.DefObj#get_total_area";
    public static final String GET_ROLE_LIST = "pgg.game_area_srf_svr.DefObj#get_role_list";
}
