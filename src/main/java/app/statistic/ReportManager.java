package app.statistic;

import app.log.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects the WNS service's statistics (one Statistic per event: command, uin, result code, cost,
 * ...). flush and upload hand the collected records on as report query strings; there is no report
 * server here, so they go to the log.
 */
public class ReportManager {
    private static final String TAG = "ReportManager";
    private static final ReportManager INSTANCE = new ReportManager();

    private final List<Statistic> pending = new ArrayList<>();
    private volatile String clientInfo;
    private volatile Object hostInfo;
    private volatile boolean started = true;

    public static ReportManager getInstance() {
        return INSTANCE;
    }

    public Statistic createStatistic() {
        return Statistic.obtain();
    }

    public Statistic create() {
        return createStatistic();
    }

    public Statistic newStatistic() {
        return createStatistic();
    }

    public void report(Statistic statistic) {
        if (statistic == null) {
            return;
        }
        if (clientInfo != null) {
            statistic.putParam("clientinfo", clientInfo);
        }
        synchronized (pending) {
            pending.add(statistic);
        }
    }

    public void addStatistic(Statistic statistic) {
        report(statistic);
    }

    /** One record: the event key, uin, result code and cost. */
    public void report(String key, long uin, int code, int cost) {
        Statistic statistic = createStatistic();
        statistic.setValue(Statistic.COMMAND_ID, key);
        statistic.setValue(Statistic.TOUIN, uin);
        statistic.setValue(Statistic.RESULT_CODE, code);
        statistic.setValue(Statistic.TM_COST, cost);
        report(statistic);
    }

    public void reportCode(String key, long uin, int code, int cost) {
        report(key, uin, code, cost);
    }

    /** A count of events, carried in the cost field. */
    public void reportCount(String key, long uin, int code, int count, boolean flushNow) {
        report(key, uin, code, count);
        if (flushNow) {
            flush();
        }
    }

    /** Hands the collected records on and recycles them. */
    public void flush() {
        List<Statistic> records;
        synchronized (pending) {
            if (pending.isEmpty()) {
                return;
            }
            records = new ArrayList<>(pending);
            pending.clear();
        }
        if (started) {
            Logger.info(TAG, "report " + Statistic.toQueryString(records));
        }
        for (Statistic statistic : records) {
            statistic.recycle();
        }
    }

    public void flushAll() {
        flush();
    }

    public void upload() {
        flush();
    }

    public void reset() {
        synchronized (pending) {
            for (Statistic statistic : pending) {
                statistic.recycle();
            }
            pending.clear();
        }
    }

    public void start() {
        started = true;
    }

    public void release() {
        flush();
        started = false;
    }

    public void setClientInfo(String info) {
        this.clientInfo = info;
    }

    /** A network diagnosis: the records so far go out at once. */
    public void checkDiagnose() {
        flush();
    }

    public void startDiagnose() {
        flush();
    }

    /** The service's answer to an upload the client asked for. */
    public void handleResult(int resultCode) {
        Logger.info(TAG, "report result " + resultCode);
    }

    public void applyHostInfo(Object info) {
        this.hostInfo = info;
    }

    public void bindHostInfo(Object info) {
        this.hostInfo = info;
    }
}
