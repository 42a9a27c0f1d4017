/*
 * Declares the timing sink for a page load: marking and reading timestamps, flags, events and
 * logs, and producing costs and text reports. PageTimingRecorder is the implementation shown.
 */
package app.web.timing;

public interface TimingRecorder {
    void setState(boolean firstOK, boolean secondOK);
    long getTime(String key);
    long[] collectCosts();
    void markNow(String key);

    String dumpLogs();

    boolean isCollected();

    int getState();

    String dumpEvents();

    String getReport();
    void markTime(String key, long time);
    void setFlag(String key, boolean value);

    long getPageDuration();
    boolean getFlag(String key);

    void addEvent(TimingEvent event);
    void addLog(String log);
}
