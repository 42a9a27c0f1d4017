/*
 * Holds one timed step (category, name, cost and message), stamped with the wall-clock time of
 * construction, and renders it as a single line, which PageTimingRecorder.dumpEvents joins.
 */
package app.web.timing;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimingEvent {
    public String category;
    public String name;
    public long timestamp;
    public String message;
    public long cost;

    public TimingEvent(String category, String name, long cost, String message) {
        this.category = category;
        this.name = name;
        this.message = message;
        this.timestamp = System.currentTimeMillis();
        this.cost = cost;
    }

    @Override
    public String toString() {
        Date date = new Date(timestamp);
        // Shows only the time of day, in the default time zone, and a new formatter is built on
        // each call.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm:ss");
        return format.format(date) + " " + category + "." + name + ": cost=" + cost + " ; " + message;
    }
}
