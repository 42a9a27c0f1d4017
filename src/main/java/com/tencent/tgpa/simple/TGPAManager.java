/*
 * Public entry point of an Android SDK that, on init, sets up logging and debug flags, loads a
 * local cloud config file, starts a throttled background config download, and begins fetching a
 * vendor OAID for the device's manufacturer. All state is held in static fields of other classes
 * (CloudUtil.appContext, CloudSettings, TgpaLog, OaidFetcher, ReportHelper), so each getter and
 * reportUserInfo only work after init has stored the application context. Vendor OAID results
 * arrive either synchronously or later through a bound service, and end up in OaidFetcher.oaid,
 * which getOAID reads. Init finishes by sending a VMP_INIT report and marking the SDK initialized.
 */
package com.tencent.tgpa.simple;

import app.cloud.config.CloudChecker;
import app.cloud.config.ConfigValidator;
import app.cloud.sdk.core.step.StepFileNames;
import app.cloud.step.VmpStep;
import app.cloud.util.CloudUtil;

import app.cloud.sdk.core.oaid.AsusOaidGetter;
import app.cloud.sdk.core.oaid.HuaweiOaidGetter;
import app.cloud.sdk.core.oaid.LenovoOaidGetter;
import app.cloud.sdk.core.oaid.NubiaOaidGetter;
import app.cloud.sdk.core.oaid.OaidFetcher;
import app.cloud.sdk.core.oaid.OaidResultHandler;
import app.cloud.sdk.core.oaid.OppoOaidGetter;
import app.cloud.sdk.core.oaid.SamsungOaidGetter;
import app.cloud.sdk.core.settings.CloudSettings;
import app.cloud.sdk.core.report.CloudReporter;
import app.cloud.sdk.core.report.ReportHelper;
import app.cloud.sdk.core.report.TgpaLog;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.tencent.tgpa.simple.gradish.GradishWrapper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TGPAManager {

    /**
     * Handed to the OaidFetcher created during init, so it must be set before init runs;
     * init(Context, Callback) does this.
     */
    public static Callback oaidCallback;

    /**
     * Only ever switches debug mode on; init can also switch it on but never off.
     */
    public static void enableDebugMode() {
        CloudSettings.debugMode = true;
    }

    /**
     * Returns "-1" before init, "0" while no OAID has been stored yet (service-bound vendors
     * report later, and failures may leave it unset), otherwise the stored value.
     */
    public static String getOAID() {
        if (CloudUtil.appContext == null) {
            TgpaLog.warn("TGPA", "context is null, you should init first.");
            return "-1";
        }

        String oaid = OaidFetcher.oaid;
        if (oaid == null) {
            oaid = "0";
        }
        return oaid;
    }

    /**
     * Same "-1" guard as getOAID; otherwise the ID comes straight from GradishWrapper.
     */
    public static String getXID() {
        if (CloudUtil.appContext == null) {
            TgpaLog.warn("TGPA", "context is null, you should init first.");
            return "-1";
        }

        return GradishWrapper.getCommonUniqueID2WithoutFlag();
    }

    /**
     * tgpa init
     */
    public static void init(Context context) {
        // The initialized flag is only set at the very end, so a completed init makes later calls
        // no-ops, while an init that threw part way can be run again.
        if (CloudSettings.initialized) {
            Log.e("TGPA", "Init: sdk has inited.");
            return;
        }
        if (context == null) {
            Log.e("TGPA", "Init: context is null.");
            return;
        }
        // The application context is stored because every other public method treats a null
        // appContext as "not initialized".
        CloudUtil.appContext = context.getApplicationContext();

        // check log file
        String rootPath = CloudUtil.getStoragePath();
        // File logging is opt-in: it is only enabled when this file already exists and is
        // readable.
        String logFilePath = rootPath + File.separator + StepFileNames.LOG_FILE;
        boolean logToFile;
        if (logFilePath == null) {
            logToFile = false;
        } else {
            File logFile = new File(logFilePath);
            if (logFile.exists() && logFile.canRead()) {
                TgpaLog.logFileEnabled = true;
                try {
                    long fileLen = logFile.length();
                    // Size cap of 10 * 1024 * 1024 = 10,485,760 bytes; a larger file is deleted
                    // and recreated empty, then opened in append mode below.
                    if (fileLen > 10 * 1024 * 1024) {
                        logFile.delete();
                        logFile.createNewFile();
                    }

                    TgpaLog.logStream = new FileOutputStream(logFile, true);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Turns file logging back off if truncating or opening the stream failed, so
                    // TgpaLog does not keep using the file.
                    TgpaLog.logFileEnabled = false;
                }
            }
            logToFile = TgpaLog.logFileEnabled;
        }
        if (logToFile) {
            TgpaLog.info("TGPA", "found log file. print log to vmpdebug.log.");
        }
        // check debug mode file
        String debugFilePath = rootPath + File.separator + StepFileNames.DEBUG_FILE;
        // check debug file exits
        if (CloudUtil.fileExists(debugFilePath)) {
            // The presence of the debug file alone enables debug mode; its contents are not read.
            TgpaLog.info("TGPA", "found debug file. use debug mode.");
            CloudSettings.debugMode = true;
        }

        // This reads the config as it is before the local config file is parsed further down.
        if (ConfigValidator.getConfig().cloudConfig.debugMode) {
            TgpaLog.info("TGPA", "cloud config is debug mode. ");
            CloudSettings.debugMode = true;
        }

        // for op report
        if ((ReportHelper.tdmReporter = new ReportHelper.TdmReporter()).isAvailable()) {
            Log.d("TGPA_Report", "checkTDM: tdm is available in this app.");
            ReportHelper.tdmAvailable = true;
        } else {
            ReportHelper.tdmAvailable = false;
            ReportHelper.tdmReporter = null;
            Log.d("TGPA_Report", "checkTDM: tdm is not available in this app.");
            Log.d("TGPA_Report", "No report sdk is available, use self report.");
        }

        String cloudPath = CloudUtil.getStoragePath() + File.separator + "vmpcloudconfig.json";
        // A local vmpcloudconfig.json is optional; a read or parse failure is logged and init
        // carries on.
        if (CloudUtil.fileExists(cloudPath)) {
            try {
                TgpaLog.info("TGPA", "start to load local config . ");
                String cloudContent = CloudUtil.readFile(cloudPath);
                boolean parseResult = ConfigValidator.getConfig().parse(cloudContent);
                TgpaLog.info("TGPA", parseResult ? "parse local cloud config parse success." : "parse local cloud config parse exception, ple check it's content.");
            } catch (Exception e) {
                e.printStackTrace();
                TgpaLog.info("TGPA", "read local cloud config exception.");
            }
        } else {
            TgpaLog.info("TGPA", "no local cloud config was found.");
        }

        // Throttles downloads: 0 means never checked, and otherwise at least 6 * 3600 * 1000 =
        // 21,600,000 ms (six hours) must have passed, e.g. a check 5 hours ago is skipped. The
        // timestamp is updated before the thread starts, and the download runs off the calling
        // thread.
        if (CloudChecker.lastCheckMillis == 0 || System.currentTimeMillis() - CloudChecker.lastCheckMillis > 6 * 3600 * 1000) {
            CloudChecker.lastCheckMillis = System.currentTimeMillis();
            new Thread(new CloudChecker.ConfigDownloader()).start();
        }

        {
            // get vender oaid
            OaidFetcher oaidFetcher = new OaidFetcher(oaidCallback);
            TgpaLog.info("TGPA_MID", "start to get vendor oaid.");

            // Failure codes passed to fail in this block: -2 when OAID is disabled in the cloud
            // config, -1 with no context, 0 for an unmatched manufacturer, -3 for an exception.
            if (!ConfigValidator.getConfig().cloudConfig.oaidEnabled) {
                oaidFetcher.fail(-2);
            } else {
                if (CloudUtil.appContext == null) {
                    Log.e("TGPA_MID", "OAID get failed, context is null.");
                    oaidFetcher.fail(-1);
                } else {
                    OaidResultHandler handler = new OaidResultHandler(oaidFetcher);
                    String manufacture = Build.MANUFACTURER;
                    // Lowercasing makes the match case-insensitive, e.g. "HUAWEI" becomes "huawei"
                    // and maps to 4; any other name leaves nManu at -1 and reaches the default
                    // branch.
                    manufacture = manufacture.toLowerCase();
                    try {
                        int nManu = -1;
                        switch (manufacture) {
                            case "huawei":
                                nManu = 4;
                                break;

                            case "nubia":
                                nManu = 8;
                                break;
                            case "oppo":
                                nManu = 6;
                                break;
                            case "vivo":
                                nManu = 1;
                                break;
                            case "meizu":
                                nManu = 2;
                                break;
                            case "samsung":
                                nManu = 7;
                                break;
                            case "xiaomi":
                                nManu = 0;
                                break;
                            case "asus":
                                nManu = 3;
                                break;
                            case "lenovo":
                                nManu = 5;
                                break;
                        }

                        // Huawei, OPPO, Samsung and Lenovo bind a vendor service whose connection
                        // later passes the result to handler; cases 2, 1 and 0 fetch synchronously
                        // and call handler.handle at once; Asus and Nubia use their getter's
                        // fetch().
                        switch (nManu) {
                            case 4: {
                                HuaweiOaidGetter huawei = new HuaweiOaidGetter(CloudUtil.appContext, handler);
                                try {
                                    // getPackageInfo throws when the vendor package is missing;
                                    // that exception is caught here and only logged, so it never
                                    // reaches the outer catch and fail(-3).
                                    huawei.context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
                                    Intent intent = new Intent("com.uodis.opendevice.OPENIDS_SERVICE");
                                    intent.setPackage("com.huawei.hwid");
                                    huawei.isBound = huawei.context.bindService(intent, huawei.connection, Context.BIND_AUTO_CREATE);
                                    TgpaLog.info("TGPA_MID", huawei.isBound ? "bind huawei service success!" : "bind huawei service failed!");
                                } catch (Exception bindError) {
                                    TgpaLog.info("TGPA_MID", "bind huawei service exception. ");
                                    bindError.printStackTrace();
                                }
                                break;
                            }
                            case 6: {
                                OppoOaidGetter oppo = new OppoOaidGetter(CloudUtil.appContext, handler);
                                try {
                                    Intent intent = new Intent();
                                    intent.setComponent(new ComponentName("com.heytap.openid", "com.heytap.openid.IdentifyService"));
                                    intent.setAction("action.com.heytap.openid.OPEN_ID_SERVICE");
                                    oppo.isBound = oppo.context.bindService(intent, oppo.connection, Context.BIND_AUTO_CREATE);
                                    TgpaLog.info("TGPA_MID", oppo.isBound ? "bind OPPO service success!" : "bind OPPO service failed!");
                                } catch (Exception bindError) {
                                    TgpaLog.info("TGPA_MID", "bind OPPO service exception. ");
                                    bindError.printStackTrace();
                                }
                                break;
                            }
                            case 2:
                                // Storing the value in OaidFetcher.oaid is what makes it visible
                                // to getOAID, in addition to passing it to handler.
                                OaidFetcher.oaid = GradishWrapper.getOAID(3);
                                handler.handle(OaidFetcher.oaid);
                                break;
                            case 1:
                                OaidFetcher.oaid = GradishWrapper.getOAID(2);
                                handler.handle(OaidFetcher.oaid);
                                break;
                            case 0:
                                OaidFetcher.oaid = GradishWrapper.getOAID(1);
                                handler.handle(OaidFetcher.oaid);
                                break;
                            case 3:
                                new AsusOaidGetter(CloudUtil.appContext, handler).fetch();
                                break;
                            case 7: {
                                SamsungOaidGetter samsung = new SamsungOaidGetter(CloudUtil.appContext, handler);
                                try {
                                    samsung.context.getPackageManager().getPackageInfo("com.samsung.android.deviceidservice", 0);
                                    Intent intent = new Intent();
                                    intent.setClassName("com.samsung.android.deviceidservice", "com.samsung.android.deviceidservice.DeviceIdService");
                                    samsung.isBound = samsung.context.bindService(intent, samsung.connection, Context.BIND_AUTO_CREATE);
                                    Log.d("TGPA_MID", samsung.isBound ? "bind Sumsung service success." : "bind Sumsung service failed.");
                                } catch (Exception bindError) {
                                    TgpaLog.info("TGPA_MID", "bind Sumsung service exception. ");
                                    bindError.printStackTrace();
                                }
                                break;
                            }
                            case 8:
                                new NubiaOaidGetter(CloudUtil.appContext, handler).fetch();
                                break;
                            case 5: {
                                LenovoOaidGetter lenovo = new LenovoOaidGetter(CloudUtil.appContext, handler);
                                try {
                                    Intent intent = new Intent();
                                    intent.setClassName("com.zui.deviceidservice", "com.zui.deviceidservice.DeviceidService");
                                    lenovo.isBound = lenovo.context.bindService(intent, lenovo.connection, Context.BIND_AUTO_CREATE);
                                    TgpaLog.info("TGPA_MID", lenovo.isBound ? "bind Lenovo service success!" : "bind Lenovo service failed!");
                                } catch (Exception bindError) {
                                    bindError.printStackTrace();
                                    TgpaLog.info("TGPA_MID", "bind Lenovo service exception. ");
                                }
                                break;
                            }
                            default:
                                oaidFetcher.fail(0);
                                Log.d("TGPA_MID", "OAID get failed, this manufacture doesn't support msa id. ");
                                break;
                        }
                    } catch (Exception e) {
                        Log.e("TGPA_MID", "OAID get exception, ple call sdk provider.");
                        e.printStackTrace();
                        oaidFetcher.fail(-3);
                    }
                }
            }
        }


        // The init report carries the common fields plus the three GradishWrapper flags and is
        // sent immediately.
        HashMap<String,String> eventMap = new HashMap<String,String>();
        CloudReporter.addCommonFields(eventMap);
        eventMap.put("flag1", String.valueOf(GradishWrapper.getFlag1()));
        eventMap.put("flag2", String.valueOf(GradishWrapper.getFlag2()));
        eventMap.put("flagL2", String.valueOf(GradishWrapper.getFlagL2()));
        ReportHelper.report(VmpStep.VMP_INIT, ReportHelper.ReportMode.ReportNow, eventMap);

        // Reached only if nothing above threw.
        CloudSettings.initialized = true;
    }

    /**
     * Requires init and a non-empty map, and sends nothing unless xidEnabled is set in the cloud
     * config.
     */
    public static void reportUserInfo(HashMap<String,String> userData) {
        if (CloudUtil.appContext == null) {
            TgpaLog.warn("TGPA", "context is null, you should init first.");
            return;
        }

        if (userData == null || userData.size() <= 0) {
            TgpaLog.warn("TGPA", "you should send some user data.");
            return;
        }

        if (ConfigValidator.getConfig().cloudConfig.xidEnabled) {
            HashMap<String,String> fields = new HashMap<String,String>();
            // Entries are copied into a new map with String.valueOf, so a null key or value
            // becomes "null" and the caller's map is not changed.
            Iterator iterator = userData.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                fields.put( String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
            }
            CloudReporter.addCommonFields(fields);
            // These puts come after the user entries, so a user key named "flag1", "flag2",
            // "flagL2" or "debug_id" is overwritten.
            fields.put("flag1", String.valueOf(GradishWrapper.getFlag1()));
            fields.put("flag2", String.valueOf(GradishWrapper.getFlag2()));
            fields.put("flagL2", String.valueOf(GradishWrapper.getFlagL2()));
            fields.put("debug_id", String.valueOf(GradishWrapper.getDebugID()));

            ReportHelper.report(VmpStep.VMP_REPORT_UNIQUE_ID, ReportHelper.ReportMode.ReportNow, fields);
        } else {
            TgpaLog.warn("TGPA_XID", "xid func is not open in cloud.");
        }
    }

    /**
     * The callback is stored even when init returns early because the SDK is already initialized,
     * but in that case no new OaidFetcher is created to receive it.
     */
    public static void init(Context context, Callback callback) {
        oaidCallback = callback;
        init(context);
    }

    /**
     * Both switches are applied before init so they already affect logging and debug behaviour
     * during init; passing false leaves the current settings unchanged.
     */
    public static void init(Context context, boolean useDebugMode, boolean useLog) {
        if (useDebugMode) {
            enableDebugMode();
        }

        if (useLog) {
            setLogAble(true);
        }

        init(context);
    }

    /**
     * Only raises the log level; passing false does nothing, so logging cannot be lowered through
     * this method.
     */
    public static void setLogAble(boolean useLog) {
        if (useLog) {
            TgpaLog.logLevel = 7;
        }
    }
}
