/*
 * Keeps the SDK's persisted settings and cached results in one key-value store named "ConfigInfo",
 * reached through a lazily created singleton. Each getter and setter pair maps one fixed key to a
 * typed read or write, and the getter supplies a default for keys never stored. Nothing is held in
 * memory: every call goes through getConfigInfo and getStore to StoreProvider, with the context
 * from AppContextHolder. resetCtrState groups several writes that return phone-number and KC fetch
 * state to starting values.
 */
package talvarix.internal;

public class SdkConfig {
    /**
     * Set once by getInstance and read without locking on the fast path.
     */
    private static SdkConfig instance;

    private final String storeName = "ConfigInfo";
    private final String firstRunTimeKey = "first_run_time";
    private final String appCodeVersionKey = "app_code_version";
    private final String appCodeOldVersionKey = "app_code_old_version";
    private final String scAcKey = "sc_ac";

    private SdkConfig() {
    }

    /**
     * Lazily creates the single instance with double-checked locking. The null test outside the
     * lock skips synchronization once the instance exists, and the test inside stops two threads
     * that both saw null from each creating one.
     */
    public static SdkConfig getInstance() {
        if (instance == null) {
            synchronized (SdkConfig.class) {
                if (instance == null) {
                    instance = new SdkConfig();
                }
            }
        }
        return instance;
    }

    /**
     * Every accessor routes through here, so each get or put looks up the "ConfigInfo" store
     * afresh; no values are kept in fields of this class.
     */
    public KeyValueStore getConfigInfo() {
        return getStore(storeName);
    }

    /**
     * Only read in this class; returns 0 when the sc_ac key has never been written.
     */
    public long getScAc() {
        return getConfigInfo().getLong(scAcKey, 0L);
    }

    /**
     * ae defaults to -1 when absent, while ad below defaults to 0.
     */
    public int getAe() {
        return getConfigInfo().getInt("ae", -1);
    }

    public void setAe(int value) {
        getConfigInfo().putInt("ae", value);
    }

    public long getAd() {
        return getConfigInfo().getLong("ad", 0L);
    }

    public void setAd(long value) {
        getConfigInfo().putLong("ad", value);
    }

    public void setKcCtrOpen(boolean value) {
        getConfigInfo().putBoolean("KC_CTR_OPEN", value);
    }

    /**
     * An absent key reads as true, so the switch stays on until setKcCtrOpen(false) is stored. The
     * same default-true rule holds for IS_CLEAR_CTR, IS_CLEAR_CTR_N, CLOUD_PHONE_NUMBER_CACHE_OPEN
     * and w_u_s_u_l.
     */
    public boolean isKcCtrOpen() {
        return getConfigInfo().getBoolean("KC_CTR_OPEN", true);
    }

    public void setKcCtrResultSetting(String value) {
        getConfigInfo().putString("KC_CTR_RESULT_SETTING", value);
    }

    /**
     * Returns null when nothing has been stored, so callers must handle a null setting.
     */
    public String getKcCtrResultSetting() {
        return getConfigInfo().getString("KC_CTR_RESULT_SETTING", null);
    }

    /**
     * The local interval defaults to 86400, while the cloud counterpart below defaults to -1 until
     * a value is stored.
     */
    public long getKcCtrFetchInterval() {
        return getConfigInfo().getLong("KC_CTR_FETCH_INTERVAL", 86400L);
    }

    public void setKcCtrFetchInterval(long value) {
        getConfigInfo().putLong("KC_CTR_FETCH_INTERVAL", value);
    }

    public long getKcCtrFetchIntervalCloud() {
        return getConfigInfo().getLong("KC_CTR_FETCH_INTERVAL_CLOUD", -1L);
    }

    public void setKcCtrFetchIntervalCloud(long value) {
        getConfigInfo().putLong("KC_CTR_FETCH_INTERVAL_CLOUD", value);
    }

    /**
     * Among the cloud intervals this one alone defaults to 1800 rather than -1.
     */
    public long getKcCtrFetchFailIntervalCloud() {
        return getConfigInfo().getLong("KC_CTR_FETCH_FAIL_INTERVAL_CLOUD", 1800L);
    }

    public void setKcCtrFetchFailIntervalCloud(long value) {
        getConfigInfo().putLong("KC_CTR_FETCH_FAIL_INTERVAL_CLOUD", value);
    }

    /**
     * Defaults to -1, the same value resetCtrState writes, so a reset cache reads like one never
     * filled.
     */
    public int getKcCtrResultCache() {
        return getConfigInfo().getInt("KC_CTR_RESULT_CACHE", -1);
    }

    public void setKcCtrResultCache(int value) {
        getConfigInfo().putInt("KC_CTR_RESULT_CACHE", value);
    }

