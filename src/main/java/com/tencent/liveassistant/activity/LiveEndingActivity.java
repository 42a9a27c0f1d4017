/*
 * A summary screen for a finished live broadcast. onCreate fills labels from intent extras (name,
 * game, peak online count, duration, optional stop reason), sends a report event, and shows either
 * the publish-video button or the button that opens the jaltalor app, depending on LiveManager's
 * liveConfig. onClick routes the buttons: go home, launch that app, publish the replay through
 * PublishVideo, or run getQQAccount. getQQAccount measures latency to a stored server and upload
 * bandwidth in the background, then shows the result in a dialog. The publish subscription is kept
 * in uploadDisposable and disposed in onDestroy.
 */
package com.tencent.liveassistant.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.PublishVideoRsp;
import com.tencent.liveassistant.network.PublishVideo;
import com.tencent.liveassistant.request.ByteArrayRequest;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.PackageUtils;
import com.tencent.liveassistant.util.RequestUtil;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;

import com.tencent.jaltalor.component.wns.exception.WnsException;

import app.util.NetworkUtil;
import app.util.rx.SchedulerProvider;
import live.push.machine.LiveManager;
import app.media.LiveLog;
import net.galtator.PingTool;
import app.live.sdk.push.report.ReportEvent;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import network.body.NameValuePair;
import network.body.RequestBody;
import requestcenter.callback.StringRequestCallback;
import network.request.PostRequest;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.TimeZone;

import org.json.JSONObject;

