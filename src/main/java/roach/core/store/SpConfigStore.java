/*
 * Singleton wrapper over a preferences file named shared_sp_config, taken from the PrefsStore
 * service in ServiceRegistry, that keeps two SIM info strings and a dual-SIM flag under short
 * keys.
 */
package roach.core.store;

import roach.core.ServiceRegistry;
import roach.core.service.PrefsStore;

public class SpConfigStore {
    public static final String KEY_S_SIM = "s_s_i";
    public static final String KEY_F_SIM = "f_s_i";

//    文件名
    private final String prefsName;

//    配置key
    public static final String KEY_IS_DUAL = "i_d_s";

    private PrefsStore prefs;
    private static SpConfigStore instance;


    private SpConfigStore() {
        prefsName = "shared_sp_config";
        // A PrefsStore service must be registered before the first getInstance call; otherwise
        // getService returns null and calling getPrefs on it throws NullPointerException.
        prefs = ((PrefsStore) ServiceRegistry.getInstance().getService(PrefsStore.class)).getPrefs(prefsName);
    }

    public static SpConfigStore getInstance() {
        if (instance == null) {
            synchronized (SpConfigStore.class) {
                if (instance == null) {
                    instance = new SpConfigStore();
                }
            }
        }
        return instance;
    }

    public String getFirstSimInfo() {
        // Returns "" when no first-SIM value has been stored yet; getSecondSimInfo behaves the
        // same way.
        return prefs.getString(KEY_F_SIM, "");
    }
    public void setFirstSimInfo(String simInfo) {
        prefs.putString(KEY_F_SIM, simInfo);
    }
    public void setIsDualSim(boolean isDualSim) {
        prefs.putBoolean(KEY_IS_DUAL, isDualSim);
    }

    public String getSecondSimInfo() {
        return prefs.getString(KEY_S_SIM, "");
    }
    public void setSecondSimInfo(String simInfo) {
        prefs.putString(KEY_S_SIM, simInfo);
    }

    public boolean isDualSim() {
        // Reads false until setIsDualSim has stored a value.
        return prefs.getBoolean(KEY_IS_DUAL,false);
    }

    /**
     * True only when getPrefs returned null, in which case every other getter and setter would
     * fail.
     */
    public boolean isPrefsNull() {
        return prefs == null;
    }

}
