/*
 * Collects the statistics of one live push session and turns them into a cached snapshot every
 * minute, a final report and a JSON summary for the ending page. startMonitor reads the start
 * parameters, memory and PSS, registers a battery receiver and a network listener, schedules the
 * sample message and starts the flow, frame-rate and QoS reporters. After that, onStatsUpdate and
 * onTxCloudEvent fold each callback and event into running min/max/average values and counters,
 * and StatsListeners are told a congestion level. stopMonitor closes any open intervals, builds
 * the JSON and the StreamInfo2 report, stops the helpers and resets the stats. Nearly every update
 * is gated on the monitoring flag, so most calls only take effect between a start and a stop.
 */
package app.media;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Debug;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import app.live.mask.ReportManager;
import app.live.sdk.push.report.StreamInfo2;
import app.util.DeviceUtils;
import app.util.EmptyUtil;
import app.util.NetworkUtil;
import app.util.network.NetworkChangeListener;
import app.util.NetworkUtils;
import app.util.thread.BackgroundExecutor;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.config.PkManager;
import com.tencent.liveassistant.data.config.AudioConfig;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.widget.pk.PkViewHelper;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport.SPushFlowReportItem;
import com.tencent.jaltalor.live.protocol.JaltaLorQosFiveGSpeed.SReportConnectInfoReq;

import live.push.machine.LiveManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import org.json.JSONObject;

/**
 * Process-wide singleton that is its own Handler.Callback, so the main-looper handler delivers
 * MSG_SAMPLE to handleMessage here.
 */
public class LiveMonitor implements Handler.Callback {

    private static final String TAG = "LiveMonitor";

    /**
     * Intent extra keys read by stopMonitor. When the source extra is missing, stopSource falls
     * back to STOP_SOURCE_USER.
     */
    public static final String STOP_SOURCE_KEY = "stopSource";
    public static final String STOP_ERROR_CODE_KEY = "stopErrorCode";
    public static final String STOP_ERROR_MSG_KEY = "stopErrorMsg";
    public static final int STOP_SOURCE_USER = 0;
    public static final int STOP_SOURCE_ERROR = 1;

    public static final int ADJUST_LEVEL_0 = 0;
    public static final int ADJUST_LEVEL_1 = 1;
    public static final int ADJUST_LEVEL_2 = 2;
    public static final int ADJUST_LEVEL_3 = 3;
    public static final int ADJUST_LEVEL_4 = 4;
    public static final int ADJUST_LEVEL_5 = 5;

    /**
     * The first sample message is sent 5000 ms after startMonitor; each handled sample then
     * reschedules the next one after this interval.
     */
    private static final long SAMPLE_INTERVAL_MS = 60000; // 采样间隔为1分钟
    private static final int MSG_SAMPLE = 1;
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static LiveMonitor instance;

    /**
     * Extras read by startMonitor, with defaults 720, 1, 0 and -1 in that order.
     */
    public static final String EXTRA_INIT_RESOLUTION = "start_param_init_resolution";
    public static final String EXTRA_STRATEGY = "start_param_strategy";
    public static final String EXTRA_STRATEGY_CAMERA = "start_param_strategy_camera";
    public static final String EXTRA_INIT_VRA = "start_param_init_vra";

    /**
     * Preference file and keys shared by markLiveStarted, markLiveEnded, clearLiveCheckPrefs and
     * getLastLiveCheckInfo.
     */
    public static final String PREFS_NAME_LIVE_CHECK = "sp_name_live_check";
    public static final String KEY_LIVE_STARTED = "key_live_started";
    public static final String KEY_PREVIOUS_PID = "key_previous_pid";
    public static final String KEY_PREVIOUS_SID = "key_previous_sid";
    public static final String KEY_PREVIOUS_LIVE_CRASHED = "key_previous_live_crashed";

    /**
     * Bound to the main looper, so handleMessage runs on the main thread and only schedules the
     * sampling work.
     */
    private Handler handler = new Handler(Looper.getMainLooper(), this);

    /**
     * Volatile because it is read by reportStats on the background executor, by the battery
     * receiver and by the threads that start, stop and feed the monitor.
     */
    private volatile boolean monitoring;

    // 实时码率
    private int currentBitrate;

    // 质量调整策略
    private int recordStrategy;
    private int cameraStrategy;

    // 启动/停止参数
    private int initResolution;     // 初始分辨率
    /**
     * Normalized resolution level, updated by event 1005 while monitoring. It chooses the duration
     * bucket that receives the time of the open interval.
     */
    private int currentResolution;  // 当前分辨率
    private int maxBitrate;         // 最大码率
    private int minBitrate;         // 最小码率
    /**
     * Initial bitrate from the start intent or setInitialQuality; the logs print it in Kbps, and
     * it is -1 when the extra is missing.
     */
    private int initVra;            // 初始码率

    // 开始/结束时间戳
    private long startTime;         // 单个分辨率开始时间
    /**
     * Both values come from SystemClock.elapsedRealtime. startTime is moved forward at each real
     * resolution change, so it marks the start of the open resolution interval.
     */
    private long stopTime;          // 直播结束时间
    private long monitorStartTime;  // 监控开始时间

    // 时长（秒）
    private long duration720;
    /**
     * Seconds per resolution, in whole seconds truncated per interval. They grow only in
     * accumulateResolutionTime, that is, at a resolution change or at stop.
     */
    private long duration540;
    private long duration360;
    private long duration1080;

    // 上传速度指标
    private int minSpeed;
    private int maxSpeed;
    /**
     * Every average here is a halving blend, avg = (avg + sample) / 2, and not a true mean.
     * Samples 1000, 2000, 1000 give 1000, 1500, 1250, so recent samples weigh most.
     */
    private int averageSpeed;

    // 视频码率
    private int minVra;
    private int maxVra;
    /**
     * Min, max and average of VIDEO_BITRATE. Only positive samples count; zero samples go to
     * zeroVraCount.
     */
    private int averageVra;

    // 采集帧率
    private int minFps;
    private int maxFps;
    /**
     * Frame-rate stats. Samples of zero or less are left out and are not counted anywhere else.
     */
    private int averageFps;

    // CPU利用率
    private int minCpuUsage;
    private int maxCpuUsage;
    private int averageCpuUsage;
    private int minTotalCpu;
    private int maxTotalCpu;
    /**
     * System-wide CPU percentage, taken from the part after the slash in CPU_USAGE.
     */
    private int averageTotalCpu;

    // 电池温度
    private int startTemperature;
    /**
     * Battery temperatures in the tenths of a degree that the battery intent reports. Outputs
     * divide by 10.
     */
    private int stopTemperature;
    private int averageTemperature;

    // 内存
    private int pssStart;
    private int pssEnd;
    private int averagePss;
    /**
     * startMemoryInfo is read in startMonitor and used by updateFlowReport and stopMonitor.
     * endMemoryInfo is only filled at stop.
     */
    private ActivityManager.MemoryInfo startMemoryInfo;
    private ActivityManager.MemoryInfo endMemoryInfo;

    // 当前电池温度
    private int batteryTemperature;

    // 错误/警告计数
    private int netBusyWarnCount;       // 网络繁忙
    /**
     * Counters incremented by onTxCloudEvent while monitoring: 1102 counts reconnects and -1307
     * counts disconnects.
     */
    private int reconnectCount;         // 重连次数
    private int netDisconnectCount;     // 网络断开
    /**
     * Each of these sampled counters goes up by one per onStatsUpdate callback that meets its
     * condition, not per frame or second.
     */
    private int zeroSpeedCount;         // 上传速度为0的次数（采样）
    private int zeroVraCount;           // 视频码率为0的次数（采样）
    private int lowFpsCount;            // 低帧率次数（采样）
    private int highCpuCount;           // 高CPU次数（采样）
    private int laggyCount;             // 延迟次数（采样）
    /**
     * Stored by setTxCloudErrorCode only while monitoring, and put into report slot 7.
     */
    private int txCloudErrorCode;       // 断流SDK错误码
    private int otherWarnCount;         // 其他Warn
    /**
     * Built by stopMonitor. resetStats leaves it alone, so it survives the stop until
     * clearEndingStatJson.
     */
    private String endingStatJson;      // 结束统计JSON字符串

    // 缓冲区
    private long averageCacheDuration;
    /**
     * Open backlog interval in elapsedRealtime ms. A value of 0 means no interval is open.
     * averageCacheDuration is in ms and is blended by halving.
     */
    private long cacheStartTime;
    private long currentCacheDuration;

    // 停播原因
    private int stopReason = 0;

    // 上下文
    private Context context;

    // 码率调整次数
    private int bitrateIncreaseCount;

    /**
     * Incremented by recordBitrate and capped at Integer.MAX_VALUE, like bitrateIncreaseCount.
     */
    private int bitrateReduceCount;

    // 腾讯云回调计数
    private long qcloudCallbackCount;

    // 编码器信息
    private int videoEncoderType = -1;
    /**
     * The encoder type and profile come from event 1008 and default to -1 when its params are
     * missing.
     */
    private int profileValue = -1;
    private int codecDropCount = 0;
    private int dropEventCount = 0;
    /**
     * A value of -1 means no bitrate has been seen yet, so the first recorded value only primes it
     * and counts as neither a rise nor a fall.
     */
    private int lastBitrate = -1;

    /**
     * Startup timings in ms. initStartTime is set by event 1008, and the two durations are taken
     * at the first 1007 and the first 1002 events.
     */
    private long initStartTime = 0L;
    private long initToAvailableTime = 0L;
    private long availableToPushTime = 0L;

