/*
 * Checks how ReportConfig.getIntConfig turns a host-supplied setting into a value inside [min,
 * max]. hostAnswers installs, through AppContextHolder.init, a report environment whose
 * getConfigValue returns the given number for every key. Each call that follows sees that number,
 * and the package name is read from the context that environment supplies.
 */
package app.netstate;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import app.errcode.AppContextHolder;
import app.report.ReportEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportConfigTest {

    /**
     * Each call installs a new environment, which replaces the previous answer.
     */
    private static void hostAnswers(final int value) {
        AppContextHolder.init(1, new AccInitParam(1), new ReportEnvironment() {
            @Override
            public boolean isDebug() {
                return false;
            }

            @Override
            public String getVersion() {
                return "1";
            }

            @Override
            public Context getContext() {
                return RuntimeEnvironment.getApplication();
            }

            @Override
            public int getConfigValue(String key, int min, int max, int defaultValue) {
                return value;
            }
        });
    }

    @Test
    public void outOfRangeSettingsFallBackToAValidDefaultElseClamp() {
        hostAnswers(7);
        // 7 lies inside 1..10 and is returned as is.
        assertEquals(7, ReportConfig.getIntConfig("k", 1, 10, 5));
        hostAnswers(20);
        // 20 is out of range, so the default 5, which is itself in range, is used.
        assertEquals(5, ReportConfig.getIntConfig("k", 1, 10, 5));
        // With the default 50 also out of range, the result is 10, the top of the range.
        assertEquals(10, ReportConfig.getIntConfig("k", 1, 10, 50));
        hostAnswers(-3);
        // Both -3 and the default 0 are below 1, so the result is 1, the bottom of the range.
        assertEquals(1, ReportConfig.getIntConfig("k", 1, 10, 0));
        // The package name comes from the context that the installed environment returned.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), AppContextHolder.getPackageName());
    }
}