    /**
     * Defaults to 0 when absent, but resetCtrState writes -1 through setKcCtrCodeCache, so a reset
     * value reads back as -1, not 0.
     */
    public int getKcCtrCodeCache() {
        return getConfigInfo().getInt("KC_CTR_CODE_CACHE", 0);
    }

    public int getKcCtrResultProductCache() {
        return getConfigInfo().getInt("KC_CTR_RESULT_PRODUCT_CACHE", 0);
    }

    public void setKcCtrResultDetailCache(String value) {
        getConfigInfo().putString("KC_CTR_RESULT_DETAIL_CACHE", value);
    }

    public String getKcCtrResultDetailCache() {
        return getConfigInfo().getString("KC_CTR_RESULT_DETAIL_CACHE", null);
    }

    public String getKcCtrLastPhoneNumber() {
        return getConfigInfo().getString("KC_CTR_LAST_PHONE_NUMBER", null);
    }

    public void setKcCtrLastPhoneNumber(String value) {
        getConfigInfo().putString("KC_CTR_LAST_PHONE_NUMBER", value);
    }

    public long getKcCtrLastFetchTime() {
        return getConfigInfo().getLong("KC_CTR_LAST_FETCH_TIME", 0L);
    }

    public void setKcCtrLastFetchTime(long value) {
        getConfigInfo().putLong("KC_CTR_LAST_FETCH_TIME", value);
    }

    public String getKcCtrOd() {
        return getConfigInfo().getString("KC_CTR_O_D", null);
    }

    public void setKcCtrOd(String value) {
        getConfigInfo().putString("KC_CTR_O_D", value);
    }

    // Clears the cached phone number state; with isReset the KC results are cleared too.
    public void resetCtrState(boolean isReset) {
        // Each value written matches its getter's default (0 for the fetch time, -1 for the
        // result, null for the cache), so these keys then read as never fetched.
        setPnLastFetchTime(0);
        setPnLastFetchResult(-1);
        setNumberCache(null);
        // Without isReset the KC keys keep their values, and only the phone-number keys plus
        // p_g_i_f_u are cleared.
        if (isReset) {
            setKcCtrLastFetchTime(0);
            setKcCtrResultCache(-1);
            setKcCtrLastPhoneNumber(null);
            setKcCtrCodeCache(-1);
            setKcCtrOd(null);
        }
        // Runs in both branches, after the optional KC reset.
        setPGifu(null);
    }

    public void setKcCtrCodeCache(int value) {
        getConfigInfo().putInt("KC_CTR_CODE_CACHE", value);
    }

    public boolean isClearCtr() {
        return getConfigInfo().getBoolean("IS_CLEAR_CTR", true);
    }

    public void setClearCtr(boolean value) {
        getConfigInfo().putBoolean("IS_CLEAR_CTR", value);
    }

    public boolean isClearCtrN() {
        return getConfigInfo().getBoolean("IS_CLEAR_CTR_N", true);
    }

    public void setClearCtrN(boolean value) {
        getConfigInfo().putBoolean("IS_CLEAR_CTR_N", value);
    }

    public long getPnCtrFetchSucNotAdapterInterval() {
        return getConfigInfo().getLong("PN_CTR_FETCH_SUC_NOT_ADAPTER_INTERVAL", 1800L);
    }

    public void setPnCtrFetchSucNotAdapterInterval(long value) {
        getConfigInfo().putLong("PN_CTR_FETCH_SUC_NOT_ADAPTER_INTERVAL", value);
    }

    /**
     * All four PN cloud longs default to -1 until stored, whereas the matching local intervals
     * default to 86400 or 1800.
     */
    public long getPnCtrFetchSucNotAdapterIntervalCloud() {
        return getConfigInfo().getLong("PN_CTR_FETCH_SUC_NOT_ADAPTER_INTERVAL_CLOUD", -1L);
    }

    public void setPnCtrFetchSucNotAdapterIntervalCloud(long value) {
        getConfigInfo().putLong("PN_CTR_FETCH_SUC_NOT_ADAPTER_INTERVAL_CLOUD", value);
    }

    public long getPnCtrFetchSucInterval() {
        return getConfigInfo().getLong("PN_CTR_FETCH_SUC_INTERVAL", 86400L);
    }

    public void setPnCtrFetchSucInterval(long value) {
        getConfigInfo().putLong("PN_CTR_FETCH_SUC_INTERVAL", value);
    }

    public long getPnCtrFetchFailInterval() {
        return getConfigInfo().getLong("PN_CTR_FETCH_FAIL_INTERVAL", 1800L);
    }

