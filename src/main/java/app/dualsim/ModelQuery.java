/*
 * Looks up the stored AppVersionInfo for an app id through DataRegistry and logs the result under
 * the DualSimDataQuery tag. When found, it logs the app id, the model id and each params entry;
 * otherwise it logs a null result. The looked-up value is returned unchanged, null included.
 */
package app.dualsim;

import java.util.Set;

import app.log.Logger;

public final class ModelQuery {
    public static AppVersionInfo queryAndLog(int appid) {
        StringBuilder sb;
        AppVersionInfo aInfo = DataRegistry.get(appid);
        if (aInfo != null) {
            sb = new StringBuilder();
            sb.append(String.format("queryData::aid=%d modelid=%d", new Object[]{Integer.valueOf(aInfo.appId), Integer.valueOf(aInfo.modelId)}));
            if (aInfo.params != null) {
                // Pairs are appended straight after the header with no separator, e.g.
                // modelid=5key=a value=1.
                for (String key : (Set<String>) aInfo.params.keySet()) {
                    sb.append("key=" + key + " value=" + aInfo.params.get(key));
                }
            }
            Logger.log("DualSimDataQuery", sb.toString());
        } else {
            sb = new StringBuilder();
            sb.append("queryData::aid=").append(appid).append(" result = null");
            Logger.log("DualSimDataQuery", sb.toString());
        }
        return aInfo;
    }
}
