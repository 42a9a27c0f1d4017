/*
 * Sends the live client's server requests and turns each response into an app-level model object
 * delivered through an RxJava Observable. Every call builds a WnsCommand from a command string and
 * a request payload, hands it to WnsClient.sendRequest, and maps the response. Several calls also
 * keep data in SharedPreferences: the device model configuration, cached together with its
 * version; the dump and log switches plus an encode config; and the user profile, which is stored
 * as JSON and read back as a fallback. Cached values are read when a method is called, but writes
 * happen only when the mapped response arrives. The class has a single instance, reached through
 * getInstance.
 */
package app.quaterel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.jaltalor.component.wns.WnsClient;
import com.tencent.jaltalor.component.wns.WnsCommand;
import com.tencent.jaltalor.component.wns.WnsRequest;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.jaltalor.live.data.model.ModelConfig;
import com.tencent.jaltalor.live.data.model.LiveReminderApplyRspInfo;
import com.tencent.jaltalor.live.data.model.LiveReminderApplyResult;
import com.tencent.jaltalor.live.data.model.LiveSessionInfo;
import com.tencent.jaltalor.live.data.model.LiveConfigHolder;
import com.tencent.jaltalor.live.data.model.LiveEncodeConfig;
import com.tencent.jaltalor.live.data.model.LiveApplyRspInfo;
import com.tencent.jaltalor.live.data.model.LiveRenewRspInfo;
import com.tencent.jaltalor.live.data.model.LiveStartRspInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SConfigItem;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigReq;
import com.tencent.jaltalor.live.protocol.JaltaLorCommInfo.SGetGlobalConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SBannedExtraInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetLiveStartRemindInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetLiveStartRemindInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetModelConfReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetModelConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetSdkShareConfigReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetSdkShareConfigRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserConfReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SGetUserInfoRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveAddAdminReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveAddAdminRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveApplyReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveApplyRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveBannedUserReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveBannedUserRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveCancelAdminReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveCancelAdminRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveEndReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveEndRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveRenewReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveRenewRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveStartRemindReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveStartRemindRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveStartReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLiveStartRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SLocationInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SReportReq;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SReportRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility.SUserInfo;
import com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport.SPushFlowReportItem;
import com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport.SPushFlowReportReq;
import com.tencent.jaltalor.live.protocol.JaltaLorPushFlowReport.SPushFlowReportRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorQosFiveGSpeed.SReportConnectInfoReq;
import com.tencent.jaltalor.live.protocol.JaltaLorQosFiveGSpeed.SReportConnectInfoRsp;

import app.util.Preconditions;
import app.util.DeviceUtils;
import app.media.LiveLog;
import app.media.SystemTimeUtil;
import live.push.machine.LiveManager;

import jaltalor.live.data.api.LiveApi;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An exception thrown inside a mapping function, from Preconditions, Gson or a null dereference,
 * reaches the subscriber as onError instead of a value.
 */
public class LiveConfigRepository implements LiveApi {

    /**
     * Returns the instance held by SingletonHolder, which the JVM creates on first access to the
     * holder class.
     */
    public static LiveConfigRepository getInstance() {
        return LiveConfigRepository.SingletonHolder.instance;
    }

    /**
     * The model config preferences file is named by this prefix plus a suffix: the machine model
     * in getRoomInfo, and configSuffix in requestPushInfo. The two paths therefore share a cache
     * only when those strings match.
     */
    public static final String modelConfigPrefs = "sdk_model_config";
    public static final String configureKey = "key_configure";
    /**
     * Holds the version of the cached configure string; 0 means nothing has been stored yet.
     */
    private static final String versionKey = "key_version";


    /**
     * This value is also sent as the request section in getRoomCategory, and it prefixes that
     * method's preferences file name.
     */
    public static final String userConfigPrefs = "sdk_user_config";
    public static final String dumpFlvEnableKey = "dump_flv_enable";
    public static final String dumpYuvEnableKey = "dump_yuv_enable";
    public static final String logLevelKey = "log_level";
    public static final String userConfigKey = "user_config";


