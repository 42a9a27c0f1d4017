/*
 * Reads device capacity figures once and caches them in static fields: the maximum cpu0 frequency
 * from a sysfs file via a shell command, the processor count from the runtime, and total memory
 * from /proc/meminfo. A cached 0 means not yet read. The two shell-based getters store -1 before
 * trying, so a failed or empty read is not retried and later calls return -1.
 */
package app.session;

import android.text.TextUtils;

import app.base.shell.ShellUtil;
import app.log.Logger;

import java.io.BufferedReader;
import java.io.StringReader;

public class PerformanceUtil
{
    private static final String TAG = "PerformanceUtil";
    private static volatile long maxCpuFreq;
    private static volatile long totalMemory;
    private static int cpuCount;
    
    public static long getMaxCpuFreq() {
        if (PerformanceUtil.maxCpuFreq != 0L) {
            return PerformanceUtil.maxCpuFreq;
        }
        PerformanceUtil.maxCpuFreq = -1L;
        BufferedReader bufferedReader = null;
        long maxCpuFreq = 0L;
        try {
            final String exec = ShellUtil.exec("cat /sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq", 500L);
            if (exec == null) {
                return -1L;
            }
            bufferedReader = new BufferedReader(new StringReader(exec));
            final String line = bufferedReader.readLine();
            if (!TextUtils.isEmpty((CharSequence)line)) {
                PerformanceUtil.maxCpuFreq = Long.parseLong(line);
            }
            maxCpuFreq = PerformanceUtil.maxCpuFreq;
        }
        catch (Throwable t) {
            Logger.log(16, "PerformanceUtil", "", t);
            return -1L;
        }
        finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                }
                catch (Throwable t2) {
                    Logger.log(16, "PerformanceUtil", "", t2);
                }
            }
        }
        return maxCpuFreq;
    }
    
    public static int getCpuCount() {
        int availableProcessors;
        // Zero marks an unread value; availableProcessors reports at least one, so the cache fills
        // on the first call.
        if ((availableProcessors = PerformanceUtil.cpuCount) == 0) {
            availableProcessors = Runtime.getRuntime().availableProcessors();
            PerformanceUtil.cpuCount = availableProcessors;
        }
        return availableProcessors;
    }
    
    public static long getTotalMemory() {
        if (totalMemory == 0L) {
            totalMemory = -1L;
            try {
                final String exec = ShellUtil.exec("cat /proc/meminfo", 500L);
                if (exec != null) {
                    final BufferedReader bufferedReader = new BufferedReader(new StringReader(exec), 8192);
                    final String line = bufferedReader.readLine();
                    if (line != null) {
                        // The first meminfo line has the form "MemTotal: 2048 kB", and token 1 is
                        // the size in kilobytes, so this stores 2048 * 1024 = 2097152 bytes.
                        totalMemory = 1024L * Long.valueOf(line.split("\\s+")[1]);
                    }
                    bufferedReader.close();
                }
            }
            catch (Throwable t) {
                Logger.log(16, "PerformanceUtil", "", t);
            }
        }
        return totalMemory;
    }
}
