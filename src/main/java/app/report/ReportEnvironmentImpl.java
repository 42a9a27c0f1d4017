/*
 * Fixed reporting environment: debug is always off and the version is a constant string. The
 * context comes from AppContext, and each configuration read passes its arguments unchanged to
 * ReportSetting.getIntSetting.
 */
package app.report;

import android.content.Context;

import e.j.t.o.report.ReportSetting;
import app.core.base.AppContext;

public class ReportEnvironmentImpl implements ReportEnvironment {

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public Context getContext() {
        return AppContext.getContext();
    }

    @Override
    public String getVersion() {
        return "5.0.0.26";
    }

    @Override
    public int getConfigValue(String key, int min, int max, int defaultValue) {
        return ReportSetting.getInstance().getIntSetting(key, min, max, defaultValue);
    }
}
