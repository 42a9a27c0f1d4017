/*
 * Runs as a service in the "daemon" process that, when started with scene 2 and a uin, decides
 * whether the logged-in servant can show the supplied push acts, and reports the outcome by
 * broadcast to the package in QQ_PACKAGE. onStartCommand optionally runs the parent daemon start.
 * handleStartIntent then reads the scene, posts message 0 to the main-thread pushHandler, and
 * starts WnsMain once per instance. pushHandler works as a small state machine: message 0
 * evaluates the request and either notifies at once or schedules timeout message 2; message 1,
 * posted by localPushReceiver, cancels that timeout and notifies; message 2 reports that waiting
 * ran out. The static lastPushUin and the pending message 2 are the state shared between these
 * steps.
 */
package daemon.pushactive;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.tencent.wns.service.AbstractBizServant;
import com.tencent.wns.service.NetworkService;
import com.wns.daemon.core.SchemeLauncher;
import com.wns.daemon.log.DaemonLog;

import app.codec.PushDataEncodable;
import app.jce.wup.codec.PushDataEncoder;
import app.core.wns.config.AppConfig;
import app.core.base.AppContext;
import app.log.Logger;
import app.login.errors.WnsConstants;
import app.statistic.ReportManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushActiveService extends SchemeLauncher {

	public static final String PARAM_SCENE = "param_scene";
	public static final String PARAM_RET = "param_ret";
	public static final String PARAM_UIN = "param_uin";
	public static final String PARAM_PUSH_COUNT = "param_push_count";
	public static final String PARAM_PUSH_DATA = "param_push_data";
	private static final String PARAM_FROM = "param_from";
	private static final String ACTION_CALL_QZONE_WNS = "com.tencent.mobileqq.qzone.ACTION_CALL_QZONE_WNS";
	private static final String LOG_TAG = "EmptyService";
	private static final String QQ_PACKAGE = "com.tencent.mobileqq";
	private static final int RET_NONE = 0;
	private static final int PUSH_WAIT_TIMEOUT_MS = 2000;
	/**
	 * Added to a result code when the request carried push data (notifyQqShifted) or when the
	 * service had already started (reportAccSource), so 3005 becomes 13005.
	 */
	private static final int SHIFT_RET_OFFSET = 10000;
	/**
	 * Result codes sent in PARAM_RET; they sit at RET_NONE + 3001 and upward so they stay distinct
	 * from the success value 0.
	 */
	private static final int RET_PUSH_OK = RET_NONE + 3001;
	private static final int RET_PUSH_PENDING = RET_NONE + 3002;
	private static final int RET_PUSH_STATE_WAIT = RET_NONE + 3003;
	private static final int RET_NOT_ACTIVE = RET_NONE + 3004;
	private static final int RET_WAIT_PUSH = RET_NONE + 3005;
	private static final int RET_BAD_PUSH_JSON = RET_NONE + 3006;
	private static final int RET_SHOW_FAILED = RET_NONE + 3007;
	private static final int RET_NOT_LOGIN = RET_NONE + 3008;
	private static final int RET_REJECTED = RET_NONE + 3009;
	/**
	 * Scene 2 is matched as a literal in handleStartIntent; SCENE_NO_KEY is used when the intent
	 * has no extras or no scene key.
	 */
	private static final int SCENE_NONE = 0;
	private static final int SCENE_NO_KEY = 1;
	private static final int SCENE_QQ_PUSH = 2;
	/**
	 * parsePushActs encodes only items whose pushtype is 1, 2 or 4; other types are logged and
	 * skipped.
	 */
	private static final List<Integer> PUSH_ACT_TYPES = Arrays.asList(1, 2, 4);
	/**
	 * Uin of the most recent scene-2 start; message 1 sends 0 instead of RET_PUSH_OK when the
	 * received push's uin equals it.
	 */
	private static long lastPushUin;
	/**
	 * Per-instance flag, so WnsMain is started once per service instance; its value before the
	 * start is also reported as hasStarted.
	 */
	private boolean started = false;
	private Random random = new Random(System.currentTimeMillis());
	/**
	 * Both values are read once at class load; the wait for a push lasts PUSH_CHECK_DELAY *
	 * PUSH_CHECK_TIMES, 1500 * 6 = 9000 ms with the defaults.
	 */
	private static final long PUSH_CHECK_DELAY = AppConfig.getInstance().getLong("PushActiveCheckDelay", 1500L);
	private static final int PUSH_CHECK_TIMES = (int) AppConfig.getInstance().getLong("PushActiveCheckTimes", 6L);

	// what: 0 = push start from QQ, 1 = local push received, 2 = waiting for push timed out
	private static final Handler pushHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			// ret starts as RET_PUSH_OK and keeps that value when the servant's uin differs from
			// the requested one, so that case is notified at once with 3001, or 13001 when push
			// data came with it.
			int ret = RET_PUSH_OK;
			switch (msg.what) {
				case 0:
					// The pair holds the uin and the raw param_push_data JSON, which may be null
					// or empty; hasPushData decides whether the broadcast code is shifted.
					Pair<Long, String> pair = (Pair<Long, String>) msg.obj;
					long uin = pair.first.longValue();
					boolean hasPushData = !TextUtils.isEmpty((CharSequence) pair.second);
					AbstractBizServant bizServant = NetworkService.instance.getBizServant();
					boolean immediatelyNotify = true;
					if (bizServant != null) {
						if (bizServant.getUin() == uin) {
							if (bizServant.isPushStateWaiting()) {
								ret = RET_PUSH_STATE_WAIT;
							} else if (!bizServant.isActive()) {
								ret = RET_NOT_ACTIVE;
							} else {
								// arg2 is 1 when handleStartIntent posts the message; it is
								// cleared here so the pushActAction broadcast goes out only once
								// for this message.
								if (msg.arg2 > 0) {
									Logger.info(LOG_TAG, "notify detect net");
									msg.arg2 = 0;
									LocalBroadcastManager.getInstance(AppContext.getContext())
											.sendBroadcast(new Intent(WnsConstants.PushConfig.pushActAction));
								}
								// Push acts are shown only when the JSON is non-null and
								// PushActiveShow is 1; otherwise the request waits for a push if
								// detection is on, or is rejected.
								if ((pair.second != null) && (AppConfig.getInstance().getLong("PushActiveShow", 0L) == 1)) {
									List<Pair<byte[], Long>> pushDatas = PushActiveService.parsePushActs(pair.second);
									if ((pushDatas != null) && (!pushDatas.isEmpty())) {
										Logger.info(LOG_TAG, "showing " + pushDatas.size() + " act pushes");
										PushActiveService.reportPushActive("wns.push.act.data.count", uin, pushDatas.size());
										// A successful hand-off gives RET_NONE, so with push data
										// the caller receives 0 + 10000 = 10000.
										if (!bizServant.handlePushData(pushDatas, (byte) 2)) {
											ret = RET_SHOW_FAILED;
										} else {
											ret = RET_NONE;
										}
									} else {
										Logger.info(LOG_TAG, "ivalid push json string＝" + pair.second);
										ret = RET_BAD_PUSH_JSON;
										msg.obj = new Pair<Long, String>(pair.first, null);
									}
								} else if (PushActiveService.isUseDetectEnabled()) {
									Logger.info(LOG_TAG, "Settings.PUSH_ACT_SHOW closed,or null push json="
											+ pair.second + ",use net detect open , waiting for push");
									// Clearing immediatelyNotify defers the answer to message 1
									// (push arrived) or message 2 (timeout).
									ret = RET_WAIT_PUSH;
									immediatelyNotify = false;
								} else {
									Logger.info(LOG_TAG, "reject this push act, json = " + pair.second);
									ret = RET_REJECTED;
								}
							}
						}
					} else {
						Logger.info(LOG_TAG, "not login");
						ret = RET_NOT_LOGIN;
					}

					if (immediatelyNotify) {
						PushActiveService.notifyQqShifted(uin, ret, hasPushData);
					} else {
						Logger.info(LOG_TAG, "delay " + PUSH_CHECK_DELAY * PUSH_CHECK_TIMES + "s to wait push,uin=" + uin);
						// An earlier pending timeout is cancelled, so only the latest request's
						// timer runs and the earlier uin gets no timeout broadcast.
						if (PushActiveService.pushHandler.hasMessages(2)) {
							Logger.info(LOG_TAG, "remove a pending timeout msg");
							PushActiveService.pushHandler.removeMessages(2);
						}
						// obj carries the uin and arg1 records hasPushData, so the timeout handler
						// can shift its code the same way.
						Message m = PushActiveService.pushHandler.obtainMessage(2, Long.valueOf(uin));
						m.arg1 = (hasPushData ? 1 : 0);
						PushActiveService.pushHandler.sendMessageDelayed(m, PUSH_CHECK_DELAY * PUSH_CHECK_TIMES);
					}
					break;

				case 1:
					// A received push matters only while a timeout is pending; otherwise it is
					// logged and ignored.
					if (!PushActiveService.pushHandler.hasMessages(2)) {
						Logger.info(LOG_TAG, "has no pending push act");
					} else {
						PushActiveService.pushHandler.removeMessages(2);
						// The uin comes from the local broadcast, not from the pending timeout. A
						// match with lastPushUin sends 0, any other uin sends 3001, in both cases
						// unshifted.
						long pushUin = Long.valueOf(msg.obj.toString());
						PushActiveService.notifyQq(pushUin, pushUin == PushActiveService.lastPushUin ? 0 : RET_PUSH_OK);
						// Here arg1 is the push count from localPushReceiver, so that many report
						// events are sent.
						PushActiveService.reportPushActive("wns.push.act.count", pushUin, msg.arg1);
					}
					break;

				case 2:
					// arg1 == 1 means push data was present, so the timeout code 3005 goes out as
					// 13005.
					long timeoutUin = Long.parseLong(msg.obj.toString());
					Logger.info(LOG_TAG, "wait for push timeout uin=" + timeoutUin);
					PushActiveService.notifyQqShifted(timeoutUin, RET_WAIT_PUSH, msg.arg1 == 1);
					break;

				default:
					super.handleMessage(msg);
					Logger.info(LOG_TAG, "unknown msg " + msg);
			}
		}
	};

	/**
	 * Registered in onCreate only when PushActiveUseDetect is 1; onReceive checks the flag again,
	 * so a later change to the config stops forwarding.
	 */
	private static final BroadcastReceiver localPushReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if ((AppConfig.getInstance().getLong("PushActiveUseDetect", 0L) == 1) && (intent != null)
					&& (WnsConstants.PushConfig.pushRecvAction.equalsIgnoreCase(intent.getAction()))) {
				long uin = intent.getLongExtra("param_uin", 0L);
				int pushCount = intent.getIntExtra("param_push_count", 0);
				Logger.info(LOG_TAG, "recv localbroadcast push uin = " + uin + ",pushCount=" + pushCount);
				// The push count travels in arg1 and the boxed uin in obj, which message 1 reads
				// back with toString.
				PushActiveService.pushHandler.obtainMessage(1, pushCount, 0, Long.valueOf(uin)).sendToTarget();
			}
		}
	};

	// Turns the JSON array of push acts into encoded push data paired with its add time
	private static List<Pair<byte[], Long>> parsePushActs(String json) {
		Logger.info(LOG_TAG, "parsePushActData=" + json);
		// Null or empty input yields an empty list, which the caller treats as bad JSON.
		if (TextUtils.isEmpty(json)) {
			return Collections.EMPTY_LIST;
		}
		List<Pair<byte[], Long>> pushDatas;
		try {
			JSONArray array = new JSONArray(json);
			pushDatas = new ArrayList<>();
			int length = array.length();
			for (int i = 0; i < length; i++) {
				JSONObject item = array.getJSONObject(i);
				if (item != null) {
					// getInt and getLong throw when a key is missing. Any exception in any item
					// discards the whole result and returns an empty list.
					int pushType = item.getInt("pushtype");
					if (PUSH_ACT_TYPES.contains(pushType)) {
						long addTime = item.getLong("addTime");
						// Every key of the item, pushtype and addTime included, is copied into the
						// encoder before encoding.
						Iterator<String> keys = item.keys();
						if (keys != null && keys.hasNext()) {
							PushDataEncoder encoder = new PushDataEncoder();
							((PushDataEncodable) encoder).setEncoding("utf-8");
							while (keys.hasNext()) {
								String key = keys.next();
								encoder.put(key, item.get(key));
							}
							pushDatas.add(new Pair<>(encoder.encode(), Long.valueOf(addTime)));
						}
					} else {
						Logger.info(LOG_TAG, "unknown push act type " + pushType);
					}
				}
			}
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
			pushDatas = Collections.EMPTY_LIST;
		}
		return pushDatas;
	}

	public static boolean isUseDetectEnabled() {
		return AppConfig.getInstance().getLong("PushActiveUseDetect", 0L) == 1L;
	}

	/**
	 * Unlike the other flags, this one is read from the sub-config.
	 */
	public static boolean isDaemonStartEnabled() {
		return AppConfig.getInstance().getSubConfig().getLong("StartDaemon2", 0L) == 1;
	}

	@Override
	public String getProcessName() {
		return "daemon";
	}

	@Override
	public int getForegroundId() {
		return 0;
	}

	/**
	 * Returning null means clients cannot bind to this service.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		// Each lifecycle wrapper below logs and swallows exceptions from the parent class instead
		// of letting them crash the process.
		try {
			super.onConfigurationChanged(newConfig);
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
	}

	@Override
	public void onCreate() {
		try {
			// The receiver is registered only when detection is enabled at creation; onDestroy
			// unregisters it inside a try block.
			if (AppConfig.getInstance().getLong("PushActiveUseDetect", 0L) == 1L) {
				LocalBroadcastManager.getInstance(AppContext.getContext()).registerReceiver(localPushReceiver,
						new IntentFilter(WnsConstants.PushConfig.pushRecvAction));
			}
			// The log bridge and the parent onCreate run only when StartDaemon2 is 1.
			if (isDaemonStartEnabled()) {
				DaemonLog.setLogger(new DaemonLog.LogCallback() {

					@Override
					public void e(String tag, String msg, Throwable tr) {
						Logger.error(tag, msg, tr);
					}

					@Override
					public void w(String tag, String msg) {
						Logger.warn(tag, msg);
					}

					@Override
					public void d(String tag, String msg) {
						Logger.debug(tag, msg);
					}

					@Override
					public void i(String tag, String msg) {
						Logger.info(tag, msg);
					}
				});
				super.onCreate();
			}
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
	}

	@Override
	public void onDestroy() {
		try {
			super.onDestroy();
			LocalBroadcastManager.getInstance(AppContext.getContext()).unregisterReceiver(localPushReceiver);
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
	}

	@Override
	public void onLowMemory() {
		try {
			super.onLowMemory();
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
	}

	@Override
	public void onRebind(Intent intent) {
		try {
			super.onRebind(intent);
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
	}

	@Override
	public void onStart(Intent intent, int startId) {
		try {
			super.onStart(intent, startId);
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		try {
			if (isDaemonStartEnabled()) {
				Logger.info(LOG_TAG, "starting daemon");
				// The parent start-command logic runs only when the daemon is enabled; otherwise
				// the service leaves the foreground.
				super.onStartCommand(intent, flags, startId);
			} else {
				Logger.info(LOG_TAG, "stopping foreground");
				stopForeground(true);
			}
			// Starts that the parent class flags as internal skip scene handling, so only external
			// starts post push requests or start WnsMain.
			if (!isInternalStart(intent)) {
				handleStartIntent(intent);
			} else {
				Logger.info(LOG_TAG, "internal start");
			}
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
		// RET_NONE is 0, the same value as Service.START_STICKY_COMPATIBILITY.
		return RET_NONE;
	}

	@Override
	public void onTrimMemory(int level) {
		try {
			super.onTrimMemory(level);
		} catch (Throwable e) {
			Logger.error(LOG_TAG, "", e);
		}
	}

	@Override
	public boolean onUnbind(Intent intent) {
		return super.onUnbind(intent);
	}

	private void reportAccSource(int startScene, boolean hasStarted) {
		int sampleRatio = (int) AppConfig.getInstance().getLong("AccReportSamples", 20L);
		int rand = this.random.nextInt();
		// nextInt() may be negative, but a remainder of 0 still matches, so with the default of 20
		// about one start in 20 is reported. An already-started scene 2 is reported as 10002.
		if (rand % sampleRatio == 0) {
			ReportManager.getInstance().report("wns.start.source.all", 0L, hasStarted ? startScene + SHIFT_RET_OFFSET
					: startScene, 0);
		}
	}

	private static void reportPushActive(String actionName, long uin, int pushCount) {
		Logger.info(LOG_TAG, "report push active " + actionName + ", count=" + pushCount + ",uin=" + uin);
		// One report event is sent per count; a count of zero or less reports nothing.
		for (int i = 0; i < pushCount; i++) {
			ReportManager.getInstance().report(actionName, uin, 0, 0);
		}
	}

	private static void notifyQq(long uin, int ret) {
		Logger.info(LOG_TAG, "send broadcast to notify qq uin = " + uin + ", ret=" + ret);
		ReportManager.getInstance().report("wns.push.broad", uin, ret, 0);
		Intent intent = new Intent();
		intent.setAction(ACTION_CALL_QZONE_WNS);
		// setPackage makes the broadcast explicit, so only the package in QQ_PACKAGE receives it.
		intent.setPackage(QQ_PACKAGE);
		intent.putExtra(PARAM_UIN, uin);
		intent.putExtra(PARAM_RET, ret);
		AppContext.sendBroadcast(intent);
		Logger.info(LOG_TAG, "send broadcast to notify qq uin = " + uin + ", ret=" + ret + ",end");
	}

	private static void notifyQqShifted(long uin, int ret, boolean pushOk) {
		Logger.info(LOG_TAG, "send broadcast to notify qq uin = " + uin + ", ret=" + ret + ", shiftRet=" + pushOk);
		// For example, ret 3008 with pushOk true is sent as 13008, and with pushOk false as 3008.
		notifyQq(uin, pushOk ? ret + SHIFT_RET_OFFSET : ret);
	}

	private void handleStartIntent(Intent intent) {
		// The flag is captured before this call may set it, so the report shows whether WnsMain
		// had been started earlier. startSource stays -1 for a null intent.
		boolean hasStarted = this.started;
		int startSource = -1;
		try {
			if (intent != null) {
				Bundle extras = intent.getExtras();
				if (extras != null) {
					if (extras.containsKey(PARAM_SCENE)) {
						Logger.info(LOG_TAG, "scene from param_scene");
						// getIntExtra falls back to SCENE_NO_KEY when the value cannot be read as
						// an int.
						startSource = intent.getIntExtra(PARAM_SCENE, SCENE_NO_KEY);
					} else if (extras.containsKey("start_source")) {
						Logger.info(LOG_TAG, "scene from start_source");
						startSource = intent.getIntExtra("start_source", SCENE_NO_KEY);
					} else {
						Logger.info(LOG_TAG, "scene from no key");
						startSource = SCENE_NO_KEY;
					}
				} else {
					Logger.info(LOG_TAG, "intent has no extra");
					startSource = SCENE_NO_KEY;
				}
			}
			Logger.info(LOG_TAG, "start scene = " + startSource + ", started＝" + this.started);
			// startSource is 2 only when the intent is non-null, so reading its extras here cannot
			// hit a null intent.
			if (startSource == 2) {
				long uin = intent.getLongExtra(PARAM_UIN, -1);
				Logger.info(LOG_TAG, "qq push start uin=" + uin);
				// Uins below 10000 are ignored, and no push request is posted for them.
				if (uin >= 10000L) {
					lastPushUin = uin;
					Message msg = pushHandler.obtainMessage(0, new Pair(Long.valueOf(uin),
							intent.getStringExtra("param_push_data")));
					msg.arg1 = (PushActiveService.PUSH_CHECK_TIMES + 1);
					// arg2 = 1 asks the handler to broadcast pushActAction once if the servant is
					// active.
					msg.arg2 = 1;
					pushHandler.sendMessage(msg);
				}
			}
			if (!this.started) {
				Logger.info(LOG_TAG, "starting wns");
				Intent wnsIntent = new Intent();
				wnsIntent.setComponent(new ComponentName(AppContext.getContext(),
						"com.tencent.wns.service.WnsMain"));
				wnsIntent.putExtra("start_source", startSource);
				AppContext.startService(wnsIntent);
				// The flag is set only after startService returns; an exception leaves it false,
				// so the next start tries again.
				this.started = true;
			}
		} catch (Throwable e) {
			Logger.error(LOG_TAG, " ", e);
		}
		// Reporting runs outside the try block, so it happens even when handling failed.
		reportAccSource(startSource, hasStarted);
	}

	/**
	 * Fixed values returned to SchemeLauncher through these overrides.
	 */
	@Override
	public int getCheckInterval() {
		return 50;
	}

	@Override
	public int getRetryCount() {
		return 15;
	}

    @Override
    protected String getStartedText() {
        return "QQ空间已启动";
    }

    @Override
    protected String getAppName() {
        return "QQ空间";
    }

    @Override
    protected int getDaemonId() {
        return AppContext.getInstance().getDaemonId();
    }
}