    /**
     * Requests the model configuration for this device and returns it, either fresh from the
     * server or read from the local cache, depending on the version comparison below.
     */
    @Deprecated
    @Override
    public Observable<ModelConfig> getRoomInfo(int gpuLevel, int gpuModel, int cpuLevel, String machineModel) {

        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_pstream_config_mt_svr#get_model_conf")
                .build();

        // There is one cache file per machineModel, so configs for different models never
        // overwrite each other.
        final SharedPreferences preferences = LiveAssistantApplication.getInstance().getSharedPreferences(modelConfigPrefs + machineModel, Context.MODE_PRIVATE);
        // Read once when the method is called and captured by the mapper. Both the request and the
        // later comparison use this same value, even if another call updates the file in between.
        final int versionTmp = preferences.getInt(versionKey, 0);

        // The device details are sent as string-to-string pairs. The numeric values are converted
        // with String.valueOf or by concatenation with an empty string.
        HashMap extInfo = new HashMap<String, String>();
        extInfo.put("osVersion", Build.VERSION.SDK);
        extInfo.put("sys_memory", String.valueOf(DeviceUtils.getSysMemory()));
        extInfo.put("cpu_abi", Build.CPU_ABI);
        extInfo.put("cpu_abi2", Build.CPU_ABI2);
        extInfo.put("cpu_cores", String.valueOf(DeviceUtils.getCpuCores()));
        extInfo.put("openGLES_version", "" + DeviceUtils.getOpenGlesVersion(LiveAssistantApplication.getInstance()));

        // The arguments are positional: section name, cached version, build identity fields, the
        // caller's GPU/CPU levels, hardware name, then extInfo.
        command.setPayload(new SGetModelConfReq(
                "model_configure",
                versionTmp,
                Build.BRAND,
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.FINGERPRINT,
                gpuLevel,
                gpuModel,
                cpuLevel,
                Build.HARDWARE,
                extInfo));

        return WnsClient.getInstance().sendRequest(command, SGetModelConfRsp.class)
                .map(new Function<WnsRequest<SGetModelConfRsp>, ModelConfig>() {
                    @Override
                    public ModelConfig apply(WnsRequest<SGetModelConfRsp> request) throws Exception {
                        // The response itself may be null. The null case is handled below by
                        // returning a plain ModelConfig rather than failing.
                        Preconditions.checkNotNull(request);
                        SGetModelConfRsp rsp = request.getResponse();
                        ModelConfig config = new ModelConfig();
                        if (rsp != null) {
                            // The cache is replaced only when the server sends a non-empty
                            // configure with a different version. For example, cached 3 and
                            // response 5 gives a rewrite. Cached 3 and response 3, or response 5
                            // with an empty configure, both read the cache and keep version 3.
                            if (!TextUtils.isEmpty(rsp.configure) && versionTmp != rsp.version) {
                                final SharedPreferences.Editor editor = preferences.edit();
                                // 更新本地配置
                                editor.putInt(versionKey, rsp.version);
                                // The raw string is saved and committed before it is parsed, so
                                // the cache holds exactly what the server sent.
                                editor.putString(configureKey, rsp.configure);
                                editor.commit();
                                // Only this branch overwrites version from the response. On the
                                // cache branch, version is whatever the stored JSON contains.
                                config = new Gson().fromJson(rsp.configure, ModelConfig.class);
                                config.version = rsp.version;
                            } else {
                                //直接读取本地配置
                                config = new Gson().fromJson(preferences.getString(configureKey, ""), ModelConfig.class);
                            }
                            // Gson can yield null, for instance when nothing parseable is cached.
                            // In that case the flag is skipped and the return below substitutes a
                            // new ModelConfig.
                            if (config != null) {
                                config.isDefaultValue = true;
                            }
                        }
                        // The subscriber receives a non-null ModelConfig. isDefaultValue is true
                        // only when a response arrived and parsing produced an object.
                        return config != null ? config : new ModelConfig();
                    }
                });
    }

    /**
     * Fetches the user-level switches and encode config, persists them per machine model, and
     * packs the raw values into a LiveConfigHolder.
     */
    @Override
    public Observable<LiveConfigHolder> getRoomCategory(final String machineModel) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_pstream_config_mt_svr#get_user_conf")
                .build();