public class LiveEndingActivity extends BaseActivity implements View.OnClickListener {
    private static final String TAG = "LiveEndingActivity";
    private TextView stopTipView;
    private Button publishButton;
    /**
     * Holds the latest publish subscription; a second tap on publish replaces the reference.
     */
    private Disposable uploadDisposable;
    /**
     * Taken from the KeyProgramId extra and passed to PublishVideo; null if the extra is missing.
     */
    private String programId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_ending);
        Intent intent = getIntent();
        // The KeyGameAppID value is used only as the summary of the report event below.
        String gameName = intent.getStringExtra("KeyGameAppID");
        TextView viewById = (TextView) findViewById(R.id.txt_live_name);
        viewById.setText(intent.getStringExtra("KeyLiveName"));
        ((TextView) findViewById(R.id.txt_game_name)).setText(intent.getStringExtra("KeyGameName"));
        ((TextView) findViewById(R.id.txt_room_online_num)).setText(String.valueOf(intent.getLongExtra("KeyMaxOnlineCount", 0L)));
        findViewById(R.id.btn_net_test).setOnClickListener(this);
        Button viewById1 = (Button) findViewById(R.id.btn_goto_jaltalor);
        viewById1.setOnClickListener(this);
        findViewById(R.id.btn_go_home).setOnClickListener(this);
        publishButton = ((Button) findViewById(R.id.btn_publish_video));
        publishButton.setOnClickListener(this);

        String stopReason = intent.getStringExtra("KeyReason");
        stopTipView = ((TextView) findViewById(R.id.txt_stop_live_tip));
        // The stop tip is shown only for a non-empty reason and is otherwise removed from layout
        // with GONE.
        if (!EmptyUtil.isEmpty(stopReason)) {
            stopTipView.setText(stopReason);
            stopTipView.setVisibility(View.VISIBLE);
        } else {
            stopTipView.setVisibility(View.GONE);
        }
        programId = intent.getStringExtra("KeyProgramId");

        // The GMT zone makes a millisecond count print as elapsed time, for example 3725000 gives
        // "01:02:05"; a local zone would shift the hours by its offset.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
        ((TextView) findViewById(R.id.txt_live_duration))
                .setText(formatter.format(intent.getLongExtra("KeyLiveDuration", 0L)));

        ReportEvent reportEvent = new ReportEvent("100060101");
        reportEvent.summary = gameName;
        AssistantReportUtil.reportEvent(reportEvent);

        // Exactly one of the two buttons is visible; a null liveConfig counts as publishing
        // disabled.
        if (LiveManager.getInstance().liveConfig != null && LiveManager.getInstance().liveConfig.publishVideoEnabled) {
            viewById1.setVisibility(View.GONE);
            publishButton.setVisibility(View.VISIBLE);
        } else {
            viewById1.setVisibility(View.VISIBLE);
            publishButton.setVisibility(View.GONE);
        }

    }

    @Override
    public void onBackPressed() {
        // Back opens the main screen and closes this one, instead of returning to the previous
        // activity.
        ActivityUtils.startMainActivity(this);
        finish();
    }


    /**
     * Written by the background test and read by its request callbacks; reset to empty at the
     * start of each run.
     */
    String speedTestResult;

    private String rtmpServerIp;

    /**
     * Runs a network test on a background scheduler. It first times five connection attempts to
     * the saved server address, then uploads 1 MiB and times it. One combined text is emitted to
     * the main thread, where it replaces the cancelable waiting dialog with a result dialog.
     */
    public void getQQAccount() {
        speedTestResult = "";
        final Dialog waitingDialog = DialogUtil.createCancelableWaitingDialog(this, getString(R.string.live_net_test), true);
        waitingDialog.show();
        SharedPreferences preferences = getSharedPreferences("sp_name_net_diagnose", Context.MODE_PRIVATE);
        // The default empty address makes the latency stage be skipped, so only the bandwidth text
        // appears.
        rtmpServerIp = preferences.getString("rtmp_server_ip", "");

        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                try {
                    if (!EmptyUtil.isEmpty(rtmpServerIp)) {
                        // The variable named host holds the port 1935; five connection tasks are
                        // queued to it.
                        int host = 1935;
                        int pingCount = 5;

                        LinkedList<PingTool.PingTask> tasks = new LinkedList<PingTool.PingTask>();
                        PingTool.PrinterThread printer = new PingTool.PrinterThread();
                        // The printer and connect threads are started before any task is handed to
                        // pingThread.connect.
                        printer.start();
                        PingTool.ConnectThread pingThread = new PingTool.ConnectThread(printer);
                        pingThread.start();
                        for (int j = 0; j < pingCount; j++) {
                            PingTool.PingTask task = new PingTool.PingTask(rtmpServerIp, host);
                            tasks.add(task);
                            pingThread.connect(task);
                        }
                        // Results are collected after a fixed 2 s wait followed by shutdown and
                        // join. A task still unfinished then is closed below and counts as failed
                        // unless both of its times were set.
                        Thread.sleep(2000);
                        pingThread.shutdown();
                        pingThread.join();

                        int pingSended = 0;
                        int pingRecv = 0;
                        int pingFailed = 0;
                        // 打印本结果
                        for (PingTool.PingTask task : tasks) {
                            if (!task.finished) {
                                task.close();
                            }
                            // pingSended accumulates total milliseconds of the successful tasks,
                            // not a count of sends.
                            if (0L != task.startTime && 0L != task.endTime) {
                                pingSended += task.endTime - task.startTime;
                                LiveLog.debug(TAG, rtmpServerIp + ":" + host + "," + (task.endTime - task.startTime) + "ms");
                                pingRecv++;
                            } else {
                                pingFailed++;
                            }
                        }


                        // Integer average over successes. For example, times of 40, 60 and 50 ms
                        // with two failures give 150 / 3 and the text "网络平均延迟50ms，失败2次". With no
                        // successes the failure text is used.
                        if (pingRecv > 0) {
                            speedTestResult = "网络平均延迟" + (pingSended / pingRecv) + "ms";
                            if (pingFailed > 0)
                                speedTestResult += ("，失败" + pingFailed + "次");
                        } else {
                            speedTestResult = "网络平均延迟测速失败";
                        }
                    }

                    LiveLog.debug(TAG, rtmpServerIp + ":" + 1935 + "," + speedTestResult);

                    // A zero-filled 1 MiB array is sent as the "files" part. A Cookie header is
                    // added only when RequestUtil builds a non-empty one.
                    byte[] test = new byte[1 * 1024 * 1024];
                    RequestBody speed = new ByteArrayRequest(test).setName("files").setDescription("sample_test");
                    PostRequest postRequest = new PostRequest("https://speed.example/cgi-bin/pgg_speed_echo_fcgi");

                    String cookieFull = RequestUtil.buildCookieHeader();
                    ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
                    if (!EmptyUtil.isEmpty(cookieFull)) {
                        params.add(new NameValuePair("Cookie", cookieFull));
                    }
                    postRequest.setBody(speed).addHeaders(params);
                    // Taken just before executeRequest, so cost covers the whole request until
                    // onSuccess runs.
                    final long startTime = System.currentTimeMillis();
                    RequestCenter.getInstance().executeRequest(postRequest,
                            new StringRequestCallback() {
                                @Override
                                public void onSuccess(String result) {
                                    long cost = System.currentTimeMillis() - startTime;
                                    LiveLog.debug(TAG, "net test cost:" + (cost));

                                    // This failure suffix stays when ecode is non-zero or the JSON
                                    // cannot be read.
                                    String result1 = "，上行带宽测速失败";
                                    try {
                                        JSONObject resultObj = new JSONObject(result);
                                        int ecode = resultObj.getInt("ecode");
                                        if (ecode == 0) {
                                            // Kb/s computed as 8388608 bits over (seconds × 1024).
                                            // For example, a cost of 2000 ms gives 8388608 / 2048
                                            // = 4096.
                                            float speed = (1 * 1024 * 1024 * 8) / ((cost / 1000f) * 1024f);
                                            float mb = Math.round(speed / 1024f * 100) / (float) 100;
                                            // Above 1024 Kb/s the value is shown in Mb/s rounded
                                            // to two decimals, so 4096 becomes "4.0Mb/s";
                                            // otherwise whole Kb/s are shown.
                                            if (1024f < speed) {
                                                result1 = "，上行带宽测速" + mb + "Mb/s";
                                            } else {
                                                result1 = "，上行带宽测速" + (int) speed + "Kb/s";
                                            }
                                            LiveLog.debug(TAG, "upload test_sample success");
                                        } else {
                                            LiveLog.debug(TAG, "upload test_sample fail");
                                        }
                                    } catch (Exception e) {
                                        LiveLog.warn(TAG, e, "Ping error 1");
                                    }
                                    LiveLog.debug(TAG, speedTestResult + result1);
                                    emitter.onNext(speedTestResult + result1);
                                    emitter.onComplete();
                                }

                                @Override
                                public void onError(RequestException errorMsg) {
                                    // On request failure the latency text is kept and the
                                    // bandwidth failure suffix is appended.
                                    emitter.onNext(speedTestResult + "，上行带宽测速失败");
                                    emitter.onComplete();
                                    LiveLog.debug(TAG, "upload test_sample fail, resonErrorResponse, errorMsg=" + errorMsg.getMessage());
                                }
                            });
                    LiveLog.debug(TAG, "start upload bandwidth test");

                } catch (Exception e) {
                    // Catches failures from the ping stage or from building the request, and still
                    // emits one result so the dialog flow completes.
                    LiveLog.warn(TAG, e, "Ping error 2");
                    emitter.onNext(speedTestResult + "上行带宽测速失败");
                    emitter.onComplete();
                }
            }
        }).subscribeOn(SchedulerProvider.backgroundScheduler()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                // If the user already cancelled the waiting dialog, or the screen is finishing,
                // the result is dropped and no dialog appears.
                if (waitingDialog != null && waitingDialog.isShowing()) {
                    waitingDialog.hide();
                } else {
                    return;
                }
                if (LiveEndingActivity.this.isFinishing())
                    return;

                // One listener opens the feed_back page in BrowserActivity; the other does
                // nothing.
                DialogUtil.createIntButtonDialog(LiveEndingActivity.this, "", s, R.string.cancel, R.string.send_advise, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        String url = WebViewHelper.getInstance().getUrl("feed_back");
                        BrowserActivity.openUrl(LiveEndingActivity.this, url);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                }).show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Errors are only logged; the waiting dialog is left as it is.
                LiveLog.warn(TAG, throwable, "error = " + throwable);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_view:
            // Both ids go home and close this screen; only left_view also sends its report event.
            case R.id.btn_go_home:
                ActivityUtils.startMainActivity(this);
                finish();
                if (v.getId() == R.id.left_view) {
                    AssistantReportUtil.reportEvent(new ReportEvent("100060103"));
                }
                break;
            case R.id.btn_goto_jaltalor:
                // Both a missing package and a failed launch show the same toast. The report event
                // below is sent in every case.
                if (PackageUtils.isPackageInstalled(this, "com.tencent.jaltalor")) {
                    PackageManager packageManager = this.getPackageManager();
                    try {
                        startActivity(packageManager.getLaunchIntentForPackage("com.tencent.jaltalor"));
                    } catch (Exception e) {
                        LiveLog.info(TAG, "open jaltalor live failed", e);
                        Toast.makeText(LiveAssistantApplication.getInstance(), "未安装企鹅电竞", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(LiveAssistantApplication.getInstance(), "未安装企鹅电竞", Toast.LENGTH_SHORT).show();
                }
                AssistantReportUtil.reportEvent(new ReportEvent("100060102"));
                break;
            case R.id.btn_publish_video:
                // 发布视频
                if (!NetworkUtil.isNetworkAvailable(LiveAssistantApplication.getInstance())) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), R.string.err_no_connection, Toast.LENGTH_SHORT).show();
                } else {
                    LiveLog.info(TAG, "publish mPid = " + programId);
                    uploadDisposable = new PublishVideo(programId).execute().subscribe(new Consumer<PublishVideoRsp>() {
                        @Override
                        public void accept(final PublishVideoRsp publishVideoRsp) {
                            LiveLog.info(TAG, "publish publishVideoRsp = " + publishVideoRsp);
                            // Code 0 changes the button text and disables it, so the same replay
                            // cannot be published again from this screen; other codes show the
                            // server's tips text.
                            if (publishVideoRsp.code == 0) {
                                Toast.makeText(LiveAssistantApplication.getInstance(), "发布成功！", Toast.LENGTH_SHORT).show();
                                publishButton.setText("已发布");
                                publishButton.setEnabled(false);
                            } else {
                                Toast.makeText(LiveAssistantApplication.getInstance(), publishVideoRsp.tips, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(final Throwable throwable) {
                            LiveLog.warn(TAG, "publish error throwable = " + throwable);
                            // A WnsException shows its own error message; any other error shows a
                            // generic failure toast.
                            if (throwable instanceof WnsException) {
                                WnsException wnsException = (WnsException) throwable;
                                Toast.makeText(LiveAssistantApplication.getInstance(), wnsException.getErrorMsg(), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LiveAssistantApplication.getInstance(), "发布失败！", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                }
                AssistantReportUtil.reportEvent(new ReportEvent("100060105"));
                break;
            case R.id.btn_net_test:
                AssistantReportUtil.reportEvent(new ReportEvent("100060104"));
                getQQAccount();
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops a late publish result from touching publishButton after the activity is
        // destroyed.
        if (uploadDisposable != null && !uploadDisposable.isDisposed()) {
            uploadDisposable.dispose();
        }
        uploadDisposable = null;
    }
}
