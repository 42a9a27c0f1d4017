/*
 * Holds the remote method names as string constants: a service name, then '#' or '.', then the
 * method. Names that contain DefObj use a longer dotted service path before '#'.
 */
package app.rpc;

/**
 * 接口名字
 */
public class RpcNames {

    public static final String allGiftListMethod = "pgg_gift_svr#get_all_gift_list";
    /**
     * Unlike most entries, this one joins the method with '.' instead of '#'; keep the separator
     * exactly as written.
     */
    public static final String medalMaterialMethod = "pgg_fans_guardian_mt_svr.get_medal_material";

    public static final String nobleEffectInfoMethod = "pgg.recharge_present_gift_srf_svr.DefObj#get_noble_effect_info";
    public static final String nobleMedalInfoMethod = "pgg.recharge_present_gift_srf_svr.DefObj#get_noble_medal_info";
    public static final String barrageMethod = "pgg_live_barrage_svr#get_barrage";
    public static final String medalListMethod = "pgg_user_privilege_mt_svr#get_medal_list";
    public static final String newPrivListMethod = "pgg_user_privilege_mt_svr#get_new_priv_list";
    public static final String privBasicMethod = "pgg_user_privilege_mt_svr#get_priv_basic";
    /**
     * This name also uses '.' before the method, although the other entries for the same service
     * use '#'.
     */
    public static final String privInfoMethod = "pgg_user_privilege_mt_svr.get_priv_info";
    public static final String barrageMedalListMethod = "pgg_medal_mt_svr#get_barrage_medal_list";
    public static final String userMedalSummaryMethod = "pgg_medal_mt_svr#get_user_medal_summary_list";
    public static final String quanziEntryMethod = "pgg.quanzi_srf_svr.DefObj#get_quanzi_entry";
    /**
     * The method parts here are written in CamelCase, not the lowercase underscore form of the
     * other names.
     */
    public static final String lastSaleHistoryMethod = "pgg.jd_sale_on_live_srf_svr.DefObj#GetLastSaleHistory";
    public static final String liveSaleSkuMethod = "pgg.jd_sale_on_live_srf_svr.DefObj#GetLiveSaleSku";

    //道具城
    public static final String djcGoodsListMethod = "pgg_daojucheng_proxy_mt_svr#get_djc_goods_list";

    //守护系统
    public static final String guardianEmojiMethod = "pgg_fans_guardian_mt_svr#get_guardian_emoji";

    //帮会
    public static final String allGangConfigMethod = "pgg.gang_srf_svr.DefObj#get_all_gang_config";
}