        // The section name sent to the server is the same string used as the preferences file
        // prefix.
        SGetUserConfReq req = new SGetUserConfReq();
        req.section = userConfigPrefs;
        command.setPayload(req);
        return WnsClient.getInstance().sendRequest(command, SGetUserConfRsp.class)
                .map(new Function<WnsRequest<SGetUserConfRsp>, LiveConfigHolder>() {
                    @Override
                    public LiveConfigHolder apply(WnsRequest<SGetUserConfRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SGetUserConfRsp rsp = request.getResponse();
                        // A missing response fails the stream here, before any preference is
                        // touched.
                        Preconditions.checkNotNull(rsp);
                        final SharedPreferences preferences = LiveAssistantApplication.getInstance().getSharedPreferences(userConfigPrefs + machineModel, Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = preferences.edit();
                        // Any non-zero server value counts as enabled. For example, 2 is stored as
                        // true and 0 as false.
                        editor.putBoolean(dumpFlvEnableKey, rsp.dump_flv_enabled != 0);
                        editor.putBoolean(dumpYuvEnableKey, rsp.dump_yuv_enabled != 0);
                        editor.putInt(logLevelKey, rsp.log_level);
                        LiveEncodeConfig config = new LiveEncodeConfig();
                        // A non-empty userConfig in extra_info wins and is also cached. Without
                        // it, the previously cached JSON is parsed. If neither exists, config
                        // stays a default LiveEncodeConfig.
                        if (rsp.extra_info != null && !TextUtils.isEmpty(rsp.extra_info.get("userConfig"))) {
                            editor.putString(userConfigKey, rsp.extra_info.get("userConfig"));
                            Gson gson = new Gson();
                            config = gson.fromJson(rsp.extra_info.get("userConfig"), LiveEncodeConfig.class);
                        } else if (preferences.contains(userConfigKey)) {
                            String configJson = preferences.getString(userConfigKey, "");
                            Gson gson = new Gson();
                            config = gson.fromJson(configJson, LiveEncodeConfig.class);
                        }
                        // All puts, including the dump flags and log level, are saved together
                        // here. If a Gson parse above throws, this line is not reached and none of
                        // the edits are saved.
                        editor.commit();
                        LiveConfigHolder holder = new LiveConfigHolder();
                        // The holder receives the unconverted ints: dump_flv_enabled goes to
                        // version, dump_yuv_enabled to flags, and log_level to type.
                        holder.version = rsp.dump_flv_enabled;
                        holder.flags = rsp.dump_yuv_enabled;
                        holder.type = rsp.log_level;
                        holder.config = config;
                        return holder;
                    }
                });
    }

    /**
     * Requests the share configuration for machineModel. The response's title, subtitle,
     * channel_url and portrait_url are copied into pid, sid, pushUrl and playUrl respectively.
     */
    @Override
    public Observable<LiveSessionInfo> getRoomDetail(String machineModel) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_pstream_config_mt_svr#get_sdk_share_config")
                .build();