    /**
     * Taken from the stop intent. resetStats does not clear these, so a stop without an intent
     * keeps the previous values.
     */
    private int stopSource;
    private String stopErrorCode;

    /**
     * Synchronized so listeners can be added and removed from any thread. addListener skips nulls
     * and duplicates.
     */
    private List<StatsListener> listeners = Collections.synchronizedList(new ArrayList<StatsListener>());

    // 告警阈值配置
    private ThresholdConfig thresholds = new ThresholdConfig();

    /**
     * Public and shared. updateFlowReport fills it on each stats callback, and resetStats leaves
     * it untouched.
     */
    public SPushFlowReportItem flowReport = new SPushFlowReportItem();

    /**
     * Created fresh in each startMonitor. It gets reportLiveState(1) at start and
     * reportLiveState(2) just before it is stopped.
     */
    private LiveFlowReporter periodicSampler;

    /**
     * Counts the calls to updateFlowReport that pass its guard.
     */
    public int reportCount = 0;

    /**
     * Latest app and system CPU percentages parsed from CPU_USAGE. Both are set to 0 before each
     * parse.
     */
    private int appCpu = 0;

    private int sysCpu = 0;

    /**
     * Latest total PSS in KB from readTotalPss, or -1 when it cannot be read.
     */
    private int pss = 0;

    // 结束页需要的数据
    private int nativePss = 0;
    /**
     * Written as a side effect of readTotalPss and copied into rich_json.
     */
    private int dalvikPss = 0;

    // 上一次采样的值
    private int lastVideoFrameCount = 0;

    // 计算丢帧率的时间
    private long lastDropRateTime = 0L;
    // 判断直播状态用的上一次丢帧数
    private int lastDroppedCount = 0;
    // 每分钟丢帧率
    private int dropRate = 0;
    // 直播状态 0 直播中, 4 是丢帧
    private int liveState = -1;

    // 计算丢帧率的丢帧数
    private int lastDroppedSize = 0;

    /**
     * retrying is set by event 1102 and cleared in onStatsUpdate once the upload speed is back and
     * more than 4 s have passed. retryCount holds the last retry_count seen.
     */
    private boolean retrying = false;
    private long retryStartTime = 0L;
    private int retryCount = 1;

    /**
     * Set by setPushIp. buildReport writes it to report slot 0, or an empty string when it is
     * empty.
     */
    public String pushIp;

    /**
     * Built as "width*height" in startMonitor and sent as flowReport.sr.
     */
    private String screenResolution;

    /**
     * A new instance is made in each startMonitor. updateQosInfo sets its interval to 3 whenever
     * the connection info changes.
     */
    private Qos5GReporter qosMonitor;

    /**
     * The SERVER_IP last parsed into connectInfo, so a value is only re-parsed when it changes.
     */
    private String lastServerIp = null;

