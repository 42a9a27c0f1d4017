/*
 * Records a request's start time: RequestJob stamps it when the work begins and copies it onto
 * error exceptions, so elapsed time can be read later.
 */
package requestcenter.callback;

public abstract class TimedCallback {
    private long startTimeMillis;

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    /**
     * Before a start time is set, the field is 0, so this returns the current epoch time rather
     * than a duration.
     */
    public long getTimeCostMsNow() {
        return System.currentTimeMillis() - startTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }
}
