/*
 * Records named timing points per trace and measures the wall-clock and thread-CPU time between
 * them. Traces are shared by name through a static map, so `getInstance` returns the same object
 * for the same name anywhere in the app. `markPoint`/`addPoint` must create a point before
 * `recordPoint`/`recordInterval` can measure from it; otherwise they return null. `dump` logs
 * every point in insertion order.
 */
package app.util;

import android.os.Debug;
import android.os.SystemClock;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 时间跟迹点
 */

public class TimeTrace {

    public static final String TAG = "TimeTrace";

    /**
     * Keeps points in insertion order; re-putting an existing name replaces its value but keeps
     * its original position.
     */
    private LinkedHashMap<String, TimePoint> timePoints;
    private String name;
    public static HashMap<String, TimeTrace> traces = new HashMap<>();

    private TimeTrace(String name) {
        timePoints = new LinkedHashMap<>();
        this.name = name;
    }

    /**
     * Creates the trace lazily on first request; later calls with the same name return the cached
     * instance.
     */
    public static TimeTrace getInstance(String name) {
        TimeTrace timeTrace = traces.get(name);
        if(timeTrace == null) {
            timeTrace = new TimeTrace(name);
            traces.put(name, timeTrace);
        }
        return timeTrace;
    }

    /**
     * Empty names are ignored. A non-positive `startTime` is replaced with the current
     * boot-relative time. Start and end are set equal, so `sysCost` stays 0 until an interval is
     * recorded. CPU time is sampled on the calling thread.
     */
    public void addPoint(String timePointName, long startTime) {
        if(!TextUtils.isEmpty(timePointName)) {
            TimePoint timePoint = new TimePoint();
            timePoint.name = timePointName;
            timePoint.threadId = Thread.currentThread().getId();
            if(startTime <= 0) {
                startTime = SystemClock.elapsedRealtime();//开机时长
            }
            timePoint.startTime = startTime;
            timePoint.endTime = startTime;
            timePoint.startCpuTime = Debug.threadCpuTimeNanos();//cpu时间
            timePoints.put(timePointName, timePoint);
        }
    }

    //所有时间点去除
    public void clear() {
        timePoints.clear();
    }

    //所有时间点打印
    public void dump() {
        if(timePoints != null) {
            Iterator<Map.Entry<String, TimeTrace.TimePoint>> iterator = timePoints.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, TimeTrace.TimePoint> entry = iterator.next();
                TimeTrace.TimePoint timePoint = entry.getValue();
                // Output is logged under the trace's name.
                SinkLogger.log(name, timePoint.toString());
            }
        }
    }

    //当前线程添加一个点
    public void markPoint(String timePointName) {
        addPoint(timePointName, 0L);
    }

    public static TimeTrace find(String name) {
        return traces.get(name);
    }

    //找到上一个点---当前记的点
    public TimePoint recordPoint(String timePointName) {
        return recordPoint(timePointName, timePointName);
    }

    //找到上一个点---当前记的点
    public TimePoint recordPoint(String fatherPointName, String timePointName) {
        return recordInterval(fatherPointName, timePointName, true);
    }

    /**
     * 如果存在2个点相同，则覆盖
     */
    public TimePoint recordInterval(String fatherPointName, String timePointName, boolean overWrite) {
        if(TextUtils.isEmpty(fatherPointName)) {
            return null;
        }
        if(TextUtils.isEmpty(timePointName)) {
            return null;
        }
        TimePoint fatherPoint = timePoints.get(fatherPointName);
        TimePoint childPoint = timePoints.get(timePointName);
        if (childPoint != null){
            if(!overWrite){
                return childPoint;
            }
        }
        if(fatherPoint != null) {
            TimePoint timePoint;
            if(TextUtils.equals(fatherPointName, timePointName)) {
                timePoint = fatherPoint;
            } else {
                timePoint = new TimePoint();
            }
            timePoint.name = timePointName;
            timePoint.startTime = fatherPoint.endTime;//记的时间点
            timePoint.endTime = SystemClock.elapsedRealtime();
            timePoint.sysCost = timePoint.endTime - timePoint.startTime;//与前面的时间差点
            timePoint.threadId = fatherPoint.threadId;
            timePoint.startCpuTime = fatherPoint.startCpuTime;
            timePoint.endCpuTime = Debug.threadCpuTimeNanos();
            long ident = Thread.currentThread().getId();
            // Thread CPU time is per thread, so `cpuCost` is only computed on the father's thread;
            // nanoseconds are truncated to milliseconds, e.g. 3,500,000 ns gives 3.
            if(timePoint.threadId == ident) {
                timePoint.cpuCost = (timePoint.endCpuTime - timePoint.startCpuTime) / 1000000L;//毫秒
            }
            timePoints.put(timePointName, timePoint);
            return timePoint;
        }
        return null;
    }

    //所有点的集合
    public HashMap<String, TimePoint> getPoints() {
        return this.timePoints;
    }

    public static class TimePoint {
        public String name;
        public long threadId;
        public long startTime;
        public long endTime;
        public long sysCost;
        public long startCpuTime = 0L;
        public long endCpuTime = 0L;
        /**
         * -1 means CPU cost was never measured on the owning thread.
         */
        public long cpuCost = -1L;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("timePoint : ").append(name).append(" , ");
            builder.append("sysCost : ").append(sysCost).append(" ms , ");
            builder.append("cpuCost : ").append(cpuCost).append("ms");
            return builder.toString();
        }
    }

}