    /**
     * Registered for ACTION_BATTERY_CHANGED in startMonitor and unregistered in stopMonitor.
     */
    BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Battery updates that arrive after stopMonitor has cleared the flag are dropped.
            if (!monitoring) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // A missing extra reads as 0, and 0 is ignored because 0 is the marker for "no
                // reading yet".
                int temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
                if (temperature != 0) {
                    // The first reading of a session sets both the start and the average, because
                    // resetStats zeroes batteryTemperature.
                    if (batteryTemperature == 0) {
                        startTemperature = temperature;
                        averageTemperature = temperature;
                    } else if (averageTemperature == 0) {
                        averageTemperature = temperature;
                    } else {
                        // Halving blend: average 300 and reading 320 give 310, which is 31.0
                        // degrees after dividing by 10.
                        averageTemperature = (averageTemperature + temperature) / 2;
                    }
                    batteryTemperature = temperature;
                }
            }
        }
    };

    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private LiveMonitor() {
    }

    /**
     * Clears the per-session statistics once stopMonitor has reported them, or when stop is called
     * while not monitoring. It leaves context, flowReport, connectInfo, thresholds, listeners,
     * endingStatJson, the strategies, the resolutions, the bitrates and the latest pss/cpu values
     * as they are.
     */
    private void resetStats() {
        pssStart = 0;
        pssEnd = 0;
        averagePss = 0;

        monitorStartTime = 0;
        stopTime = 0;

        minSpeed = 0;
        maxSpeed = 0;
        averageSpeed = 0;

        minVra = 0;
        maxVra = 0;
        averageVra = 0;

        minFps = 0;
        maxFps = 0;
        averageFps = 0;

        minCpuUsage = 0;
        maxCpuUsage = 0;
        averageCpuUsage = 0;

        minTotalCpu = 0;
        maxTotalCpu = 0;
        averageTotalCpu = 0;

        startTemperature = 0;
        stopTemperature = 0;
        averageTemperature = 0;

        netBusyWarnCount = 0;
        reconnectCount = 0;
        netDisconnectCount = 0;
        batteryTemperature = 0;

        zeroSpeedCount = 0;
        zeroVraCount = 0;

        lowFpsCount = 0;
        highCpuCount = 0;
        laggyCount = 0;

        txCloudErrorCode = 0;
        otherWarnCount = 0;

        averageCacheDuration = 0;
        cacheStartTime = 0;
        currentCacheDuration = 0;

        duration720 = 0;
        duration540 = 0;
        duration360 = 0;
        duration1080 = 0;

        lastBitrate = -1;
        bitrateIncreaseCount = 0;
        bitrateReduceCount = 0;

        stopReason = 0;

        qcloudCallbackCount = 0;

        videoEncoderType = 1;
        codecDropCount = 0;
        dropEventCount = 0;

        initStartTime = 0L;
        initToAvailableTime = 0L;
        availableToPushTime = 0L;

        lastDropRateTime = 0L;
        lastDroppedCount = 0;
        dropRate = 0;
        liveState = -1;
        lastDroppedSize = 0;
        lastVideoFrameCount = 0;

        retrying = false;
        retryStartTime = 0L;
        retryCount = 1;

    }

    /**
     * Asks ActivityManager for this process's memory info and returns the total PSS in KB. It also
     * stores the native and dalvik PSS as a side effect, and returns -1 when there is no context
     * or no info.
     */
    private int readTotalPss() {
        if (context != null) {
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                Debug.MemoryInfo[] memoryInfo = am.getProcessMemoryInfo(new int[]{android.os.Process.myPid()});
                if (memoryInfo != null && memoryInfo.length > 0) {
                    int totalPss = memoryInfo[0].getTotalPss();
                    nativePss = memoryInfo[0].nativePss;
                    dalvikPss = memoryInfo[0].dalvikPss;

                    return totalPss;
                }
            }
        }

        return -1;
    }

    /**
     * Synchronized lazy creation, so concurrent first callers get the same instance.
     */
    public static synchronized LiveMonitor getInstance() {
        if (instance == null) {
            instance = new LiveMonitor();
        }
        return instance;
    }

    /**
     * 静态方法， 获取内存占用值
     *
     * @return 内存占用值: 单位KB
     */
    public static int getPss() {
        // Holds the PSS from the latest onStatsUpdate: 0 before the first callback, -1 if it could
        // not be read.
        return getInstance().pss;
    }

    public static int getBatteryTemperature() {
        // Integer division truncates: 365 tenths gives 36.
        return getInstance().batteryTemperature / 10;
    }

    public boolean isMonitoring() {
        return monitoring;
    }

    /**
     * 保存当前性能数据(定时任务每隔一分钟调用)
     */
    public void reportStats() {
        // Builds a snapshot without changing the duration fields. The open resolution interval is
        // added only to local copies. Example: 120 s already in duration720 and 45 s running at
        // 720 gives 165 in the snapshot, while the field stays 120.
        if (!monitoring) {
            return;
        }
        if (context != null) {
            long dur720 = duration720;
            long dur540 = duration540;
            long dur360 = duration360;

            // Whole seconds since the current resolution began. Nothing is added when this
            // truncates to 0.
            long currentDuration = (SystemClock.elapsedRealtime() - startTime) / 1000;
            if (currentDuration > 0) {
                switch (currentResolution) {
                    case 720:
                        dur720 += currentDuration;
                        break;
                    case 540:
                        dur540 += currentDuration;
                        break;
                    case 360:
                        dur360 += currentDuration;
                        break;
                }
            }

            // Total time is measured from monitorStartTime here. stopMonitor instead sums the
            // resolution buckets.
            long duration = (SystemClock.elapsedRealtime() - monitorStartTime) / 1000;
            // The current PSS is passed as the snapshot's end-PSS value, because buildReport's
            // pssEnd parameter hides the field of the same name.
            int re = this.readTotalPss();
            StreamInfo2 report = buildReport(duration, re, dur720, dur540, dur360);

            // 缓存性能数据
            PerformanceFieldStorage.savePerformanceFields(context, report);
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SAMPLE:
                // While monitoring, runs reportStats on the background executor so the main thread
                // does no storage work, then queues the next sample. After a stop, any pending
                // sample is removed so the loop ends.
                if (monitoring) {
                    BackgroundExecutor.execute(new Runnable() {
                        @Override
                        public void run() {
                            reportStats();
                        }
                    });
                    handler.sendEmptyMessageDelayed(MSG_SAMPLE, SAMPLE_INTERVAL_MS);
                } else {
                    handler.removeMessages(MSG_SAMPLE);
                }
                break;
        }
        return false;
    }

    /**
     * Mutable threshold holder read by onStatsUpdate on every callback. Cache thresholds are
     * compared with CACHE_SIZE (frames). Bandwidth and delay thresholds are compared with
     * VIDEO_BITRATE + AUDIO_BITRATE - NET_SPEED.
     */
    public static class ThresholdConfig {

        public int lowFpsThreshold = 10;           // 帧率告警阈值
        public int delayThreshold = 10;            // 延迟告警阈值
        public int cpuHighThreshold = 95;          // 高CPU告警阈值
        public int cacheMidThreshold = 3;          // 中等缓冲区告警阈值
        public int cacheHighThreshold = 11;        // 高缓冲区告警阈值
        public int bandwidthLowThreshold = 5;      // 低带宽告警阈值
        public int bandwidthHighThreshold = 11;    // 高带宽告警阈值

        public ThresholdConfig() {

        }

        /**
         * Sets only the CPU, low-fps and delay thresholds. The cache and bandwidth fields keep
         * their defaults of 3, 11, 5 and 11.
         */
        public ThresholdConfig(int cpuHighThreshold, int lowFpsThreshold, int delayThreshold) {
            this.cpuHighThreshold = cpuHighThreshold;
            this.lowFpsThreshold = lowFpsThreshold;
            this.delayThreshold = delayThreshold;
        }

        public ThresholdConfig(int cpuHighThreshold, int lowFpsThreshold, int delayThreshold, int cacheMidThreshold, int cacheHighThreshold,
                        int bandwidthLowThreshold, int bandwidthHighThreshold) {
            this.cpuHighThreshold = cpuHighThreshold;
            this.lowFpsThreshold = lowFpsThreshold;
            this.delayThreshold = delayThreshold;
            this.cacheMidThreshold = cacheMidThreshold; // 缓冲区大小中等级别告警阈值
            this.cacheHighThreshold = cacheHighThreshold; // 缓冲区大小高等级别告警阈值
            this.bandwidthLowThreshold = bandwidthLowThreshold; // 带宽冗余量低等级别告警阈值
            this.bandwidthHighThreshold = bandwidthHighThreshold; // 带宽冗余量高等级别告警阈值
        }
    }

    /**
     * The levels are ordered from NONE (0) to HIGH (3). onStatsUpdate picks one per callback.
     */
    public interface StatsListener {
        int LEVEL_NONE = 0;
        int LEVEL_LOW = 1;
        int LEVEL_MID = 2;
        int LEVEL_HIGH = 3;

        /**
         * Called with (retry_limit, retry_count) from event 1102. Both default to 1 when missing
         * from the bundle.
         */
        void onRetry(int maxTimes, int currentCount);

        /**
         * speed and frameRate are the raw callback values. retryDuration is in seconds and is 0
         * when not retrying.
         */
        void onStats(int speed, int level, boolean retrying, long retryDuration, int frameRate);
    }

    /**
     * Runs at the end of each onStatsUpdate. It re-parses SERVER_IP into connectInfo only when the
     * value changed, fills the private IP after a network change, and shortens the QoS interval
     * when either happened.
     */
    private void updateQosInfo(Bundle bundle) {
        // connectInfo is public and can be replaced or cleared from outside, so it is recreated if
        // it is null.
        if (connectInfo == null) {
            connectInfo = new SReportConnectInfoReq();
        }
        String ip = "";
        String serverIp = bundle.getString("SERVER_IP", "");
        int port = 0;
        boolean isUpdate = false;

        if (!EmptyUtil.isEqual(serverIp, lastServerIp)) {
            LiveLog.debug(TAG, String.format("updateQosInfo rtmp server have change %s -- > %s", lastServerIp, serverIp));
            // 需要更新服务器ip和端口
            if (EmptyUtil.isEmpty(serverIp) || !serverIp.contains(":")) {
                // An empty or colon-less server value still counts as an update and clears the
                // stored endpoint.
                ip = "";
                port = 0;
            } else {
                String[] tmp = serverIp.split(":");
                if (tmp.length != 2 || EmptyUtil.isEmpty(tmp[0])) {
                    ip = "";
                    port = 0;
                } else {
                    ip = tmp[0];
                    try {
                        port = Integer.valueOf(tmp[1]);
                    } catch (NumberFormatException exception) {
                        LiveLog.warn(TAG, exception, "updateQosInfo port maybe :error ipinfo = " + serverIp);
                        port = 0;
                    }
                }
            }

            connectInfo.connect_ip = ip;
            connectInfo.connect_port = port;
            // Recorded even when parsing failed, so the same malformed value is not parsed again
            // on every callback.
            lastServerIp = serverIp;
            isUpdate = true;
        }

        connectInfo.connect_type = 1;
        // Starts true, so the first callback fills in the private IP. networkListener sets it
        // again after each network change.
        if (pendingNetworkCheck) {
            pendingNetworkCheck = false;
            if (context != null) {
                boolean isMobileConn = NetworkUtils.isMobileConn(context);
                String currentIP = NetworkUtils.getCurrentIp();
                connectInfo.private_ip = currentIP;
                connectInfo.private_port = 0;
                isUpdate = true;
                LiveLog.debug(TAG, "updateQosInfo network have change: isMobileConn = " + isMobileConn + " ,currentIP =" + currentIP);
            }
        }

        if (isUpdate) {
            LiveLog.debug(TAG, "updateQosInfo QosChange !");
            if (qosMonitor != null) {
                // Any endpoint or network change asks the QoS reporter for an interval of 3.
                qosMonitor.setInterval(3);
            }
        }
    }

    /**
     * Null listeners are ignored. Duplicates are found with contains, which uses equals.
     */
    public void addListener(StatsListener listener) {
        if (listener == null) {
            return;
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(StatsListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }

    /**
     * Ignored unless monitoring. It stores the server with a QUIC suffix when RTMP_CHANNEL_TYPE is
     * 2 and TCP otherwise, for the PK fields of rich_json.
     */
    public void updatePkInfo(Bundle bundle) {

        if (monitoring == false || bundle == null) return;
        String serverinfo = bundle.getString("SERVER_IP");
        int type = bundle.getInt("RTMP_CHANNEL_TYPE");
        pkServerInfo = serverinfo + (type == 2 ? " QUIC" : " TCP");
        pullNetStatus = bundle.getString("NET_DOWNLOAD_CONNECTION_STATS");

    }

    /**
     * Set by networkListener and consumed and cleared by updateQosInfo.
     */
    boolean pendingNetworkCheck = true;

    /**
     * pkServerInfo, playerStatus and pullNetStatus are only written into rich_json while a PK or
     * link session is connecting or connected.
     */
    String pkServerInfo = null;

    String playerStatus = null;

    String pullNetStatus = null;


    /**
     * Registered in startMonitor and unregistered in stopMonitor. Any change, connected or not,
     * triggers a re-read of the private IP.
     */
    NetworkChangeListener networkListener = new NetworkChangeListener() {
        @Override
        public void onNetworkChanged(boolean isConnected) {
            pendingNetworkCheck = true;
        }
    };

    /**
     * Public connection record that updateQosInfo keeps current. connect_type is set to 1 on every
     * update.
     */
    public SReportConnectInfoReq connectInfo = new SReportConnectInfoReq();


    /**
     * 新的告警策略，需要指定阈值
     *
     * @param thresholdConfig 告警阈值
     */
    public void setThresholds(ThresholdConfig thresholdConfig) {
        // The new object is read from the next onStatsUpdate on.
        this.thresholds = thresholdConfig;
    }

    /**
     * 设置停播原因
     *
     * @param stopReason 停播原因
     */
    public void setStopReason(int stopReason) {
        // Ignored when not monitoring, so it must be called before stopMonitor. resetStats returns
        // it to 0 after the report.
        if (monitoring) {
            this.stopReason = stopReason;
        }
    }

    public void setTxCloudErrorCode(int txCloudErrorCode) {
        // Like setStopReason, the value only sticks while monitoring, and it ends up in report
        // slot 7.
        if (monitoring) {
            this.txCloudErrorCode = txCloudErrorCode;
        }
    }

    public void setPlayerStatus(String playerStatus) {
        // Not gated on monitoring. The value is sent only in PK-connected flow reports.
        this.playerStatus = playerStatus;
    }

    /**
     * Counts rises and falls between successive non-negative bitrates. Example: 1500, 1200, 1200,
     * 1800 gives one fall, one rise and nothing for the repeat.
     */
    private void recordBitrate(int newBitrate) {
        if (newBitrate < 0) {
            return;
        }

        LiveLog.debug(TAG, "recordBitrateAdjustCount, latest=", lastBitrate, ", new bitrate=", newBitrate);

        if (lastBitrate != -1) {
            if (newBitrate > lastBitrate) {
                if (bitrateIncreaseCount < Integer.MAX_VALUE) {
                    bitrateIncreaseCount++;
                }
            } else if (newBitrate < lastBitrate) {
                if (bitrateReduceCount < Integer.MAX_VALUE) {
                    bitrateReduceCount++;
                }
            }
        }
        // Updated on every accepted value, including the first, which only primes the comparison.
        lastBitrate = newBitrate;
    }

    /**
     * 设置上传ip
     */
    public void setPushIp(String pushIp) {
        this.pushIp = pushIp;
    }

    /**
     * Synchronized because it writes the shared flowReport. It copies device, live, config and
     * callback values into it and puts extra fields into rich_json.
     */
    public synchronized void updateFlowReport(Bundle bundle) {
        try {

            // Returns without changes when not monitoring or when any input is missing.
            if (!monitoring
                    || bundle == null
                    || context == null
                    || this.flowReport == null) {

                return;
            }

            // The outer catch swallows every exception, so a failure part way through leaves
            // flowReport partly updated from this callback.
            reportCount++;
            flowReport.ui = DeviceUtils.getUi(context);
            flowReport.domain = 1;
            flowReport.sdk = Build.VERSION.SDK_INT;
            flowReport.init_fps = LiveManager.getInstance().liveConfig.getProfile().fps;
            flowReport.av = AppEnvConstants.APP_VERSION_NAME;
            flowReport.md = Build.MODEL;
            flowReport.cn = NetworkUtil.getNetworkTypeName(LiveAssistantApplication.getInstance());

            LiveApplyRspInfo liveInfo = LiveManager.getInstance().getLiveInfo();
            if (liveInfo != null) {
                flowReport.pid = liveInfo.pid;
                flowReport.sid = liveInfo.sid;
                flowReport.push_url = liveInfo.pushUrl;
            }
            flowReport.sr = screenResolution;
            flowReport.egame_id = LiveManager.getInstance().getLiveId();
            // Mobile (camera) live uses cameraStrategy, and other live types use recordStrategy.
            // buildReport makes the same choice.
            int stategyType = LiveManager.getInstance().isMobileLive() ? cameraStrategy : recordStrategy;
            flowReport.livetype = LiveManager.getInstance().isMobileLive() ? 1 : 0;
            flowReport.adjust_strategy = stategyType;
            flowReport.app_cpu = appCpu;
            flowReport.sys_cpu = sysCpu;
            flowReport.pss = pss;
            // availMem is in bytes, so this is in KB. It is the value captured at start, not the
            // current one.
            flowReport.memory = startMemoryInfo.availMem / 1024;
            // Whole degrees, truncated from tenths.
            flowReport.temperature = batteryTemperature / 10;
            flowReport.speed = bundle.getInt("NET_SPEED");
            flowReport.current_bitrate = currentBitrate;
            flowReport.video_rate = bundle.getInt("VIDEO_BITRATE");
            flowReport.audio_rate = bundle.getInt("AUDIO_BITRATE");
            flowReport.fps = bundle.getInt("VIDEO_FPS");
            flowReport.que = bundle.getInt("CODEC_CACHE");
            flowReport.jit = bundle.getInt("NET_JITTER");
            flowReport.drp = bundle.getInt("CODEC_DROP_CNT");
            flowReport.server_ip = bundle.getString("SERVER_IP");
            flowReport.ibr = initVra;
            flowReport.maxbr = maxBitrate;
            flowReport.minbr = minBitrate;
            flowReport.current_resolution = currentResolution;
            flowReport.init_resolution = initResolution;
            flowReport.streamSource = LiveManager.getInstance().isRecordMode() ? 1 : 0;
            flowReport.rtmp_channel_type = bundle.getInt("RTMP_CHANNEL_TYPE");
            flowReport.appid = LiveManager.getInstance().getLiveTitle();

            // The inner catch keeps a JSON failure from undoing the fields already set. Only
            // rich_json is lost.
            try {

                JSONObject trt = new JSONObject();

                trt.put("game_fps", FrameRateMonitor.INSTANCE.getFps());
                trt.put("live_state", liveState);
                trt.put("drop_min", dropRate);
                trt.put("nativePss", nativePss);
                trt.put("dalvikPss", dalvikPss);

                trt.put("account_type", AccountUtil.getLoginName());
                trt.put("audio_api", AudioConfig.INSTANCE.getAudioApi());
                trt.put("aec_type", AudioConfig.INSTANCE.getAECType());

                // The PK fields are added only when the PK state machine is initialised and a link
                // or PK connection is in progress or established.
                boolean isPkConnecting = PkManager.INSTANCE.isPkStatemachineInitial() && (PkViewHelper.isLMConnecting() || PkViewHelper.isLMConnected() ||
                        PkViewHelper.isPKConnecting() || PkViewHelper.isPKConnected());
                if (isPkConnecting) {

                    trt.put("pk_server", pkServerInfo);
                    trt.put("pk_status", PkViewHelper.getSimpleStatus(PkManager.INSTANCE.getPkStatusInfoRsp()));
                    trt.put("player_status", playerStatus);
                    trt.put("pullNetStatus", pullNetStatus);
                }

                // Channel type 2 is labelled QUIC and any other value TCP. The upload connection
                // stats are only added for QUIC, with "None" as the default.
                int type = bundle.getInt("RTMP_CHANNEL_TYPE");
                trt.put("push_server", type != 2 ? "TCP" : "QUIC");
                if (type == 2)
                    trt.put("pushNetStatus", bundle.getString("NET_UPLOAD_CONNECTION_STATS", "None"));
                flowReport.rich_json = trt.toString();


            } catch (Exception exception) {
                LiveLog.info(TAG, "JSONObject str exception", exception);
            }

        } catch (Exception exception) {


        }


    }

    /**
     * Needs both a context and an intent, otherwise it only logs and returns. It keeps the context
     * for later memory queries, the receiver and the listener.
     */
    public void startMonitor(Context context, Intent intent) {
        LiveLog.debug(TAG, "startMonitor");
        if (context == null || intent == null) {
            LiveLog.warn(TAG, "start failed, context or params null");
            return;
        }
        this.context = context;

        // Defaults to 720 when the extra is missing. The current resolution starts equal to it.
        initResolution = intent.getIntExtra(EXTRA_INIT_RESOLUTION, 720);
        currentResolution = initResolution;

        recordStrategy = intent.getIntExtra(EXTRA_STRATEGY, 1);
        cameraStrategy = intent.getIntExtra(EXTRA_STRATEGY_CAMERA, 0);

        // -1 when the extra is missing. The same value becomes initVra and the current bitrate.
        currentBitrate = intent.getIntExtra(EXTRA_INIT_VRA, -1);
        initVra = currentBitrate;

        // The max and min bitrates are only taken when a live profile exists. Otherwise the values
        // from an earlier session stay, because resetStats does not clear them.
        if (LiveManager.getInstance().liveConfig != null && LiveManager.getInstance().liveConfig.getProfile() != null) {
            maxBitrate = LiveManager.getInstance().liveConfig.getProfile().maxLiveVideoRate;
            minBitrate = LiveManager.getInstance().liveConfig.getProfile().minLiveVideoRate;
        }

        // 开启监控
        startTime = SystemClock.elapsedRealtime();
        // Set before the battery receiver is registered. ACTION_BATTERY_CHANGED is sticky, so the
        // last battery intent comes right after registration, and the receiver would drop it if
        // the flag were still false.
        monitoring = true;

        // The value can be -1 if the memory info could not be read. averagePss only takes positive
        // samples.
        int fp = readTotalPss();
        pssStart = fp;

        monitorStartTime = SystemClock.elapsedRealtime();
        this.context.registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // The context was checked above, so this returns a filled object. updateFlowReport and
        // stopMonitor read startMemoryInfo without a null check.
        startMemoryInfo = readMemoryInfo();

        //清除上一次结束页带过来的数据
        PerformanceFieldStorage.clearPerformanceFields(context);

        // Uses the application instance for the screen size, not the passed context.
        this.screenResolution = DeviceUtils.getScreenWidth(LiveAssistantApplication.getInstance())
                + "*" + DeviceUtils.getScreenHeight(LiveAssistantApplication.getInstance());

        // 定时保存性能数据
        handler.sendEmptyMessageDelayed(MSG_SAMPLE, 5000);

        // A new reporter is made for each session. It is told state 1 here and state 2 in
        // stopMonitor before it is stopped.
        periodicSampler = new LiveFlowReporter();
        periodicSampler.reportLiveState(1);
        periodicSampler.start();
        FrameRateMonitor.INSTANCE.start();

        // Paired with unregisterListener at the end of stopMonitor, using the same context.
        NetworkUtils.registerListener(this.context, networkListener);
        // A new QoS reporter is made for each session and stopped in stopMonitor.
        qosMonitor = new Qos5GReporter();
        qosMonitor.start();

    }

    /**
     * Returns null only when no context has been set yet. Otherwise it returns the system-wide
     * memory state filled in by ActivityManager.
     */
    public ActivityManager.MemoryInfo readMemoryInfo() {

        if (this.context == null) return null;
        ActivityManager manager = (ActivityManager) this.context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo out = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(out);
        return out;
    }

    /**
     * Clears the started and crashed flags but keeps the stored pid and sid. commit writes
     * synchronously.
     */
    public void markLiveEnded(Context applicationContext) {
        if (applicationContext == null) {
            return;
        }
        SharedPreferences preferences = applicationContext.getSharedPreferences(PREFS_NAME_LIVE_CHECK,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_LIVE_STARTED, false);
        edit.putBoolean(KEY_PREVIOUS_LIVE_CRASHED, false);
        edit.commit();
    }

    /**
     * 设置初始化信息
     *
     * @param initResolution 初始分辨率(可能与当前分辨率需要区分)
     * @param maxBitrate     最大码率
     * @param minBitrate     最小码率
     * @param initVra        初始码率
     */
    public void setInitialQuality(int initResolution, int maxBitrate, int minBitrate, int initVra) {
        // Not gated on monitoring, and it overwrites the start-intent values. currentResolution is
        // reset as well, so time until the next change is credited to initResolution's bucket.
        this.initVra = initVra;
        this.currentBitrate = initVra;
        this.initResolution = initResolution;
        this.currentResolution = initResolution;
        this.maxBitrate = maxBitrate;
        this.minBitrate = minBitrate;
    }

    /**
     * Main per-callback path. It updates the drop rate and live state, computes the congestion
     * level, updates the retry state, notifies listeners, updates the running stats and backlog
     * timing, and finally refreshes the flow report and QoS info.
     */
    public void onStatsUpdate(Bundle bundle) {
        if (!monitoring || bundle == null) {
            return;
        }
        int speed = bundle.getInt("NET_SPEED");//上传速度
        int vra = bundle.getInt("VIDEO_BITRATE");//视频编码速率
        int ara = bundle.getInt("AUDIO_BITRATE");//音频编码速率
        String cpu = bundle.getString("CPU_USAGE");//CPU利用率
        int fps = bundle.getInt("VIDEO_FPS");//视频帧率
        int cache = bundle.getInt("CACHE_SIZE");//已缓冲的视频帧数量，如果超过这个数量的视频帧还没发送出去，就说明发送遇到了问题。
        int drop = bundle.getInt("CODEC_DROP_CNT");//当cache超过一定数量后，SDK会丢弃一些视频帧，然后将丢掉的视频帧数量返回给上层。
        int dropSize = bundle.getInt("DROP_SIZE");
        int videoFramCount = bundle.getInt("VIDEO_FRAME_COUNT_TOTAL");
        // PSS is read on every callback, which also refreshes the native and dalvik values used in
        // rich_json.
        int pss = readTotalPss();
        this.pss = pss;

        //计算丢帧率
        long currentTime = System.currentTimeMillis();
        // Uses wall-clock time. The first call, or a clock that moved backwards, only sets the
        // baseline for the one-minute window.
        if (lastDropRateTime == 0L || lastDropRateTime > currentTime) {
            lastDropRateTime = currentTime;
            lastDroppedSize = dropSize;
            lastVideoFrameCount = videoFramCount;

        } else if ((currentTime - lastDropRateTime) >= 60000L) { //每隔一分钟计算一次
            // Percentage of dropped frames over the window, truncated. DROP_SIZE 500→560 against
            // frame totals 10000→13000 gives 60/3000 = 0.02, so dropRate is 2.
            float dropAvg = (float) (dropSize - lastDroppedSize) / (videoFramCount - lastVideoFrameCount);

            dropRate = (int) (dropAvg * 100);
            lastDropRateTime = currentTime;
            lastDroppedSize = dropSize;
            lastVideoFrameCount = videoFramCount;
        }

        // Per-callback check: if DROP_SIZE grew since the previous callback the state is 4,
        // otherwise 0. lastDroppedCount starts at 0, so the first callback with any drops gives 4.
        int newDroppedCount = dropSize;
        int deltaValue = newDroppedCount - lastDroppedCount;

        if (deltaValue > 0) {//有丢帧

            liveState = 4;

        } else {
            liveState = 0;
        }

        lastDroppedCount = newDroppedCount;//更新lastdropped。

        LiveLog.info(TAG,
                "Live Status, CPU:", cpu,
                " PSS:", this.pss, "KB",
                " TPR:", batteryTemperature / 10.0f,
                " RES:", bundle.getInt("VIDEO_WIDTH"), "*", bundle.getInt("VIDEO_HEIGHT"),
                " SPD:", speed, "Kbps",
                " SBR:", currentBitrate, "Kbps",
                " VRA:", vra, "Kbps",
                " ARA:", ara, "Kbps",
                " FPS:", fps,
                " QUE:", bundle.getInt("CODEC_CACHE"), "|", cache,
                " JIT:", bundle.getInt("NET_JITTER"),
                " DRP:", bundle.getInt("CODEC_DROP_CNT"), "|", bundle.getInt("DROP_SIZE"),
                " SVR:", bundle.getString("SERVER_IP"),
                " IBR:", initVra, "Kbps",
                " SEND_DROP:", dropSize,
                " VIDEO_FRAME:", videoFramCount,
                " DROP_RATE:", dropRate);

        // Bands, with default thresholds. CACHE_SIZE 11 or more is HIGH and 3 or more is MID.
        // Otherwise the band comes from encoded minus uploaded Kbps: 11 or more is HIGH, 5 to 10
        // is MID, and below 5 is LOW, unless the resolution has dropped below the initial one.
        int level = StatsListener.LEVEL_NONE;
        if (cache >= thresholds.cacheHighThreshold) {
            level = StatsListener.LEVEL_HIGH;
        } else if (cache >= thresholds.cacheMidThreshold) {
            level = StatsListener.LEVEL_MID;
        } else {
            // Example: vra 1500, ara 64, speed 1560 gives 4, which is in the low band. It becomes
            // HIGH if 720 fell to 360, MID for 540 to 360 or 720 to 540, and LOW when the
            // resolution is not reduced.
            int maxCache = vra + ara - speed;
            if (maxCache < thresholds.bandwidthHighThreshold) {
                if (maxCache < thresholds.bandwidthLowThreshold) {
                    if (currentResolution < initResolution) {
                        if (currentResolution == 360) {
                            if (initResolution == 720) {
                                level = StatsListener.LEVEL_HIGH;
                            } else if (initResolution == 540) {
                                level = StatsListener.LEVEL_MID;
                            } else {
                                level = StatsListener.LEVEL_LOW;
                            }
                        } else if (currentResolution == 540 && initResolution == 720) {
                            level = StatsListener.LEVEL_MID;
                        } else {
                            level = StatsListener.LEVEL_LOW;
                        }
                    } else {
                        level = StatsListener.LEVEL_LOW;
                    }
                } else {
                    level = StatsListener.LEVEL_MID;
                }
            } else {
                level = StatsListener.LEVEL_HIGH;
            }
            //如果上传速度为0并且已无缓存，只要分辨率没降低就恢复绿色
            if (cache == 0 && maxCache <= 0 && currentResolution >= initResolution) {
                // With no queued frames and upload at or above the encode rate, an unreduced
                // resolution is reported as NONE whatever the band was.
                level = StatsListener.LEVEL_NONE;
            }
        }

        //上传速度为0强制为最高级别
        if (speed == 0) {
            // Applied last, so a zero speed overrides every branch above, including the NONE
            // override.
            level = StatsListener.LEVEL_HIGH;
        }
        //重试时长
        long retryDuration = 0;
        // Seconds since the retry started. Once speed is positive and more than 4 s have passed,
        // the retry state is cleared. Listeners in this same callback then get retrying false
        // together with that duration, for example 6.
        if (retrying) {
            retryDuration = System.currentTimeMillis() - retryStartTime;
            retryDuration = retryDuration / 1000;
            // retryStartTime > 0 requires that event 1102 set a start. retryCount goes back to 1
            // so the next 1102 restarts the timer.
            if (speed > 0 && retryStartTime > 0 && retryDuration > 4) {
                retryStartTime = 0;
                this.retryCount = 1;
                this.retrying = false;
            }
        }

        //计数++
        qcloudCallbackCount++;
        //编码丢帧次数
        if (drop > 0) {
            // Counts callbacks that report any codec drops, not the number of dropped frames.
            // dropEventCount does the same for DROP_SIZE.
            codecDropCount++;
        }
        if (dropSize > 0) {
            dropEventCount++;
        }
        // Listeners are called on the thread that delivered this callback.
        if (listeners != null) {
            for (StatsListener one : listeners) {
                if (one != null) {
                    one.onStats(speed, level, this.retrying, retryDuration, fps);
                }
            }
        }
        // Uses less-than-or-equal, so an fps of 0 counts as low.
        if (fps <= thresholds.lowFpsThreshold) {
            lowFpsCount++;
        }
        // min and max both 0 means no sample yet. Zero speeds are only counted in zeroSpeedCount
        // and never enter the min, max or average.
        if (speed > 0) {
            if (minSpeed == 0 && maxSpeed == 0) {
                minSpeed = speed;
                maxSpeed = speed;
                averageSpeed = speed;
            } else {
                if (speed > maxSpeed) {
                    maxSpeed = speed;
                } else if (speed < minSpeed) {
                    minSpeed = speed;
                }
                averageSpeed = (averageSpeed + speed) / 2;
            }
        } else if (speed == 0) {
            zeroSpeedCount++;
        }
        if (vra > 0) {
            if (minVra == 0 && maxVra == 0) {
                minVra = vra;
                maxVra = vra;
                averageVra = vra;
            } else {
                if (vra > maxVra) {
                    maxVra = vra;
                } else if (vra < minVra) {
                    minVra = vra;
                }
                averageVra = (averageVra + vra) / 2;
            }
        } else if (vra == 0) {
            zeroVraCount++;
        }
        if (fps > 0) {
            if (minFps == 0 && maxFps == 0) {
                minFps = fps;
                maxFps = fps;
                averageFps = fps;
            } else {
                if (fps > maxFps) {
                    maxFps = fps;
                } else if (fps < minFps) {
                    minFps = fps;
                }
                averageFps = (averageFps + fps) / 2;
            }
        }

        // CPU_USAGE is parsed as "app/sys%". "12/45%" gives appCpu 12 and sysCpu 45. If the system
        // part fails to parse, the app value already parsed is kept.
        if (cpu != null) {
            String[] cpuStr = cpu.split("\\/");
            if (cpuStr != null && cpuStr.length > 1) {
                appCpu = 0;
                sysCpu = 0;
                try {
                    appCpu = Integer.parseInt(cpuStr[0]);
                    String[] tmp = cpuStr[1].split("\\%");
                    if (tmp != null && tmp.length > 0) {
                        sysCpu = Integer.parseInt(tmp[0]);
                    }
                } catch (Exception e) {
                    LiveLog.info(TAG, "parse cpu usage error", e);
                }
                // Values outside 1 to 100 are left out of the app CPU stats.
                if (appCpu > 0 && appCpu <= 100) {
                    if (minCpuUsage == 0 && maxCpuUsage == 0) {
                        minCpuUsage = appCpu;
                        maxCpuUsage = appCpu;
                        averageCpuUsage = appCpu;
                    } else {
                        if (appCpu > maxCpuUsage) {
                            maxCpuUsage = appCpu;
                        } else if (appCpu < minCpuUsage) {
                            minCpuUsage = appCpu;
                        }
                        averageCpuUsage = (averageCpuUsage + appCpu) / 2;
                    }
                }
                if (sysCpu > 0 && sysCpu <= 100) {
                    if (minTotalCpu == 0 && maxTotalCpu == 0) {
                        minTotalCpu = sysCpu;
                        maxTotalCpu = sysCpu;
                        averageTotalCpu = sysCpu;
                    } else {
                        if (sysCpu > maxTotalCpu) {
                            maxTotalCpu = sysCpu;
                        } else if (sysCpu < minTotalCpu) {
                            minTotalCpu = sysCpu;
                        }
                        averageTotalCpu = (averageTotalCpu + sysCpu) / 2;
                    }
                    //统计高CPU报原始采样值,大于此值就告警
                    if (sysCpu >= thresholds.cpuHighThreshold) {
                        // Counts raw system CPU samples at or above the threshold (95 by default),
                        // not the blended average.
                        highCpuCount++;
                    }
                }
            }
        }

        // Counts callbacks where the encoded rate is ahead of the upload speed by at least
        // delayThreshold Kbps.
        if (vra + ara - speed >= thresholds.delayThreshold) {
            laggyCount++;
        }

        // While encoding runs ahead of upload, an interval stays open and grows at each callback.
        // It opens at the first such callback, so the time before that callback is not measured.
        if (vra + ara > speed) {
            if (cacheStartTime != 0) {
                currentCacheDuration += SystemClock.elapsedRealtime() - cacheStartTime;
                cacheStartTime = SystemClock.elapsedRealtime();
            } else {
                cacheStartTime = SystemClock.elapsedRealtime();
                currentCacheDuration = 0;
            }
        } else {
            // Upload caught up, so the interval is closed and blended into the average. Callbacks
            // showing backlog at 0, 2000 and 4000 ms, then catch-up at 5000 ms, give 5000 ms.
            if (cacheStartTime != 0) {
                currentCacheDuration += SystemClock.elapsedRealtime() - cacheStartTime;
                if (currentCacheDuration > 0) {
                    if (averageCacheDuration == 0) {
                        averageCacheDuration = currentCacheDuration;
                    } else {
                        averageCacheDuration = (averageCacheDuration + currentCacheDuration) / 2;
                    }
                }
                LiveLog.info(TAG, "latestCacheDuration=", currentCacheDuration);
                cacheStartTime = 0;
                currentCacheDuration = 0;
            }
        }

        // Skips the -1 "unreadable" value. The first positive sample seeds the average.
        if (pss > 0) {
            if (averagePss <= 0) {
                averagePss = pss;
            } else {
                averagePss = (averagePss + pss) / 2;
            }
        }

        // Called last so the flow report sees this callback's pss, CPU, drop rate and live state.
        updateFlowReport(bundle);
        updateQosInfo(bundle);
    }

    /**
     * @return json
     */
    public String getEndingStatJson() {
        // null before the first monitored stop and after clearEndingStatJson.
        return this.endingStatJson;
    }

    /**
     * 获取上次直播信息
     */
    public String getLastLiveCheckInfo(Context context) {
        // Returns pid, sid and the crashed flag as JSON only when the started flag is still true,
        // meaning no markLiveEnded or clearLiveCheckPrefs ran after markLiveStarted. Otherwise it
        // returns null.
        if (context == null) {
            return null;
        }
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME_LIVE_CHECK,
                Context.MODE_PRIVATE);
        boolean lastStarted = preferences.getBoolean(KEY_LIVE_STARTED, false);
        String lastCheckInfo = null;
        if (lastStarted) {
            try {
                JSONObject json = new JSONObject();
                json.put("pid", preferences.getString(KEY_PREVIOUS_PID, ""));
                json.put("sid", preferences.getString(KEY_PREVIOUS_SID, ""));
                json.put("crashed", preferences.getBoolean(KEY_PREVIOUS_LIVE_CRASHED, false));
                lastCheckInfo = json.toString();
                LiveLog.warn(TAG, "last live exception info:", lastCheckInfo);
            } catch (Exception e) {
                LiveLog.info(TAG, "initLastLiveCheckInfo exception", e);
            }
        }
        return lastCheckInfo;
    }

    /**
     * Works in two modes. Before monitoring it records only bitrate changes, encoder info and
     * startup timings, then returns. While monitoring it updates the warning counters, retry
     * state, bitrate and resolution time.
     */
    public void onTxCloudEvent(int eventId, Bundle bundle) {
        LiveLog.debug(TAG, "statTxCloudPushEvent, isMonitoring=", monitoring);
        if (!monitoring) {
            // 开始监控前只记录码率变化、编码器信息和启动耗时
            switch (eventId) {
                // Before push start a resolution change is only logged. The bitrate is counted but
                // currentResolution is not changed.
                case 1005:
                    int resolution2 = bundle.getInt("EVT_PARAM2");
                    int liveResolution2 = VideoLevels.normalizeLevel(resolution2);
                    int bitrate2 = bundle.getInt("EVT_PARAM1");
                    recordBitrate(bitrate2);
                    LiveLog.debug(TAG, "resolution changed before push begin, current=", liveResolution2,
                            "(", resolution2, "), previous=", currentResolution,
                            ", bitrate=" + bitrate2);
                    break;
                case 1006:
                    int bitrate3 = bundle.getInt("EVT_PARAM1");
                    recordBitrate(bitrate3);
                    LiveLog.debug(TAG, "bitrate changed to ", bitrate3, " before push begin");
                    break;
                case 1007:
                    // Measured once, from the 1008 time to the first 1007. initStartTime is then
                    // moved to that moment so that 1002 measures from it. Example: 1008 at 10000,
                    // 1007 at 10450, 1002 at 11200 gives 450 and 750 ms.
                    if (initToAvailableTime == 0L) {
                        long current = SystemClock.elapsedRealtime();
                        initToAvailableTime = current - initStartTime;
                        LiveLog.info(TAG, "initToAvailableTime=", initToAvailableTime);
                        initStartTime = current;
                    }
                    break;
                case 1008:
                    // Only the first 1008 starts the clock. Later 1008 events only refresh the
                    // encoder info.
                    if (initStartTime == 0L) {
                        initStartTime = SystemClock.elapsedRealtime();
                    }
                    if (bundle != null) {
                        // -1 when the param is missing. The values are passed to LiveManager and
                        // sent with device build data in an "HWProfile" event.
                        videoEncoderType = bundle.getInt("EVT_PARAM1", -1);
                        profileValue = bundle.getInt("EVT_PARAM2", -1);
                        // 通知到LiveManager
                        LiveManager.getInstance().setEncoderType(videoEncoderType);
                        LiveManager.getInstance().setProfileValue(profileValue);

                        LiveLog.debug(TAG, "videoEncoderType = ", videoEncoderType, " profileValue = ", profileValue);

                        Properties values = new Properties();
                        values.put("BRAND", Build.BRAND);
                        values.put("MODEL", Build.MODEL);
                        values.put("HARDWARE", Build.HARDWARE);
                        values.put("FINGERPRINT", Build.FINGERPRINT);
                        values.put("SDK_INT", Build.VERSION.SDK_INT);
                        values.put("videoEncoderType", videoEncoderType);
                        values.put("profileValue", profileValue);

                        ReportManager.INSTANCE.reportEvent("HWProfile", values);
                    }
                    break;
                case 1002:
                    if (availableToPushTime == 0L) {
                        availableToPushTime = SystemClock.elapsedRealtime() - initStartTime;
                        LiveLog.info(TAG, "availableToPushTime=", availableToPushTime);
                    }
                    break;
            }
            return;
        }
        // Monitoring mode. Events not listed below are ignored.
        switch (eventId) {
            case -1307:
                netDisconnectCount++;
                break;
            case 1101:
                netBusyWarnCount++;
                break;
            case 1102:
                reconnectCount++;
                // A new retry_count, or no start time yet, restarts the retry timer. Repeats with
                // the same count keep the original start, so retryDuration keeps growing.
                int retry_count = bundle.getInt("retry_count",1);
                int retry_limit = bundle.getInt("retry_limit",1);
                retrying = true;

                if(retry_count!=retryCount||retryStartTime==0){
                    retryCount = retry_count;
                    retryStartTime = System.currentTimeMillis();
                }

                if (listeners != null) {
                    for (StatsListener one : listeners) {
                        if (one != null) {
                            one.onRetry(retry_limit,retry_count);
                        }
                    }
                }
                break;
            case 1104:
                otherWarnCount++;
                break;
            case 1006:
                int bitrate1 = bundle.getInt("EVT_PARAM1");
                currentBitrate = bitrate1;
                recordBitrate(bitrate1);
                LiveLog.debug(TAG, "bitrate changed to ", bitrate1);
                break;
            case 1005: // 当前分辨率
                int resolution1 = bundle.getInt("EVT_PARAM2");
                int liveResolution1 = VideoLevels.normalizeLevel(resolution1); // 获取转为直播分辨率的等级
                int bitrate = bundle.getInt("EVT_PARAM1");
                recordBitrate(bitrate);
                LiveLog.debug(TAG, "resolution changed, current=", liveResolution1,
                        "(", resolution1, "), previous=", currentResolution,
                        ", bitrate=" + bitrate);
                currentBitrate = bitrate;

                // A real change closes the open interval. For example, at 720 since 100 s and
                // switching to 540 at 400 s adds 300 s to duration720 and starts the 540 interval
                // at 400 s.
                if (liveResolution1 != currentResolution) {
                    long time = SystemClock.elapsedRealtime();
                    accumulateResolutionTime((time - startTime) / 1000);
                    currentResolution = liveResolution1;
                    startTime = time;
                }

                break;
            default:
                break;
        }
    }

    /**
     * Adds seconds to the bucket of currentResolution, so callers must call it before changing the
     * resolution. Levels other than 1080, 720, 540 and 360 are not counted.
     */
    private void accumulateResolutionTime(long duration) {
        switch (currentResolution) {
            case 1080:
                duration1080 += duration;
                break;
            case 720:
                duration720 += duration;
                break;
            case 540:
                duration540 += duration;
                break;
            case 360:
                duration360 += duration;
                break;
        }
    }

    /**
     * Maps the stats into StreamInfo2. Each field carries the value noted beside it, not what its
     * name suggests. The pssEnd parameter hides the field, so a snapshot reports the PSS passed
     * in.
     */
    private StreamInfo2 buildReport(long duration, long pssEnd, long dur720, long dur540, long dur360) {
        StreamInfo2 streamInfo = new StreamInfo2();
        streamInfo.appSecret = LiveManager.getInstance().getLiveId();
        streamInfo.timestamp = duration;// 直播时长，单位 s
        streamInfo.deviceId = String.valueOf(minSpeed);// 最小上传速度
        streamInfo.osType = String.valueOf(maxSpeed);// 最大上传速度
        streamInfo.osVersion = String.valueOf(averageSpeed);// 平均上传速度
        streamInfo.networkType = String.valueOf(minVra);// 最小视频编码速率
        streamInfo.carrier = String.valueOf(maxVra);// 最大视频帧编码率
        streamInfo.clientAppVersion = String.valueOf(averageVra);// 平均视频帧编码率
        streamInfo.clientSdkVersion = String.valueOf(minCpuUsage);// 最小自身CPU占用率
        streamInfo.clientIp = String.valueOf(maxCpuUsage);// 最大自身CPU占用率
        streamInfo.sessionId = String.valueOf(averageCpuUsage);// 平均自身CPU占用率
        streamInfo.roomName = String.valueOf(minTotalCpu);// 最小系统CPU占用率
        streamInfo.anchorName = String.valueOf(maxTotalCpu);// 最大系统CPU占用率
        streamInfo.anchorId = String.valueOf(averageTotalCpu);// 平均系统CPU占用率
        streamInfo.streamName = String.valueOf(startTemperature / 10.0f);// 开始时电池温度(摄氏度)
        streamInfo.bizType = String.valueOf(batteryTemperature / 10.0f);// 当前电池温度(摄氏度)
        streamInfo.pushRegion = String.valueOf(averageTemperature / 10.0f);// 平均电池温度(摄氏度)
        // pushIp, pushPort and pushProtocol carry the start, end and average PSS in KB.
        streamInfo.pushIp = String.valueOf(pssStart);
        streamInfo.pushPort = String.valueOf(pssEnd);
        streamInfo.pushProtocol = String.valueOf(averagePss);
        streamInfo.pullUrl = String.valueOf(netDisconnectCount);// 网络断开错误
        streamInfo.pullDomain = String.valueOf(netBusyWarnCount);// 网络繁忙警告
        streamInfo.pullPath = String.valueOf(reconnectCount);// 重连警告
        streamInfo.pullParams = String.valueOf(zeroSpeedCount);// 上传速度为0次数
        streamInfo.pullFormat = String.valueOf(zeroVraCount);// 视频码率为0次数
        streamInfo.extraParams[0] = EmptyUtil.isEmpty(pushIp) ? "" : pushIp;// 上传推流IP
        streamInfo.extraParams[1] = String.valueOf(lowFpsCount);// 低帧率次数
        streamInfo.extraParams[2] = "";
        streamInfo.extraParams[3] = String.valueOf(highCpuCount);// 高CPU次数
        streamInfo.extraParams[4] = String.valueOf(laggyCount);// 延迟次数
        streamInfo.extraParams[6] = String.valueOf(otherWarnCount);// 其他警告次数
        streamInfo.extraParams[7] = String.valueOf(txCloudErrorCode);// 断流SDK返回的错误码
        // Average backlog interval converted from ms to seconds.
        streamInfo.extraParams[8] = String.valueOf(averageCacheDuration / 1000.0F);// 缓冲平均时长
        int care = LiveManager.getInstance().isMobileLive() ? cameraStrategy : recordStrategy;
        // The strategy that matches the live type goes through VideoLevels.toRotation before it is
        // sent.
        streamInfo.extraParams[9] = String.valueOf(VideoLevels.toRotation(care));

        streamInfo.extraParams[16] = String.valueOf(stopReason);// 停播原因
        streamInfo.extraParams[17] = String.valueOf(dur720);// 720P直播时间
        streamInfo.extraParams[18] = String.valueOf(dur540);// 540P直播时间
        streamInfo.extraParams[19] = String.valueOf(dur360);// 360P直播时间
        streamInfo.extraParams[21] = String.valueOf(bitrateIncreaseCount);// 码率上升次数
        streamInfo.extraParams[22] = String.valueOf(bitrateReduceCount);// 码率下降次数
        // The connect time is treated as seconds, multiplied by 1000 and formatted as local
        // yyyyMMddHHmmss.
        String pushStartTime = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(SystemTimeUtil.getWnsConnectTime() * 1000));
        streamInfo.extraParams[23] = String.valueOf(pushStartTime);
        streamInfo.extraParams[24] = "2";
        streamInfo.extraParams[25] = String.valueOf(LiveManager.getInstance().getLiveType());
        streamInfo.extraParams[27] = String.valueOf(minFps); // 最小帧率
        streamInfo.extraParams[28] = String.valueOf(maxFps); // 最大帧率
        streamInfo.extraParams[29] = String.valueOf(averageFps); // 平均帧率
        streamInfo.extraParams[30] = String.valueOf(qcloudCallbackCount); // 腾讯云回调次数，与样本次数做对比
        streamInfo.extraParams[31] = String.valueOf(videoEncoderType); // 编码器类型
        streamInfo.extraParams[32] = String.valueOf(codecDropCount); // 编码丢帧累计次数
        streamInfo.extraParams[33] = String.valueOf(dropEventCount); // 丢帧事件累计次数
        streamInfo.extraParams[34] = String.valueOf(initToAvailableTime); // 初始化到可用的时间(ms)
        streamInfo.extraParams[35] = String.valueOf(availableToPushTime); // 可用到推流开始的时间(ms)
        streamInfo.extraParams[37] = String.valueOf(Build.VERSION.SDK_INT); // Android SDK版本号
        streamInfo.extraParams[36] = String.valueOf(Build.FINGERPRINT); // ROM
        streamInfo.extraParams[38] = LiveManager.getInstance().isRecordMode() ? "1" : ""; // 是否录屏直播
        streamInfo.extraParams[39] = String.valueOf(LiveManager.getInstance().getRtmpChannelType()); // rtmp类型

        return streamInfo;
    }

    /**
     * Ends the session. It closes the open intervals, logs and builds the ending JSON and the
     * final report, stops the helpers and resets the stats. Calling it when not monitoring only
     * resets the stats.
     */
    public void stopMonitor(Intent intent) {
        LiveLog.debug(TAG, "stopMonitor");

        // Removed first so that no sample snapshot runs alongside or after the final report.
        handler.removeMessages(MSG_SAMPLE);

        if (!monitoring) {
            resetStats();
            return;
        }
        // Cleared before anything else so that callbacks and battery updates arriving during
        // teardown are ignored.
        monitoring = false;
        pssEnd = this.readTotalPss();

        endMemoryInfo = this.readMemoryInfo();
        if (endMemoryInfo == null) {
            // Falls back to an empty MemoryInfo so the field reads below work even without a
            // context.
            endMemoryInfo = new ActivityManager.MemoryInfo();//必须初始化
        }

        long sysAvailMemStart = startMemoryInfo.availMem;

        boolean syslowMemoryStart = startMemoryInfo.lowMemory;
        long sysAvailMemEnd = endMemoryInfo.availMem;
        boolean syslowMemoryEnd = endMemoryInfo.lowMemory;

        // totalMem exists only from API 16 (JELLY_BEAN). Older devices report 0.
        long sysTotalMem = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? endMemoryInfo.totalMem : 0;
        long sysMemThreshold = endMemoryInfo.threshold;
        stopTime = SystemClock.elapsedRealtime();
        stopTemperature = batteryTemperature;
        try {
            if (context != null) {
                // unregisterReceiver throws when the receiver is not registered, so the exception
                // is caught and logged.
                context.unregisterReceiver(batteryReceiver);
            }
        } catch (Exception e) {
            LiveLog.info(TAG, "unregisterReceiver error", e);
        }

        // Closes a backlog interval that is still open, the same way onStatsUpdate does when
        // upload catches up.
        if (cacheStartTime != 0) {
            currentCacheDuration += SystemClock.elapsedRealtime() - cacheStartTime;
            if (averageCacheDuration == 0) {
                averageCacheDuration = currentCacheDuration;
            } else {
                averageCacheDuration = (averageCacheDuration + currentCacheDuration) / 2;
            }
            cacheStartTime = 0;
            currentCacheDuration = 0;
        }
        // Closes the open resolution interval, so the buckets cover the whole session up to now.
        accumulateResolutionTime((SystemClock.elapsedRealtime() - startTime) / 1000);

        // stopErrorCode is null when the extra is missing. Without an intent, the values from the
        // last stop are kept.
        if (intent != null) {
            stopSource = intent.getIntExtra(LiveMonitor.STOP_SOURCE_KEY, LiveMonitor.STOP_SOURCE_USER);
            stopErrorCode = intent.getStringExtra(LiveMonitor.STOP_ERROR_CODE_KEY);
        }

        float tempStart = startTemperature / 10.0f;
        float tempEnd = stopTemperature / 10.0f;
        float tempAverage = averageTemperature / 10.0f;

        // Only time spent at 1080, 720, 540 or 360 counts toward the total.
        long totalDuration = duration1080 + duration720 + duration540 + duration360;

        LiveLog.debug(TAG, "**********************Live Ending Statistics**********************");
        LiveLog.debug(TAG, "DURATION - ", totalDuration, "s", " 720p ", duration720, " 540p ", duration540, " 360p ", duration360);
        LiveLog.debug(TAG, "SPEED - min ", minSpeed, " max ", maxSpeed, " average ", averageSpeed, " zero count ", zeroSpeedCount);
        LiveLog.debug(TAG, "FPS - min ", minFps, " max ", maxFps, " average ", averageFps, " qcloudCallBackCount ", qcloudCallbackCount);
        LiveLog.debug(TAG, "VRA - min ", minVra, " max ", maxVra, " average ", averageVra, " zero count ", zeroVraCount,
                " bitrateIncreaseCount ", bitrateIncreaseCount,
                " bitrateReduceCount ", bitrateReduceCount);
        LiveLog.debug(TAG, "CPU USAGE - min ", minCpuUsage, " max ", maxCpuUsage, " average ", averageCpuUsage);
        LiveLog.debug(TAG, "CPU TOTAL USAGE - min ", minTotalCpu, " max ", maxTotalCpu, " average ", averageTotalCpu);
        LiveLog.debug(TAG, "BATTERY TEMPERATURE - start ", tempStart, " end ", tempEnd, " average ", tempAverage);
        LiveLog.debug(TAG, "PSS - start ", pssStart, " end ", pssEnd, " average ", averagePss);
        LiveLog.debug(TAG, "SYS MEM INFO - total ", sysTotalMem, " threshold ", sysMemThreshold,
                " start:avail ", sysAvailMemStart, " low ", syslowMemoryStart,
                " end:avail ", sysAvailMemEnd, " low ", syslowMemoryEnd);
        LiveLog.debug(TAG, "WARN & ERR - net disconnect err ", netDisconnectCount, " net busy warn ",
                netBusyWarnCount, " reconnect warn ", reconnectCount,
                " txCloudErrorCode ", txCloudErrorCode);
        LiveLog.debug(TAG, "OTHER - gameId ", LiveManager.getInstance().getLiveId(), " stopReason ", stopReason, " initResolution ",
                initResolution, " strategy: record ", recordStrategy, " camera ", cameraStrategy);
        LiveLog.debug(TAG, "*******************************************************************");

        // 生成一份JSON给开播结束页使用
        try {
            // Stored in endingStatJson for the ending page. A JSON error is only logged and leaves
            // the previous value.
            JSONObject json = new JSONObject();
            json.put("stopSource", stopSource);
            json.put("stopErrorCode", stopErrorCode);
            json.put("duration", totalDuration);
            json.put("minSpeed", minSpeed);
            json.put("maxSpeed", maxSpeed);
            json.put("averageSpeed", averageSpeed);
            json.put("minVRA", minVra);
            json.put("maxVRA", maxVra);
            json.put("averageVRA", averageVra);
            json.put("minCpuUsage", minCpuUsage);
            json.put("maxCpuUsage", maxCpuUsage);
            json.put("averageCpuUsage", averageCpuUsage);
            json.put("minFPS", minFps);
            json.put("maxFPS", maxFps);
            json.put("averageFPS", averageFps);
            json.put("minTotalCpuUsage", minTotalCpu);
            json.put("maxTotalCpuUsage", maxTotalCpu);
            json.put("averageTotalCpuUsage", averageTotalCpu);
            json.put("startTemperature", tempStart);
            json.put("stopTemperature", tempEnd);
            json.put("averageTemperature", tempAverage);
            // These keys carry the start and end PSS in KB, not free memory.
            json.put("freeStartMemory", pssStart);
            json.put("freeEndMemory", pssEnd);

            json.put("sysAvailMemStart", sysAvailMemStart);
            json.put("syslowMemoryStart", syslowMemoryStart);
            json.put("sysAvailMemEnd", sysAvailMemEnd);
            json.put("syslowMemoryEnd", syslowMemoryEnd);
            json.put("sysTotalMem", sysTotalMem);
            json.put("sysMemThreshold", sysMemThreshold);

            // Heap limit of the runtime in bytes.
            json.put("maxMemory", Runtime.getRuntime().maxMemory());//(Heap)
            json.put("netDisconnectErrCount", netDisconnectCount);
            json.put("netBusyWarnCount", netBusyWarnCount);
            json.put("reconnectWarnCount", reconnectCount);
            json.put("zeroSpeedCount", zeroSpeedCount);
            json.put("zeroVRACount", zeroVraCount);
            json.put("qcloudCallbackCount", qcloudCallbackCount);
            endingStatJson = json.toString();
        } catch (Exception e) {
            LiveLog.info(TAG, "construct ending stat str exception", e);
        }

        // 上报监控数据
        StreamInfo2 report = buildReport(totalDuration, pssEnd, duration720, duration540, duration360);

        // Sends the final report built from the closed buckets and the sum duration.
        ReportManager.INSTANCE.reportStreamInfo(report);

        if (periodicSampler != null) {
            // The sampler is told state 2 before it is stopped.
            periodicSampler.reportLiveState(2);
            periodicSampler.stop();
        }

        if (qosMonitor != null) {
            qosMonitor.stop();
        }

        // The stats are reset only after the JSON and the report are built. context is kept so it
        // can be used to unregister the network listener.
        resetStats();
        FrameRateMonitor.INSTANCE.stop();
        NetworkUtils.unregisterListener(context, networkListener);
    }

    /**
     * Clears the ending JSON that resetStats keeps.
     */
    public void clearEndingStatJson() {
        endingStatJson = null;
    }

    /**
     * 清除直播信息
     */
    public void clearLiveCheckPrefs(Context applicationContext) {
        // Removes all four live-check keys, so getLastLiveCheckInfo returns null afterwards.
        if (applicationContext == null) {
            return;
        }

        SharedPreferences preferences = applicationContext.getSharedPreferences(PREFS_NAME_LIVE_CHECK,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.remove(KEY_LIVE_STARTED);
        edit.remove(KEY_PREVIOUS_PID);
        edit.remove(KEY_PREVIOUS_SID);
        edit.remove(KEY_PREVIOUS_LIVE_CRASHED);
        edit.commit();
    }

    /**
     * 标记直播开始
     */
    public void markLiveStarted(Context applicationContext, String pid, String sid) {
        // Marks a session as running, with its pid and sid. If the process ends before
        // markLiveEnded or clearLiveCheckPrefs, the next getLastLiveCheckInfo reports them.
        if (applicationContext == null) {
            return;
        }
        // 标记开播
        SharedPreferences preferences = applicationContext.getSharedPreferences(PREFS_NAME_LIVE_CHECK,
                Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putBoolean(KEY_LIVE_STARTED, true);
        edit.putString(KEY_PREVIOUS_PID, pid);
        edit.putString(KEY_PREVIOUS_SID, sid);
        edit.putBoolean(KEY_PREVIOUS_LIVE_CRASHED, false);
        edit.commit();
    }

    public void saveKillType(Context context, int type) {
        if (context != null) {
            LiveLog.info(TAG, "saveKillType=", type);
            // One preference file per live id, opened with MODE_MULTI_PROCESS. commit writes
            // synchronously.
            SharedPreferences sp = context.getSharedPreferences("live_process_sp" + LiveManager.getInstance().getLiveId(), Context.MODE_MULTI_PROCESS);
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("live_kill_type", type);
            editor.commit();
        }
    }


    /**
     * bitrate is in Kb/s. Without atleastMb, or below 1024, the value is printed unchanged as
     * Kb/s.
     */
    public static String formatBitrate(int bitrate, boolean atleastMb) {
        StringBuilder builder = new StringBuilder();

        if (atleastMb) {
            if (bitrate < 1024) {
                builder.append(bitrate);
                builder.append("Kb").append("/s");
            } else {
                int major = bitrate / 1024;
                int minor = bitrate % 1024;
                // Gives one truncated decimal. 1536 gives 1 and 512*10/1024 = 5, so "1.5Mb/s".
                // 1100 gives a decimal of 0, so "1Mb/s". 2048 gives "2Mb/s".
                int minorDisplay = minor * 10 / 1024;
                if (minorDisplay != 0) {
                    builder.append(major).append(".").append(minorDisplay);
                } else {
                    builder.append(major);
                }
                builder.append("Mb").append("/s");

            }

        } else {
            builder.append(bitrate);
            builder.append("Kb").append("/s");

        }
        return builder.toString();
    }

}
