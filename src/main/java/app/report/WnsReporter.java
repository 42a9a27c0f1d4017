/*
 * Samples Statistic events and uploads them as WNSReportEvent through UploadService. report
 * decides on the calling thread whether to send, using the report_all_events setting or a
 * per-command sample rate. It then snapshots the statistic's params and first 22 values and posts
 * a task to the service handler. That task turns the values into B-keyed properties, adds fixed
 * and network fields and calls report. Every network-state change asks the service to flush.
 */
package app.report;

import android.text.TextUtils;

import e.j.t.o.report.ReportSetting;
import app.statistic.Statistic;
import base.system.monitor.LifecycleEvent;
import base.system.monitor.NetworkUtil;
import base.system.monitor.ReportListener;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ConcurrentHashMap;

public class WnsReporter implements ReportListener {

	private static String LOG_TAG = "WNSReporter";

    /**
     * Null or empty input and any encoding failure both give an empty string; otherwise UTF-8 form
     * encoding applies, so a space becomes + and & becomes %26.
     */
    public static String urlEncode(String value) {
        String encoded = "";
        if (TextUtils.isEmpty(value)) {
            return encoded;
        }

        try {
            encoded = URLEncoder.encode(value, "UTF-8");
        } catch (Throwable e) {
            encoded = "";
        }
        return encoded;
    }

    /**
     * True with probability 1/n: nextInt(n) picks from 0 to n-1 and only 0 passes. A rate of 100
     * sends about one event in a hundred, and a zero or negative rate never sends.
     */
    public static boolean shouldSample(int nSampleRate) {
        boolean b = false;

        if (nSampleRate > 0) {
            b = (new Random().nextInt(nSampleRate) == 0);
        }
        return b;
    }

	/**
	 * Null when start failed; report and setReportLevel then do nothing.
	 */
	private UploadService uploadService;

    /**
     * default init report module
     */
    public WnsReporter(int flag) {
        // The listener is added whatever start returns, so onStateChanged checks for a missing
        // service.
        NetworkUtil.addListener(this);
        UploadService reportService = UploadServiceImpl.getInstance();
        if (reportService.start(flag, new ReportEnvironmentImpl(), new LogForwarder())) {
            uploadService = reportService;
        } else {
            uploadService = null;
        }
    }

    /**
     * set the report level
     */
    public void setReportLevel(int level) {
        if (uploadService != null) {
            uploadService.setReportLevel(level);
        }
    }

