/*
 * Fetches update information from the server and turns it into user prompts: a red dot, a
 * notification, an update dialog requested through an event, or removal of a stale red dot. check
 * validates the response against the running version, the server time and the download URL. It
 * then picks prompts from the version type and the bit flags in show. Each call also starts a
 * two-day timer that calls check again, so a single call keeps checks recurring for as long as the
 * process lives.
 */
package com.tencent.liveassistant.data;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.activity.AboutActivity;
import com.tencent.liveassistant.util.AppEnvConstants;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.NotificationHelper;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetVersionUpdateInfo;
import com.tencent.liveassistant.reddot.RedDotMessage;
import com.tencent.liveassistant.reddot.RedDotManager;

import app.util.EventBus;
import app.media.LiveLog;
import app.media.SystemTimeUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public enum VersionUpdateChecker {

    INSTANCE;

    private static final String TAG = "VersionUpdateChecker";

    /**
     * The request is subscribed first and the timer is set up right after it, whatever the
     * request's outcome. Calling check more than once starts separate timer chains.
     */
    public void check() {
        // Read once, so the red-dot message is tagged with the user current at the call, even if
        // the response arrives later.
        final long uid = AccountUtil.getUid();
        new GetVersionUpdateInfo().execute()
                .subscribe(new Consumer<VersionUpdateInfo>() {
                    @Override
                    public void accept(VersionUpdateInfo versionUpdateInfo) {
                        LiveLog.debug(TAG, "get version update info success, versionUpdateInfo=" + versionUpdateInfo);
                        // A zero grayVersion is treated as no update on offer, and any earlier
                        // version-update red dot is removed so it does not linger.
                        if (versionUpdateInfo == null
                                || versionUpdateInfo.grayVersion == 0) {
                            LiveLog.error(TAG, "versionUpdateInfo is null, or no update info");
                            RedDotManager.getInstance().removeByPathId("ID_VERSION_UPDATE");
                            return;
                        }
                        long currentTime = SystemTimeUtil.getWnsConnectTime();
                        // The offer is dropped when the app is already at or above the offered
                        // version, when the server time is past grayEndTime, or when there is no
                        // download URL. For example, running version 120 against grayVersion 120
                        // is rejected, while 119 goes on.
                        if (AppEnvConstants.APP_VERSION_NUMBER >= versionUpdateInfo.grayVersion
                                || currentTime > versionUpdateInfo.grayEndTime
                                || EmptyUtil.isNullOrNullString(versionUpdateInfo.apkDownloadUrl)) {
                            LiveLog.error(TAG, "info invalid, update version=", versionUpdateInfo.grayVersion
                                    , ", current version=", AppEnvConstants.APP_VERSION_NUMBER
                                    , ", update end time=", versionUpdateInfo.grayEndTime
                                    , ", current time=", currentTime
                                    , ", apk download url=", versionUpdateInfo.apkDownloadUrl);
                            RedDotManager.getInstance().removeByPathId("ID_VERSION_UPDATE");
                            return;
                        }
                        // Gray offers act on the show flags, official offers can only add the red
                        // dot, and any other versionType does nothing.
                        if (versionUpdateInfo.versionType == VersionUpdateInfo.VERSION_TYPE_GRAY) {
                            // Force outranks the other flags. With show 0x11 only the force event
                            // is posted, and the red dot, notification and optional dialog bits
                            // are not looked at.
                            if ((versionUpdateInfo.show & VersionUpdateInfo.FLAG_FORCE_UPDATE) == VersionUpdateInfo.FLAG_FORCE_UPDATE) {
                                // 强制升级，强制弹出升级窗口
                                LiveLog.debug(TAG, "gray force update, force show dialog");
                                // An empty server title or content falls back to the app name and
                                // the built-in update tip; each branch below repeats the same
                                // fallback.
                                String title = EmptyUtil.isNullOrNullString(versionUpdateInfo.title)
                                        ? LiveAssistantApplication.getInstance().getResources().getString(R.string.app_name)
                                        : versionUpdateInfo.title;
                                String content = EmptyUtil.isNullOrNullString(versionUpdateInfo.content)
                                        ? LiveAssistantApplication.getInstance().getResources().getString(R.string.gray_update_tips)
                                        : versionUpdateInfo.content;
                                // Subscribers on event bus 1 receive the version, the texts, the
                                // download URL and the MD5, and show the dialog themselves.
                                EventBus.getInstance(1).post(new VersionUpdateEvent(VersionUpdateEvent.GRAY_TYPE_FORCE,
                                        versionUpdateInfo.grayVersion,
                                        title,
                                        content,
                                        versionUpdateInfo.apkDownloadUrl,
                                        versionUpdateInfo.apkMd5));
                            } else {
                                // 灰度版本
                                LiveLog.debug(TAG, "gray common update");
                                // The three optional flags are independent. With show 0x5 the red
                                // dot is added and the optional dialog posted, but the
                                // notification is skipped.
                                if ((versionUpdateInfo.show & VersionUpdateInfo.FLAG_SHOW_RED_DOT) == VersionUpdateInfo.FLAG_SHOW_RED_DOT) {
                                    // The message key joins grayVersion and grayEndTime, so 120
                                    // and 5000 give "120-5000", and a new version or end time
                                    // produces a new key.
                                    LiveLog.debug(TAG, "gray common update, show red dot");
                                    // 显示小红点
                                    RedDotManager.getInstance().addRedDotMessage(new RedDotMessage(versionUpdateInfo.grayVersion + "-" + versionUpdateInfo.grayEndTime,
                                            "ID_VERSION_UPDATE",
                                            uid), true);
                                }
                                if ((versionUpdateInfo.show & VersionUpdateInfo.FLAG_SHOW_NOTIFICATION) == VersionUpdateInfo.FLAG_SHOW_NOTIFICATION) {
                                    LiveLog.debug(TAG, "gray common update, show notification");
                                    String title = EmptyUtil.isNullOrNullString(versionUpdateInfo.title)
                                            ? LiveAssistantApplication.getInstance().getResources().getString(R.string.app_name)
                                            : versionUpdateInfo.title;
                                    String content = EmptyUtil.isNullOrNullString(versionUpdateInfo.content)
                                            ? LiveAssistantApplication.getInstance().getResources().getString(R.string.gray_update_tips)
                                            : versionUpdateInfo.content;
                                    // 显示通知栏
                                    PendingIntent pendingIntent = PendingIntent.getActivity(LiveAssistantApplication.getInstance(), 0,
                                            new Intent(LiveAssistantApplication.getInstance(), AboutActivity.class),
                                            PendingIntent.FLAG_UPDATE_CURRENT);
                                    // Built on channel "channel_id_hight" with the app icon.
                                    // Tapping it opens AboutActivity through the PendingIntent
                                    // above, which FLAG_UPDATE_CURRENT updates if a matching one
                                    // already exists.
                                    Notification notification = new NotificationCompat.Builder(LiveAssistantApplication.getInstance(), "channel_id_hight")
                                            .setContentTitle(title)
                                            .setContentText(content)
                                            .setContentIntent(pendingIntent)
                                            .setSmallIcon(R.drawable.icon)
                                            .build();
                                    // Always the fixed id 100, so each update notification is
                                    // posted under the same id as earlier ones.
                                    NotificationHelper.getInstance().showNotification(100, notification);
                                }
                                if ((versionUpdateInfo.show & VersionUpdateInfo.FLAG_SHOW_DIALOG) == VersionUpdateInfo.FLAG_SHOW_DIALOG) {
                                    LiveLog.debug(TAG, "gray common update, show dialog");
                                    // 显示升级弹窗
                                    String title = EmptyUtil.isNullOrNullString(versionUpdateInfo.title)
                                            ? LiveAssistantApplication.getInstance().getResources().getString(R.string.app_name)
                                            : versionUpdateInfo.title;
                                    String content = EmptyUtil.isNullOrNullString(versionUpdateInfo.content)
                                            ? LiveAssistantApplication.getInstance().getResources().getString(R.string.gray_update_tips)
                                            : versionUpdateInfo.content;
                                    // Same event as the force case but marked GRAY_TYPE_OPTIONAL,
                                    // so receivers can tell it apart from the forced one.
                                    EventBus.getInstance(1).post(new VersionUpdateEvent(VersionUpdateEvent.GRAY_TYPE_OPTIONAL,
                                            versionUpdateInfo.grayVersion,
                                            title,
                                            content,
                                            versionUpdateInfo.apkDownloadUrl,
                                            versionUpdateInfo.apkMd5));
                                }
                            }
                        } else if (versionUpdateInfo.versionType == VersionUpdateInfo.TYPE_OFFICAL) {
                            // 正式版本
                            if ((versionUpdateInfo.show & VersionUpdateInfo.FLAG_SHOW_RED_DOT) == VersionUpdateInfo.FLAG_SHOW_RED_DOT) {
                                // 显示小红点
                                RedDotManager.getInstance().addRedDotMessage(new RedDotMessage(versionUpdateInfo.grayVersion + "-" + versionUpdateInfo.grayEndTime,
                                        "ID_VERSION_UPDATE",
                                        uid), true);
                            }
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Failures are only logged: no red dot is added or removed, and the
                        // two-day recheck still runs.
                        LiveLog.warn(TAG, "get version update info failed, errorInfo=",
                                ErrorCodeUtil.getWnsResponseErrorInfo(throwable));
                    }
                });

        // 登录后两天再检查一次
        Observable.timer(2, TimeUnit.DAYS).observeOn(AndroidSchedulers.mainThread())
                                   .subscribe(new Consumer<Long>() {
                                       @Override
                                       public void accept(Long tick) {
                                           // Runs on the main thread. The nested check call
                                           // schedules the next timer, so rechecks repeat every
                                           // two days.
                                           LiveLog.debug(TAG, "login over 2 days, check");
                                           // 检查一次版本更新
                                           check();
                                       }
                                   });
    }
}