    public void setPnCtrFetchFailInterval(long value) {
        getConfigInfo().putLong("PN_CTR_FETCH_FAIL_INTERVAL", value);
    }

    public long getPnCtrFetchSucIntervalCloud() {
        return getConfigInfo().getLong("PN_CTR_FETCH_SUC_INTERVAL_CLOUD", -1L);
    }

    public void setPnCtrFetchSucIntervalCloud(long value) {
        getConfigInfo().putLong("PN_CTR_FETCH_SUC_INTERVAL_CLOUD", value);
    }

    public long getPnCtrFetchFailIntervalCloud() {
        return getConfigInfo().getLong("PN_CTR_FETCH_FAIL_INTERVAL_CLOUD", -1L);
    }

    public void setPnCtrFetchFailIntervalCloud(long value) {
        getConfigInfo().putLong("PN_CTR_FETCH_FAIL_INTERVAL_CLOUD", value);
    }

    public long getPnCtrTotalIntervalCloud() {
        return getConfigInfo().getLong("PN_CTR_TOTAL_INTERVAL_CLOUD", -1L);
    }

    public void setPnCtrTotalIntervalCloud(long value) {
        getConfigInfo().putLong("PN_CTR_TOTAL_INTERVAL_CLOUD", value);
    }

    public String getPnCtrFailResultSetCloud() {
        return getConfigInfo().getString("PN_CTR_FAIL_RESULT_SET_CLOUD", null);
    }

    public void setPnCtrFailResultSetCloud(String value) {
        getConfigInfo().putString("PN_CTR_FAIL_RESULT_SET_CLOUD", value);
    }

    public long getPnLastFetchTime() {
        return getConfigInfo().getLong("PN_LAST_FETCH_TIME", 0L);
    }

    public void setPnLastFetchTime(long value) {
        getConfigInfo().putLong("PN_LAST_FETCH_TIME", value);
    }

    /**
     * Reads key "PN_LAST_FATCH_RESULT", spelled the same as in the setter. Both must use identical
     * text, or the read misses the stored value and returns -1.
     */
    public int getPnLastFetchResult() {
        return getConfigInfo().getInt("PN_LAST_FATCH_RESULT", -1);
    }

    public void setPnLastFetchResult(int value) {
        getConfigInfo().putInt("PN_LAST_FATCH_RESULT", value);
    }

    /**
     * Any exception from the store is caught and the method returns 0, the same as when ctr_l_t
     * was never written, so callers cannot tell the two cases apart.
     */
    public long getCtrLastTime() {
        long lastTime = 0;
        try {
            lastTime = getConfigInfo().getLong("ctr_l_t", 0L);
        } catch (Exception e) {
        }
        return lastTime;
    }

    /**
     * A failing write is caught and ignored, so the caller gets no signal of it.
     */
    public void setCtrLastTime(long lastTime) {
        try {
            getConfigInfo().putLong("ctr_l_t", lastTime);
        } catch (Exception e) {
        }
    }

    public void setLastIp(String value) {
        getConfigInfo().putString("NET_GET_LAST_IP", value);
    }

    public String getLastIp() {
        return getConfigInfo().getString("NET_GET_LAST_IP", null);
    }

    public void setCloudPhoneNumberCacheOpen(boolean value) {
        getConfigInfo().putBoolean("CLOUD_PHONE_NUMBER_CACHE_OPEN", value);
    }


    public boolean isCloudPhoneNumberCacheOpen() {
        return getConfigInfo().getBoolean("CLOUD_PHONE_NUMBER_CACHE_OPEN", true);
    }

    /**
     * Also cleared to null by resetCtrState in both modes.
     */
    public void setNumberCache(String value) {
        getConfigInfo().putString("NET_GET_NUMBER_CACHE", value);
    }


    public String getNumberCache() {
        return getConfigInfo().getString("NET_GET_NUMBER_CACHE", null);
    }

    public void setCloudOrderCheckOrder(String value) {
        getConfigInfo().putString("CLOUD_ORDER_CHECK_ORDER", value);
    }

    public String getCloudOrderCheckOrder() {
        return getConfigInfo().getString("CLOUD_ORDER_CHECK_ORDER", null);
    }

    public void setLastSimCardReceived(int value) {
        getConfigInfo().putInt("LAST_SIM_CARD_RECEIVED", value);
    }

    public int getLastSimCardReceived() {
        return getConfigInfo().getInt("LAST_SIM_CARD_RECEIVED", -1);
    }

    public void setNplr(String value) {
        getConfigInfo().putString("r_nplr", value);
    }

    public String getNplr() {
        return getConfigInfo().getString("r_nplr", null);
    }

    public void setKclr(String value) {
        getConfigInfo().putString("r_kclr", value);
    }