    public void report(final Statistic statistic) {
        final long start = System.currentTimeMillis();
		// Without a service or a handler the event is dropped.
		if (uploadService == null || uploadService.getHandler() == null) {
			return;
		}
		ReportSetting reportSetttings = ReportSetting.getInstance();
		final boolean shouldReport;
        final int sampleRate;
		// Read with bounds -1 and 1 and default 0. A value of 1 sends everything with sample rate
		// 1, 0 samples per command, and any other value drops the event.
		int nReportAll = reportSetttings.getIntSetting("report_all_events", -1, 1, 0);
		if (nReportAll == 1) {
			shouldReport = true;
			sampleRate = 1;
		} else if (nReportAll == 0) {
			String commandId = statistic.getEncodedValue(10);
			// Command ids are lowercased for the setting keys; a missing one becomes
			// unknown.commandid.
			commandId = TextUtils.isEmpty(commandId) ? "unknown.commandid" : commandId.toLowerCase();
			String successCode = statistic.getEncodedValue(11);
			// A missing or non-numeric success code stays 998, which getSampleRate treats as a
			// failure.
			int nsuccessCode = 998;
			try {
				nsuccessCode = Integer.parseInt(successCode);
			} catch (Exception ignore) {
			}
			sampleRate = getSampleRate(commandId, nsuccessCode);
            shouldReport = shouldSample(sampleRate);
		} else {
			return;
		}

		if (!shouldReport) {
			return;
		}

		final Map<String, String> params = new ConcurrentHashMap<String, String>();
		params.putAll(statistic.getParams());
		// Copies the value references into a new array now, so the posted task uses this call's
		// values. getValues must supply at least 22 entries or the loop throws.
		final Object[] fields = new Object[22];
        final Object[] tmpValues = statistic.getValues();
		for (int idx = 0; idx < 22; ++idx) {
			fields[idx] = tmpValues[idx];
		}

		uploadService.getHandler().post(new Runnable() {
			@Override
			public void run() {
				final Map<String, String> customProperName = new HashMap<String, String>();
				if (!params.isEmpty()) {
					customProperName.putAll(params);
				}

				int successCode = 0;
				boolean isSucc = false;

				// Value slot n goes to key Bn after toString and URL encoding, and empty results
				// are left out; slots 1, 6, 7, 8 and 21 are not sent.
				String buildFlag = toSafeString(fields[0]);
				if (!TextUtils.isEmpty(buildFlag)) {
					customProperName.put(ReportKeys.KEY_B0, buildFlag);
				}

				String appversion = toSafeString(fields[2]);
				if (!TextUtils.isEmpty(appversion)) {
					customProperName.put(ReportKeys.KEY_B2, appversion);
				}

				String phoneModel = toSafeString(fields[3]);
				if (!TextUtils.isEmpty(phoneModel)) {
					customProperName.put(ReportKeys.KEY_B3, phoneModel);
				}

				String osver = toSafeString(fields[4]);
				if (!TextUtils.isEmpty(osver)) {
					customProperName.put(ReportKeys.KEY_B4, osver);
				}

				String platform = toSafeString(fields[5]);
				if (!TextUtils.isEmpty(platform)) {
                    customProperName.put(ReportKeys.KEY_B5, platform);
                }

				String extinfo = toSafeString(fields[9]);
				if (!TextUtils.isEmpty(extinfo)) {
					customProperName.put(ReportKeys.KEY_B9, extinfo);
				}

				// commandid
				String commandId = toSafeString(fields[10]);
				if (!TextUtils.isEmpty(commandId)) {
					customProperName.put(ReportKeys.KEY_B10, commandId);
				}

				// successCode
				String strSucCode = toSafeString(fields[11]);
				// isSucc is true only when B11 parses to exactly 0. An unparsable code leaves
				// successCode at 0 and isSucc false.
				if (!TextUtils.isEmpty(strSucCode)) {
					customProperName.put(ReportKeys.KEY_B11, strSucCode);
					try {
						successCode = Integer.parseInt(strSucCode);
						isSucc = (successCode == 0);
					} catch (Exception ignored) {
					}
				}

				String appversionName = toSafeString(fields[12]);
				if (!TextUtils.isEmpty(appversionName)) {
					customProperName.put(ReportKeys.KEY_B12, appversionName);
				}

				String apkIdentification = toSafeString(fields[13]);
				if (!TextUtils.isEmpty(apkIdentification)) {
					customProperName.put(ReportKeys.KEY_B13, apkIdentification);
				}

				String apkEncrypt = toSafeString(fields[14]);
				if (!TextUtils.isEmpty(apkEncrypt)) {
					customProperName.put(ReportKeys.KEY_B14, apkEncrypt);
				}

				String apkRes = toSafeString(fields[15]);
				if (!TextUtils.isEmpty(apkRes)) {
					customProperName.put(ReportKeys.KEY_B15, apkRes);
				}

				String strdexsign = toSafeString(fields[16]);
				if (!TextUtils.isEmpty(strdexsign)) {
					customProperName.put(ReportKeys.KEY_B16, strdexsign);
				}

				String dexfresh = toSafeString(fields[17]);
				if (!TextUtils.isEmpty(dexfresh)) {
					customProperName.put(ReportKeys.KEY_B17, dexfresh);
				}

				String strBuff1 = toSafeString(fields[18]);
				if (!TextUtils.isEmpty(strBuff1)) {
					customProperName.put(ReportKeys.KEY_B18, strBuff1);
				}

				String strBuff2 = toSafeString(fields[19]);
				if (!TextUtils.isEmpty(strBuff2)) {
					customProperName.put(ReportKeys.KEY_B19, strBuff2);
				}

				String strBuff3 = toSafeString(fields[20]);
				if (!TextUtils.isEmpty(strBuff3)) {
					customProperName.put(ReportKeys.KEY_B20, strBuff3);
				}

				// for sampleRate
				customProperName.put(ReportKeys.KEY_B30, sampleRate + "");
				// reportType
				customProperName.put(ReportKeys.KEY_B31, ReportKeys.REPORT_TYPE + "");
				// localVersion
				customProperName.put(ReportKeys.KEY_B32, urlEncode("5.0.0.26"));
				// packageName
				customProperName.put(ReportKeys.KEY_B33, urlEncode(uploadService.getPackageName()));
				// channel
				customProperName.put(ReportKeys.KEY_B34, urlEncode(uploadService.getChannel()));
                customProperName.put(ReportKeys.KEY_B35, uploadService.getCacheSize() + "");
                customProperName.put(ReportKeys.KEY_B36, uploadService.getFlushInterval() + "");
                customProperName.put(ReportKeys.KEY_B37, urlEncode(uploadService.getSdkName()));
                // 无网络过滤
                if (!isSucc && (successCode == 519 || !uploadService.hasNetwork())) {
                    // Set to 1 for failures with code 519 or when the service reports no network,
                    // the same cases that use the report_nonet_ key in getSampleRate.
                    customProperName.put(ReportKeys.KEY_B38, "1");
                }

                if (uploadService == null)
                    return ;
                // immediate is false, and the time taken at the start of report goes in the last
                // argument.
                uploadService.report(ReportKeys.EVENT_NAME, isSucc, customProperName, false, start);
			}
		});
	}

	/**
	 * 获取采样率, 若配置MAP中没有则读取默认采样率
	 * 
	 * @param successCode
	 *            成功/失败码
	 * @return 采样率
	 */
	private int getSampleRate(String commandId, int successCode) {
		// Successes read report_succ_<id> with default 10000. Failures with network and a code
		// other than 519 read report_fail_<id> with default 100. Failures with code 519 or no
		// network read report_nonet_<id> with default 10000. For example, a failed login.cmd with
		// network and no setting samples one in 100.
		String key = null;
		int defSampleRate = 10000;
		if (successCode == 0) {
			key = "report_succ_" + commandId;
		} else {
			key = "report_fail_" + commandId;
			if (successCode != 519 && uploadService.hasNetwork()) {
				defSampleRate = 100;
			} else {
				key = "report_nonet_" + commandId;
			}
		}

		// A returned rate of 0 makes shouldSample reject every event.
		return ReportSetting.getInstance().getIntSetting(key, 0, Integer.MAX_VALUE, defSampleRate);
	}

	private static String toSafeString(Object value) {
		// Null becomes an empty string, which the callers skip.
		return value == null ? "" : urlEncode(value.toString());
	}

    @Override
    public void onStateChanged(LifecycleEvent event, LifecycleEvent preEvent) {
        if (uploadService != null) {
            uploadService.flush();
        }
    }
}