        command.setPayload(new SGetSdkShareConfigReq(machineModel));
        return WnsClient.getInstance().sendRequest(command, SGetSdkShareConfigRsp.class)
                .map(new Function<WnsRequest<SGetSdkShareConfigRsp>, LiveSessionInfo>() {
                    @Override
                    public LiveSessionInfo apply(WnsRequest<SGetSdkShareConfigRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SGetSdkShareConfigRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        LiveSessionInfo info = new LiveSessionInfo();
                        info.pid = rsp.title;
                        info.sid = rsp.subtitle;
                        info.pushUrl = rsp.channel_url;
                        info.playUrl = rsp.portrait_url;
                        return info;
                    }
                });
    }

    @Override
    public Observable<UserProfile> getUserProfile() {
        // fetchUserProfile is subscribed first. If it emits, firstElement takes that value and
        // disposes the stream, so the cache is never read. An error from the request ends the
        // stream with that error. loadCachedProfile runs only if the request completes without
        // emitting.
        return Observable.concat(fetchUserProfile(), loadCachedProfile()).firstElement().toObservable();
    }

    @Override
    public Observable<SConfigItem> getConfigItem(String machineModel, int osType) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_comm_info_svr#get_global_config")
                .build();
        command.setPayload(new SGetGlobalConfigReq(machineModel, osType));
        // flatMap lets the result be zero or one item instead of the exactly-one that map would
        // force.
        return WnsClient.getInstance().sendRequest(command, SGetGlobalConfigRsp.class)
                .flatMap(new Function<WnsRequest<SGetGlobalConfigRsp>, Observable<SConfigItem>>() {
                    @Override
                    public Observable<SConfigItem> apply(WnsRequest<SGetGlobalConfigRsp> request) throws Exception {
                        SGetGlobalConfigRsp rsp = request.getResponse();
                        // The lookup is by the same machineModel sent in the request. No item
                        // is emitted when the map has no entry for it.
                        SConfigItem item = rsp.configures.get(machineModel);
                        return item != null ? Observable.just(item) : Observable.<SConfigItem>empty();
                    }
                });
    }

    /**
     * Sends the log id list as a report request. The response content is ignored, and each
     * response maps to an empty string.
     */
    @Override
    public Observable<String> uploadFiles(ArrayList<String> logIds) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_manage_mt_svr#report")
                .build();
        command.setPayload(new SReportReq(logIds));
        return WnsClient.getInstance().sendRequest(command, SReportRsp.class)
                .map(new Function<WnsRequest<SReportRsp>, String>() {
                    @Override
                    public String apply(WnsRequest<SReportRsp> request) throws Exception {
                        return "";
                    }
                });
    }

    /**
     * Sends the live_end command for machineModel. It emits the response's empty field, or an
     * empty string when the response is null.
     */
    @Override
    public Observable<String> getShareUrl(String machineModel) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_on_off_svr#live_end")
                .build();
        command.setPayload(new SLiveEndReq(machineModel));
        return WnsClient.getInstance().sendRequest(command, SLiveEndRsp.class)
                .map(new Function<WnsRequest<SLiveEndRsp>, String>() {
                    @Override
                    public String apply(WnsRequest<SLiveEndRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SLiveEndRsp rsp = request.getResponse();
                        return rsp != null ? rsp.empty : "";
                    }
                });
    }

    /**
     * Sends live_renew with machineModel, osType and the current live title, which is read from
     * LiveManager when this method is called. It returns the new push URL, allotted duration and
     * expiry.
     */
    @Override
    public Observable<LiveRenewRspInfo> getGiftConfig(String machineModel, int osType) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_on_off_svr#live_renew")
                .build();
        command.setPayload(new SLiveRenewReq(machineModel, osType, LiveManager.getInstance().getLiveTitle()));
        return WnsClient.getInstance().sendRequest(command, SLiveRenewRsp.class)
                .map(new Function<WnsRequest<SLiveRenewRsp>, LiveRenewRspInfo>() {
                    @Override
                    public LiveRenewRspInfo apply(WnsRequest<SLiveRenewRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SLiveRenewRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        LiveRenewRspInfo info = new LiveRenewRspInfo();
                        info.pushUrl = rsp.push_url;
                        info.allotDuration = rsp.allot_duration;
                        info.expireTime = rsp.expire_ts;
                        return info;
                    }
                });
    }

    /**
     * Asks how many start reminders remain and when the next one may be sent. The returned time is
     * on the SystemClock.elapsedRealtime scale.
     */
    public Observable<LiveReminderApplyRspInfo> getLiveStartRemindInfo(String streamName) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_manage_mt_svr#get_live_start_remind_info")
                .build();
        command.setPayload(new SGetLiveStartRemindInfoReq(streamName));
        return WnsClient.getInstance().sendRequest(command, SGetLiveStartRemindInfoRsp.class)
                .map(new Function<WnsRequest<SGetLiveStartRemindInfoRsp>, LiveReminderApplyRspInfo>() {
                    @Override
                    public LiveReminderApplyRspInfo apply(WnsRequest<SGetLiveStartRemindInfoRsp> request) throws Exception {
                        SGetLiveStartRemindInfoRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        LiveReminderApplyRspInfo info = new LiveReminderApplyRspInfo();
                        info.remainAvailableCount = rsp.remind_remain;
                        // remind_interval is treated as seconds and added to the current
                        // elapsed-realtime milliseconds. For example, an interval of 60 at
                        // elapsedRealtime 5,000,000 gives 5,060,000.
                        info.availableSystemClockTime = SystemClock.elapsedRealtime() + rsp.remind_interval * 1000;
                        return info;
                    }
                });
    }

    /**
     * Sends a start reminder for streamName and reports whether it went out, how many remain, and
     * the server's message.
     */
    public Observable<LiveReminderApplyResult> getStartRemind(String streamName) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_manage_mt_svr#live_start_remind")
                .build();
        command.setPayload(new SLiveStartRemindReq(streamName));
        return WnsClient.getInstance().sendRequest(command, SLiveStartRemindRsp.class)
                .map(new Function<WnsRequest<SLiveStartRemindRsp>, LiveReminderApplyResult>() {
                    @Override
                    public LiveReminderApplyResult apply(WnsRequest<SLiveStartRemindRsp> request) throws Exception {
                        // The response is not null-checked here. A null response throws
                        // NullPointerException inside map, which the stream delivers as onError.
                        SLiveStartRemindRsp rsp = request.getResponse();
                        LiveReminderApplyResult result = new LiveReminderApplyResult();
                        result.success = rsp.is_remind;
                        result.remainAvailableCount = rsp.remind_remain;
                        result.errMsg = rsp.prompt_msg;
                        // The interval is copied as the server sent it, with no
                        // seconds-to-milliseconds conversion or clock offset.
                        result.availableSystemClockTime = rsp.remind_interval;
                        return result;
                    }
                });
    }

    /**
     * Starts a live session. It sends the caller's stream, game, device and location details, and
     * returns the share title, subtitle and target URL.
     */
    @Override
    public Observable<LiveStartRspInfo> startLive(String machineModel, String pid, String sid, String title, String coverUrl, String gameId, String gameName, int gpuLevel, int gpuModel, int os, int cpuLevel, String extra, int liveType, long roomId, String channel, ArrayList<Integer> arrayList, SLocationInfo locationInfo, long preOpenTime) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_on_off_svr#live_start")
                .build();
        // Besides the caller's arguments, the payload carries a constant 0 after gpuModel and a
        // timestamp from SystemTimeUtil.getLiveAssistantTime(), which is taken when this method is
        // called.
        command.setPayload(new SLiveStartReq(machineModel, pid, sid, title, coverUrl, gameId, gameName, gpuLevel, gpuModel, 0, os, cpuLevel,
                extra, liveType, roomId, channel, SystemTimeUtil.getLiveAssistantTime(), arrayList, locationInfo, preOpenTime));
        return WnsClient.getInstance().sendRequest(command, SLiveStartRsp.class)
                .map(new Function<WnsRequest<SLiveStartRsp>, LiveStartRspInfo>() {
                    @Override
                    public LiveStartRspInfo apply(WnsRequest<SLiveStartRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SLiveStartRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        LiveStartRspInfo info = new LiveStartRspInfo();
                        info.shareTitle = rsp.share_title;
                        info.shareSubtitle = rsp.share_subtitle;
                        info.targetUrl = rsp.target_url;
                        return info;
                    }
                });
    }

    /**
     * Sends cancel_admin for roomId and followUid, and emits the response's empty field after each
     * level is null-checked.
     */
    @Override
    public Observable<Integer> setFollowState(long roomId, long followUid) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_manage_mt_svr#cancel_admin")
                .build();
        command.setPayload(new SLiveCancelAdminReq(roomId, followUid));
        return WnsClient.getInstance().sendRequest(command, SLiveCancelAdminRsp.class)
                .map(new Function<WnsRequest<SLiveCancelAdminRsp>, Integer>() {
                    @Override
                    public Integer apply(WnsRequest<SLiveCancelAdminRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SLiveCancelAdminRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        Integer empty = rsp.empty;
                        Preconditions.checkNotNull(empty);
                        return empty;
                    }
                });
    }

    /**
     * Sends add_admin for roomId and followUid, and emits the response's empty field after the
     * same null checks as setFollowState.
     */
    @Override
    public Observable<Integer> queryFollowState(long roomId, long followUid) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_manage_mt_svr#add_admin")
                .build();
        command.setPayload(new SLiveAddAdminReq(roomId, followUid));
        return WnsClient.getInstance().sendRequest(command, SLiveAddAdminRsp.class)
                .map(new Function<WnsRequest<SLiveAddAdminRsp>, Integer>() {
                    @Override
                    public Integer apply(WnsRequest<SLiveAddAdminRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SLiveAddAdminRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        Integer empty = rsp.empty;
                        Preconditions.checkNotNull(empty);
                        return empty;
                    }
                });
    }

    /**
     * Sends live_apply with the screen size and an embedded model-config request. It returns the
     * push/play details and updates the model config cache with the same version rule as
     * getRoomInfo.
     */
    @Override
    public Observable<LiveApplyRspInfo> requestPushInfo(Context context, String machineModel, String hardwareModel, String configSuffix, int screenWidth, int screenHeight) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_on_off_svr#live_apply")
                .build();

        // Unlike getRoomInfo, this path uses the caller's Context and keys the cache file by
        // configSuffix rather than by machine model.
        final SharedPreferences preferences = context.getSharedPreferences(modelConfigPrefs + configSuffix, Context.MODE_PRIVATE);
        final int versionTmp = preferences.getInt(versionKey, 0);

        HashMap extInfo = new HashMap<String, String>();
        extInfo.put("osVersion", Build.VERSION.SDK);
        extInfo.put("sys_memory", String.valueOf(DeviceUtils.getSysMemory()));
        extInfo.put("cpu_abi", Build.CPU_ABI);
        extInfo.put("cpu_abi2", Build.CPU_ABI2);
        extInfo.put("cpu_cores", String.valueOf(DeviceUtils.getCpuCores()));
        extInfo.put("openGLES_version", "" + DeviceUtils.getOpenGlesVersion(context));

        // Here the GPU and CPU values are queried from DeviceUtils instead of being passed in. GPU
        // model and CPU level are cast to int.
        SGetModelConfReq req = new SGetModelConfReq(
                "model_configure",
                versionTmp,
                Build.BRAND,
                Build.MODEL,
                Build.VERSION.RELEASE,
                Build.FINGERPRINT,
                DeviceUtils.getGpuLevel(context),
                (int) (DeviceUtils.getGpuModel(context)),
                (int) (DeviceUtils.getCpuLevel(context)),
                Build.HARDWARE,
                extInfo);

        // The positional order is machineModel, hardwareModel, configSuffix, screenWidth, the
        // embedded request, screenHeight, then a constant 0.
        command.setPayload(new SLiveApplyReq(machineModel, hardwareModel, configSuffix, screenWidth, req, screenHeight, 0));
        return WnsClient.getInstance().sendRequest(command, SLiveApplyRsp.class)
                .map(new Function<WnsRequest<SLiveApplyRsp>, LiveApplyRspInfo>() {
                    @Override
                    public LiveApplyRspInfo apply(WnsRequest<SLiveApplyRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SLiveApplyRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        LiveApplyRspInfo info = new LiveApplyRspInfo();
                        info.pid = rsp.pid;
                        info.sid = rsp.sid;
                        info.pushUrl = rsp.push_url;
                        info.playUrl = rsp.play_url;
                        info.allotDuration = rsp.allot_duration;
                        info.expireTime = rsp.expire_ts;
                        // Only share_status 0 means sharing is allowed. Any other value, such as
                        // 1, sets canShare to false.
                        info.canShare = rsp.share_status == 0 ? true : false;
                        info.modelConfig = new ModelConfig();
                        // Without an embedded model response, modelConfig stays the empty
                        // ModelConfig created above.
                        if (rsp.sdk_model_conf_rsp != null) {
                            if (!TextUtils.isEmpty(rsp.sdk_model_conf_rsp.configure) && versionTmp != rsp.sdk_model_conf_rsp.version) {
                                final SharedPreferences.Editor editor = preferences.edit();
                                // 更新本地配置
                                editor.putInt(versionKey, rsp.sdk_model_conf_rsp.version);
                                editor.putString(configureKey, rsp.sdk_model_conf_rsp.configure);
                                editor.commit();
                                // Unlike getRoomInfo, there is no fallback after parsing. If Gson
                                // yields null, info.modelConfig is null when returned, and the
                                // next line would throw.
                                info.modelConfig = new Gson().fromJson(rsp.sdk_model_conf_rsp.configure, ModelConfig.class);
                                info.modelConfig.version = rsp.sdk_model_conf_rsp.version;
                            } else {
                                //直接读取本地配置
                                info.modelConfig = new Gson().fromJson(preferences.getString(configureKey, ""), ModelConfig.class);
                            }
                            if (info.modelConfig != null) {
                                info.modelConfig.isDefaultValue = true;
                            }
                        }
                        return info;
                    }
                });
    }

    /**
     * Sends banned_user with uid, status, streamName, gameType and ts, plus an empty string as the
     * last field. It emits the response's empty field.
     */
    @Override
    public Observable<Integer> reportLiveStatus(long uid, int status, String streamName, long gameType, long ts) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_manage_mt_svr#banned_user")
                .build();

        command.setPayload(new SLiveBannedUserReq(uid, status, streamName, gameType, ts, ""));
        return WnsClient.getInstance().sendRequest(command, SLiveBannedUserRsp.class)
                .map(new Function<WnsRequest<SLiveBannedUserRsp>, Integer>() {
                    @Override
                    public Integer apply(WnsRequest<SLiveBannedUserRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SLiveBannedUserRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        Integer empty = rsp.empty;
                        Preconditions.checkNotNull(empty);
                        return empty;
                    }
                });
    }

    /**
     * Sends one push-flow report item with its duration and acceleration time, and emits the
     * server's gap_sec value.
     */
    @Override
    public Observable<Integer> reportPushFlow(SPushFlowReportItem item, int duration, long accelerateMS) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_push_flow_report_mt_svr#report_push_flow")
                .build();

        command.setPayload(new SPushFlowReportReq(item, duration, accelerateMS));
        return WnsClient.getInstance().sendRequest(command, SPushFlowReportRsp.class)
                .map(new Function<WnsRequest<SPushFlowReportRsp>, Integer>() {
                    @Override
                    public Integer apply(WnsRequest<SPushFlowReportRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SPushFlowReportRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        Integer gapSec = rsp.gap_sec;
                        return gapSec;
                    }
                });
    }

    /**
     * The instance is created when this class is first loaded, which happens on the first
     * getInstance call. Class initialisation makes that creation thread-safe without locking.
     */
    private static class SingletonHolder {
        private static final LiveConfigRepository instance = new LiveConfigRepository();
    }


    /**
     * Both fetchUserProfile (write) and loadCachedProfile (read) use this file and key, so the
     * cache holds the last profile fetched successfully.
     */
    public static final String userInfoPrefs = "sdk_user_info";
    public static final String userProfileKey = "user_profile";
    private static final String userConfigPrefsKey = "sdk_user_config";

    /**
     * Private, so getInstance is the only way to obtain the repository.
     */
    private LiveConfigRepository() {

    }

    /**
     * Emits the profile last saved by fetchUserProfile, or completes with no item when the stored
     * string cannot be parsed.
     */
    private Observable<UserProfile> loadCachedProfile() {
        return Observable.create(new ObservableOnSubscribe<UserProfile>() {
            @Override
            public void subscribe(ObservableEmitter<UserProfile> e) throws Exception {
                Context context = LiveAssistantApplication.getInstance();
                final SharedPreferences preferences = context.getSharedPreferences(userInfoPrefs, Context.MODE_PRIVATE);
                UserProfile profile = new UserProfile();
                try {
                    String jsonObjectStr = preferences.getString(userProfileKey, "");
                    // A stored string that is not a JSON object makes this constructor throw
                    // JSONException. The catch below swallows it, so no item is emitted and no
                    // error reaches the subscriber.
                    JSONObject jsonObject = new JSONObject(jsonObjectStr);
                    profile.setJSONObject(jsonObject);
                    e.onNext(profile);
                    LiveLog.info("userprofile", "userprofile end load from cache! nickName=" + profile.nickName);
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                // Reached on both the success and the parse-failure paths, so this observable
                // terminates without an error on those paths.
                e.onComplete();
            }
        });
    }

    /**
     * Requests the current user's info, copies it into a UserProfile, and saves that profile as
     * JSON so loadCachedProfile can serve it later.
     */
    private Observable<UserProfile> fetchUserProfile() {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg_qcloud_live_on_off_svr#get_user_info")
                .build();
        command.setPayload(new SGetUserInfoReq());
        return WnsClient.getInstance().sendRequest(command, SGetUserInfoRsp.class)
                .map(new Function<WnsRequest<SGetUserInfoRsp>, UserProfile>() {
                    @Override
                    public UserProfile apply(WnsRequest<SGetUserInfoRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SGetUserInfoRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        SUserInfo rspProfile = rsp.user_info;
                        // The request, the response and user_info must all be present. Any null
                        // fails the stream before anything is cached.
                        Preconditions.checkNotNull(rspProfile);
                        UserProfile profile = new UserProfile();
                        profile.channelId = rspProfile.channel_id;
                        profile.headerUrl = rspProfile.header;
                        profile.nickName = rspProfile.nick_name;
                        profile.role = rspProfile.role;
                        profile.uid = rspProfile.uid;
                        profile.uin = rspProfile.uin;
                        profile.lastGameId = rspProfile.last_live_game_id;
                        // Only a value of exactly 1 marks the game as needing binding. 0, 2 or any
                        // other value gives false.
                        profile.isGameNeedBind = rspProfile.if_need_bind == 1;
                        profile.roomId = rspProfile.room_id;
                        SGameBindInfo bindInfo = rspProfile.bind_data;
                        profile.status = rspProfile.status;
                        profile.bannedReason = rspProfile.banned_reason;
                        SBannedExtraInfo info = rspProfile.banned_extra_info;
                        // banned_extra_info is optional. When it is absent, the three banned
                        // prompt fields keep their UserProfile defaults.
                        if (info != null) {
                            profile.bannedTitle = info.prompt_title;
                            profile.bannedButton = info.prompt_button;
                            profile.bannedJumpUrl = info.jump_url;
                        }

                        // The bind fields are filled only when bind_data is present.
                        if (bindInfo != null) {
                            profile.bindUin = bindInfo.bind_uin;
                            profile.bindTime = bindInfo.bind_ts;
                            profile.bindNickName = bindInfo.nick_name;
                        }
                        profile.has_set_lbs_addr = rsp.has_set_lbs_addr;

                        Context context = LiveAssistantApplication.getInstance();
                        final SharedPreferences preferences = context.getSharedPreferences(userInfoPrefs, Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = preferences.edit();
                        // Saved synchronously with commit inside the mapper, so the cache is
                        // written before the profile is emitted.
                        editor.putString(userProfileKey, profile.getJSONObject().toString());
                        editor.commit();

                        LiveLog.info("userprofile", "userprofile from net and save  nickName=" + profile.nickName);

                        return profile;
                    }
                });
    }


    /**
     * Sends the caller's connect-info request unchanged and emits the server's report_gap value.
     */
    public Observable<Integer> reportConnectInfo(SReportConnectInfoReq req) {
        WnsCommand command = WnsCommand.builder()
                .setCommand("pgg.qos_fiveg_speed_srf_svr.DefObj#report_connect_info")
                .build();
        command.setPayload(req);
        return WnsClient.getInstance().sendRequest(command, SReportConnectInfoRsp.class)
                .map(new Function<WnsRequest<SReportConnectInfoRsp>, Integer>() {
                    @Override
                    public Integer apply(WnsRequest<SReportConnectInfoRsp> request) throws Exception {
                        Preconditions.checkNotNull(request);
                        SReportConnectInfoRsp rsp = request.getResponse();
                        Preconditions.checkNotNull(rsp);
                        return rsp.report_gap;
                    }
                });
    }
}