    public String getKclr() {
        return getConfigInfo().getString("r_kclr", null);
    }

    public void setNplrTime(long value) {
        getConfigInfo().putLong("r_nplrt", value);
    }

    public long getNplrTime() {
        return getConfigInfo().getLong("r_nplrt", 0L);
    }

    public void setKclrTime(long value) {
        getConfigInfo().putLong("r_kclrt", value);
    }

    public long getKclrTime() {
        return getConfigInfo().getLong("r_kclrt", 0L);
    }

    public void setLastImsi(String value) {
        getConfigInfo().putString("NET_GET_LAST_IMSI", value);
    }

    public String getLastImsi() {
        return getConfigInfo().getString("NET_GET_LAST_IMSI", null);
    }

    public void setPhoneFilterIps(String value) {
        getConfigInfo().putString("NET_GET_PHONE_FILTER_IPS", value);
    }

    /**
     * Calls the one-argument getString, unlike the other string reads that pass null as a default.
     * The result for an absent key is whatever that KeyValueStore overload returns.
     */
    public String getPhoneFilterIps() {
        return getConfigInfo().getString("NET_GET_PHONE_FILTER_IPS");
    }

    public void setOcRt(int value) {
        getConfigInfo().putInt("oc_rt", value);
    }

    public void setPnSs(int value) {
        getConfigInfo().putInt("pn_ss", value);
    }

    public int getPnSs() {
        return getConfigInfo().getInt("pn_ss", 1);
    }

    /**
     * Shares key w_u_s_u_l with isWUploadSwitch despite the differing method names; the read
     * defaults to true.
     */
    public void setWifiUploadSwitch(boolean value) {
        getConfigInfo().putBoolean("w_u_s_u_l", value);
    }

    public boolean isWUploadSwitch() {
        return getConfigInfo().getBoolean("w_u_s_u_l", true);
    }

    public void setKcSs(int value) {
        getConfigInfo().putInt("kc_ss", value);
    }

    public void setSrG(int value) {
        getConfigInfo().putInt("sr_g", value);
    }

    public void setLSei(long value) {
        getConfigInfo().putLong("l_s_e_i", value);
    }

    /**
     * Defaults to 3600 when l_s_e_i is absent.
     */
    public long getLSei() {
        return getConfigInfo().getLong("l_s_e_i", 3600L);
    }

    public void setNpRt(int value) {
        getConfigInfo().putInt("np_r_t", value);
    }

    public int getNpRt() {
        return getConfigInfo().getInt("np_r_t", 0);
    }

    public void setPGifu(String value) {
        getConfigInfo().putString("p_g_i_f_u", value);
    }

    public String getPGifu() {
        return getConfigInfo().getString("p_g_i_f_u", null);
    }

    public void setGcfi(long value) {
        getConfigInfo().putLong("g_c_f_i", value);
    }

    /**
     * Defaults to 21600000, a different scale from the 86400 and 3600 defaults used by the other
     * interval-like keys here.
     */
    public long getGcfi() {
        return getConfigInfo().getLong("g_c_f_i", 21600000L);
    }

    public void setMEp(long value) {
        getConfigInfo().putLong("m_e_p", value);
    }

    public long getMEp() {
        return getConfigInfo().getLong("m_e_p", 86400L);
    }

    public void setMIKc(boolean value) {
        getConfigInfo().putBoolean("m_i_kc", value);
    }

    /**
     * Unlike the other switches in this class, m_i_kc defaults to false.
     */
    public boolean isMIKc() {
        return getConfigInfo().getBoolean("m_i_kc", false);
    }

    public void setMEpc(long value) {
        getConfigInfo().putLong("m_e_p_c", value);
    }

    /**
     * Defaults to -1 when unset, while getMEp's key defaults to 86400.
     */
    public long getMEpc() {
        return getConfigInfo().getLong("m_e_p_c", -1L);
    }

    public void setMLPn(String value) {
        getConfigInfo().putString("m_l_pn", value);
    }

    public String getMLPn() {
        return getConfigInfo().getString("m_l_pn", null);
    }

    public void setMLrt(long value) {
        getConfigInfo().putLong("m_l_r_t", value);
    }

    /**
     * Defaults to 0, the same as other last-time reads such as getPnLastFetchTime.
     */
    public long getMLrt() {
        return getConfigInfo().getLong("m_l_r_t", 0L);
    }


    /**
     * Resolves a named store with the application context from AppContextHolder. getConfigInfo
     * passes storeName, but any name can be given.
     */
    public KeyValueStore getStore(String storeName) {
        return StoreProvider.getStore(AppContextHolder.getContext(), storeName);
    }
}
