/*
 * Supplies the reporting code with a debug switch, a version string, an Android context and
 * bounded integer configuration reads.
 */
package app.report;

import android.content.Context;

public interface ReportEnvironment {
    public boolean isDebug();

    public String getVersion();

    public Context getContext();

    /**
     * 获取上报相关的配置
     */
    public int getConfigValue(String key, int min, int max, int defaultValue);
}
