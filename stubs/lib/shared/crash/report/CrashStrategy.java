// Stand-in for the crash-report SDK's CrashStrategy (lib.shared.crash.report, not served here): how many crash
// records are kept and how long a kept stack may be.
package lib.shared.crash.report;

public class CrashStrategy {
    private int maxStoredNum = 10;
    private int maxLogCount = 10;
    private boolean lowVersion;
    private int maxStackLines = 100;

    public void setMaxStoredNum(int maxStoredNum) {
        this.maxStoredNum = maxStoredNum;
    }

    public void setMaxLogCount(int maxLogCount) {
        this.maxLogCount = maxLogCount;
    }

    public void setLowVersion(boolean lowVersion) {
        this.lowVersion = lowVersion;
    }

    public void setMaxStackLines(int maxStackLines) {
        this.maxStackLines = maxStackLines;
    }

    public int getMaxStoredNum() {
        return maxStoredNum;
    }

    public int getMaxStackLines() {
        return maxStackLines;
    }
}
