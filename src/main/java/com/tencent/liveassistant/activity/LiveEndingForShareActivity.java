/*
 * Builds the end-of-broadcast summary screen for one program and lets the streamer publish the
 * replay or share a generated picture of the results. onCreate reads programId from the intent,
 * wires up the views in initView, then loadData starts the network requests. The finish-data
 * response fills the counters and grade badge and, one second later, plays the badge animation.
 * The tag section is shown only once both the wonderful-info response and the end of that
 * animation have arrived, whichever comes last. All subscriptions except the one-second timer go
 * into compositeDisposable, which onDestroy clears.
 */
package com.tencent.liveassistant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.liveassistant.databinding.ActivityLiveEndingForShareBinding;
import com.tencent.liveassistant.data.PublishFinishEvent;
import com.tencent.liveassistant.data.PublishVideoRsp;
import com.tencent.liveassistant.network.ErrorCodeUtil;
import com.tencent.liveassistant.network.GetProgramFinishData;
import com.tencent.liveassistant.network.GetUserVodConfig;
import com.tencent.liveassistant.network.GetWonderfulInfo;
import com.tencent.liveassistant.network.PublishVideo;
import com.tencent.liveassistant.qrcode.QrCodeUtil;
import com.tencent.liveassistant.share.ShareHelper;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AppEnvConstants;
import com.tencent.liveassistant.util.AssistantReportUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.PackageUtils;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.widget.LinearLayoutManagerEx;
import com.tencent.liveassistant.widget.ShareMenuAdapter;
import com.tencent.liveassistant.widget.SpacesItemDecoration;
import com.tencent.liveassistant.widget.live.LiveEndEventAdapter;
import com.tencent.liveassistant.wxapi.ShareCallback;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.jaltalor.live.protocol.PenguinGame.SAssistantGetWonderfulInfoRsp;
import com.tencent.jaltalor.live.protocol.PggProgramFinish.SGetProgramFinishDataRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorVodConfig.SVodGetUserConfigRsp;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import account.security.Account;
import app.util.EventBus;
import app.util.NetworkUtil;
import live.push.machine.LiveManager;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Handles its own view clicks and the share-menu item clicks, so the share adapter and every
 * clickable view report back here.
 */
public class LiveEndingForShareActivity extends BaseActivity implements View.OnClickListener, ShareMenuAdapter.OnShareClickListener {
    /**
     * Log tag passed to every LiveLog call in this class.
     */
    public static String TAG10 = "LiveEndingForShareActivity";

    private ActivityLiveEndingForShareBinding binding;

    private int screenHeight;
    private int screenWidth;

    /**
     * Key for every request made here and for the edit screen; it is null when the intent has no
     * "KeyProgramId" extra.
     */
    private String programId;
    /**
     * Message text from the finish-data response, written onto the share picture when it is not
     * empty.
     */
    private String finishMsg;

    private LiveEndEventAdapter wonderfulTagAdapter;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * Filled in initView only when the current account is an AssistantAccount; it stays null
     * otherwise, so both readers check it first.
     */
    UserProfile userProfile = null;

    // 评分动画播放结束标志
    private boolean animationEnded = false;
    /**
     * Kept so that showWonderfulInfo can run again from the animation callback if the response
     * came back first.
     */
    private SAssistantGetWonderfulInfoRsp wonderfulInfo = null;

    // 用来定位滚动到标签底部
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            return false;
        }
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view, so the layout's root params
        // apply to the window.
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_live_ending_for_share, null, false);
        setContentView(binding.getRoot());

        programId = this.getIntent().getStringExtra("KeyProgramId");

        // initView must run before loadData, because the response callbacks write into views and
        // into wonderfulTagAdapter, which initView creates.
        initView();
        loadData();
    }

    @Override
    protected void onDestroy() {
        // Clearing stops pending responses from reaching the binding after the activity is gone.
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
        super.onDestroy();
    }

    private Disposable loadProgramFinishData() {
        // Returned instead of subscribed in place so that loadData can add it to
        // compositeDisposable.
        return new GetProgramFinishData(programId).execute().subscribe(new Consumer<SGetProgramFinishDataRsp>() {
            @Override
            public void accept(SGetProgramFinishDataRsp programFinishDataRsp) {
                finishMsg = programFinishDataRsp.msg;
                // The peak viewer count comes from the intent extra, not from this response, and
                // defaults to 0.
                long maxOnlineCount = LiveEndingForShareActivity.this.getIntent().getLongExtra("KeyMaxOnlineCount", 0);
                binding.totalNumber.setUnitNumber(maxOnlineCount);
                binding.totalNumber.setTextFont("fonts/Montserrat-Regular.ttf");
                binding.fansNumber.setUnitNumber(programFinishDataRsp.diamond_num);
                binding.fansNumber.setTextFont("fonts/Montserrat-Regular.ttf");
                binding.giftTitle.setText(formatCount(programFinishDataRsp.inc_fans));
                binding.giftCount.setText(formatCount(programFinishDataRsp.gold_num));

                // Maps the grade letters c, b, a, s and ss, ignoring case, to badge images; any
                // other value leaves the badge image as it was.
                if (programFinishDataRsp.max_grade.equalsIgnoreCase("c"))
                {
                    binding.giftBadge.setImageResource(R.drawable.scorec);
                }
                else if (programFinishDataRsp.max_grade.equalsIgnoreCase("b"))
                {
                    binding.giftBadge.setImageResource(R.drawable.scoreb);
                }
                else if (programFinishDataRsp.max_grade.equalsIgnoreCase("a"))
                {
                    binding.giftBadge.setImageResource(R.drawable.scorea);
                }
                else if (programFinishDataRsp.max_grade.equalsIgnoreCase("s"))
                {
                    binding.giftBadge.setImageResource(R.drawable.scores);
                }
                else if (programFinishDataRsp.max_grade.equalsIgnoreCase("ss"))
                {
                    binding.giftBadge.setImageResource(R.drawable.scoress);
                }


                // Waits one second and then runs the badge animation on the main thread, which is
                // the only place animationEnded becomes true.
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) {
                        playResultAnimation();
                    }
                });

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // The error is only logged, so the animation never runs and the tag section stays
                // hidden even if wonderful info arrives.
                ErrorCodeUtil.ErrorInfo errorInfo = ErrorCodeUtil.getWnsResponseErrorInfo(throwable);
                LiveLog.info(TAG10, "getProgramFinishData, failed, errorMsg=" + errorInfo.errorMsg, throwable);
            }
        });
    }

    private void loadData() {
        compositeDisposable.add(loadProgramFinishData());

        // 获取进展内精华
        compositeDisposable.add(new GetWonderfulInfo(programId).execute().subscribe(new Consumer<SAssistantGetWonderfulInfoRsp>() {
            @Override
            public void accept(SAssistantGetWonderfulInfoRsp sGetWonderfulInfoRsp) {
                LiveLog.info(TAG10, "GetWonderfulInfo rsp =" + sGetWonderfulInfoRsp);
                wonderfulInfo = sGetWonderfulInfoRsp;
                showWonderfulInfo();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.warn(TAG10, "GetWonderfulInfo throwable=" + throwable);
            }
        }));

        // A PublishFinishEvent posted from anywhere closes this screen.
        compositeDisposable.add(EventBus.getInstance().observe(PublishFinishEvent.class).subscribe(new Consumer<PublishFinishEvent>() {
            @Override
            public void accept(PublishFinishEvent publishFinishEvent) {
                finish();
            }
        }));

        // The VOD config is requested only when getQQAccount holds; otherwise the reward panel
        // keeps its layout visibility.
        boolean isQQAccount = getQQAccount();
        if (isQQAccount) {
            compositeDisposable.add(new GetUserVodConfig().execute().subscribe(new Consumer<SVodGetUserConfigRsp>() {
                @Override
                public void accept(SVodGetUserConfigRsp sVodGetUserConfigRsp) {
                    LiveLog.info(TAG10, "GetUserVodConfig success sVodGetUserConfigRsp = " + sVodGetUserConfigRsp);
                    // With auto-upload on, the replay is published right away in auto mode;
                    // otherwise the panel is shown so the user can publish by hand.
                    if (sVodGetUserConfigRsp.is_live2vod_auto_upload) {
                        handleAccountLogout(true);
                    } else {
                        updateAutoUploadView();
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    LiveLog.info(TAG10, "GetUserVodConfig failed throwable = " + throwable);
                    // A failed config fetch only shows a toast, and no publish is attempted.
                    Toast.makeText(LiveAssistantApplication.getInstance(), "拉取自动上传视频设置失败", Toast.LENGTH_SHORT).show();
                }
            }));
        }
    }

    private void initView() {
        // The avatar and nickname are set only when an AssistantAccount profile exists.
        Account account = AccountUtil.getAccount();
        if (account instanceof AssistantAccount) {
            userProfile = ((AssistantAccount) account).userProfile;
        }
        if (userProfile != null) {
            binding.giftIcon.setImageURI(userProfile.headerUrl);
            binding.feedbackText.setText(userProfile.nickName);
        }

        Intent intent = this.getIntent();
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss"); // 首先建立个时间格式
        // Formatting the duration in milliseconds at zero offset turns it into a clock reading:
        // 3725000 ms gives "01:02:05". HH wraps at 24 hours, so 25 hours (90000000 ms) shows
        // "01:00:00".
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00")); // 这里设个时区，按零时区格式化时长
        TextView txtLiveDuration = (TextView) this.findViewById(R.id.txt_live_duration);
        long liveDuration = intent.getLongExtra("KeyLiveDuration", 0);
        String liveDurationStr = formatter.format(liveDuration);
        String strDuration = String.format(getString(R.string.live_duration), liveDurationStr);
        txtLiveDuration.setText(strDuration);

        TextView textView = (TextView) this.findViewById(R.id.danmu_num);
        // The comment count defaults to 0 when the extra is missing.
        int liveDanmaCount = intent.getIntExtra("KeyLiveDanmaCount", 0);

        textView.setText(formatCount(liveDanmaCount));

        shareAdapter = new ShareMenuAdapter(this);
        shareAdapter.loadItems();
        binding.recommendGrid.setAdapter(shareAdapter);
        // One column per menu item, so all share targets sit in a single row.
        binding.recommendGrid.setNumColumns(shareAdapter.getCount());
        shareAdapter.setOnShareClickListener(this);

        binding.backgroundImage.setOnClickListener(this);
        binding.rankButton.setOnClickListener(this);

        // A horizontal list of event tags filled by showWonderfulInfo, with change animations
        // turned off and a fixed size, since only whole lists are set.
        LinearLayoutManager layoutManager = new LinearLayoutManagerEx(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.giftList.setLayoutManager(layoutManager);
        binding.giftList.setItemAnimator(null);
        binding.giftList.setHasFixedSize(true);
        binding.giftList.addItemDecoration(SpacesItemDecoration.create(this, 0, 10, 0, 0));
        wonderfulTagAdapter = new LiveEndEventAdapter();
        binding.giftList.setAdapter(wonderfulTagAdapter);

        binding.replayButton.setOnClickListener(this);
        binding.exitButton.setOnClickListener(this);
        binding.shareButton.setOnClickListener(this);

        binding.rewardDivider.setOnClickListener(this);

        binding.followButton.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.giftPanel.setOnClickListener(this);
        binding.backgroundImage.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);

        // Read once here from the display metrics.
        screenHeight = getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Below 10000 the number is shown as is; from 10000 up it is divided by 10000 with one decimal
     * and the 万 unit, and from 100000000 up by 100000000 with the 亿 unit. For example, 12345 gives
     * "1.2万", 19999 rounds to "2.0万", 150000000 gives "1.5亿", and any negative value gives "0".
     */
    private String formatCount(long count) {
        if (count < 0) {
            return "0";
        } else if (count < 10000) {
            return count + "";
        } else if (10000 <= count && count < 100000000) {
            return String.format("%.1f万", count / 10000.0);
        } else {
            return String.format("%.1f亿", count / 100000000.0);
        }
    }

    /**
     * Scales the badge from twice its size down to normal about its centre while fading it in from
     * transparent, over 500 ms with an accelerating curve.
     */
    private void playResultAnimation() {
        AnimationSet animationSet = new AnimationSet(true);
        //组合动画中的缩放动画
        ScaleAnimation scaleAnimation = new ScaleAnimation(2f, 1f, 2f, 1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //将缩放动画加入组合动画
        animationSet.addAnimation(scaleAnimation);

        //设置透明度动画
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1.0f);

        //将透明度动画加入组合动画
        animationSet.addAnimation(alphaAnimation);

        //设置插值器
        animationSet.setInterpolator(new AccelerateInterpolator());

        //设置动画播放时间
        animationSet.setDuration(500);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The badge is made visible only as the animation starts, so it never appears at
                // full size before the scale-in.
                binding.giftBadge.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The flag must be set before the call, because showWonderfulInfo checks it.
                animationEnded = true;
                showWonderfulInfo();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        binding.giftBadge.startAnimation(animationSet);
    }

    /**
     * Shows the tag section only when the response is present, its is_show flag is set and the
     * animation has ended, and hides it in every other case. It is called from both the response
     * callback and onAnimationEnd.
     */
    public void showWonderfulInfo() {
        if (wonderfulInfo != null && wonderfulInfo.is_show && animationEnded) {
            binding.tagContainer.setVisibility(View.VISIBLE);
            binding.viewerText.setText(wonderfulInfo.title);
            binding.durationText.setText(wonderfulInfo.tag_title);
            binding.guestAvatar.setImageURI(wonderfulInfo.url);
            wonderfulTagAdapter.setEventIds(wonderfulInfo.event_tag_list);
            AssistantReportUtil.reportEvent(new ReportEvent("100060111"));

            // Posting defers the scroll until after this call returns, once the section has just
            // been made visible, so the scroll view can reach its new bottom.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    binding.contentScroll.fullScroll(View.FOCUS_DOWN);
                }
            });
        } else {
            binding.tagContainer.setVisibility(View.GONE);
        }
    }

    /**
     * True only when LiveManager holds live info and the login type is 1.
     */
    public boolean getQQAccount() {
        if (LiveManager.getInstance().getLiveInfo() != null
                && AccountUtil.getLoginType() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Re-checks getQQAccount on every call, so the panel is hidden again if the live info has gone
     * since loadData.
     */
    public void updateAutoUploadView() {
        if (getQQAccount()) {
            binding.rewardPanel.setVisibility(View.VISIBLE);
            AssistantReportUtil.reportEvent(new ReportEvent("100060110"));
        } else {
            binding.rewardPanel.setVisibility(View.GONE);
        }
    }

    /**
     * Publishes the replay for programId. When autoUpload is true, the server already uploads
     * replays automatically, so success only changes the panel text and swaps the replay button
     * for the close button, and failure just shows the panel. When autoUpload is false, the user
     * asked for the publish, so the result is reported with a toast and, on success, the button is
     * disabled as "已发布". With no network nothing is sent. The report event below fires in every case.
     */
    private void handleAccountLogout(final boolean autoUpload) {
        if (NetworkUtil.isNetworkAvailable(LiveAssistantApplication.getInstance())) {
            LiveLog.info(TAG10, "publish mPid = " + programId);
            compositeDisposable.add(new PublishVideo(programId)
                    .execute()
                    .subscribe(new Consumer<PublishVideoRsp>() {
                        @Override
                        public void accept(PublishVideoRsp publishVideoRsp) {
                            // Runs first in both modes, so the panel is visible before its text or
                            // buttons change.
                            updateAutoUploadView();
                            LiveLog.info(TAG10, "publish publishVideoRsp = " + publishVideoRsp);
                            if (autoUpload) {
                                binding.rewardText.setText("直播回放已自动上传至企鹅电竞");
                                binding.replayButton.setVisibility(View.GONE);
                                binding.closeButton.setVisibility(View.VISIBLE);
                            } else {
                                if (publishVideoRsp.code == 0) {
                                    Toast.makeText(LiveAssistantApplication.getInstance(), "发布成功！", Toast.LENGTH_SHORT).show();
                                    binding.replayButton.setText("已发布");
                                    binding.replayButton.setEnabled(false);
                                } else {
                                    Toast.makeText(LiveAssistantApplication.getInstance(), publishVideoRsp.tips, Toast.LENGTH_SHORT).show();
                                }
                                // In manual mode the close button is hidden whatever the code was,
                                // leaving the replay button as the action.
                                binding.closeButton.setVisibility(View.GONE);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            LiveLog.warn(TAG10, "publish error throwable = " + throwable);
                            if (autoUpload) {
                                updateAutoUploadView();
                            } else {
                                // A WnsException carries a server message for the toast; any other
                                // failure gets a generic one.
                                if (throwable instanceof WnsException) {
                                    WnsException error = (WnsException) throwable;
                                    Toast.makeText(LiveAssistantApplication.getInstance(), error.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(LiveAssistantApplication.getInstance(), "发布失败！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                    }));
        } else {
            Toast.makeText(LiveAssistantApplication.getInstance(), R.string.err_no_connection, Toast.LENGTH_SHORT).show();
        }
        // Reported after the request is only started, so it does not reflect the publish result.
        AssistantReportUtil.reportEvent(new ReportEvent("100060105"));
    }

    @Override
    public void onBackPressed() {
        // Back always goes to the main activity and closes this one, rather than returning to the
        // previous screen.
        ActivityUtils.startMainActivity(this);
        finish();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_publish_setting:
                AssistantReportUtil.reportEvent(new ReportEvent("100060113"));
                startActivity(new Intent(this, SettingsActivity.class));
                break;
            case R.id.btn_publish_video: { // 录播
                // A manual publish, so the result is reported to the user with toasts.
                handleAccountLogout(false);
                break;
            }
            case R.id.btn_edit_video:
            case R.id.end_edit: { // 进展内精华视频
                // Both ids open the editor for the same programId.
                LiveWonderfulEditActivity.start(this, programId);
                AssistantReportUtil.reportEvent(new ReportEvent("100060112"));
                break;
            }
            case R.id.orb_close:
            case R.id.btn_close:
                // Both close ids go to the main activity before finishing, just like the back key.
                ActivityUtils.startMainActivity(this);
                finish();
                AssistantReportUtil.reportEvent(new ReportEvent("100060103"));
                break;

            case R.id.btn_share:
                // The share panel is only shown here; choosing a target happens in onShareClick.
                binding.sharePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.share_blank:
            case R.id.share_cancel:
                binding.sharePanel.setVisibility(View.GONE);
                break;
            case R.id.share_next_setting_btn:
                // Opens the next-broadcast info screen from inside the share panel.
                AssistantReportUtil.reportEvent(new ReportEvent("290047020179"));
                startActivity(new Intent(this, LiveNextInfoActivity.class));
                break;

        }
    }


    /**
     * Created in initView; its clicks arrive at onShareClick.
     */
    ShareMenuAdapter shareAdapter;

    /**
     * Builds the share card from a separately inflated layout and saves it as sharepic.png in the
     * share directory. Every call overwrites that one file. Returns null when the share URL is
     * empty or too long for a QR code, the directory cannot be created, or saving fails. quality
     * and min_hw are passed on to QrCodeUtil.saveBitmap unchanged.
     */
    public String createSharePicture(int quality, int min_hw) {
        String path = null;
        final View shareView = LayoutInflater.from(this).inflate(R.layout.live_ending_for_share, null);
        if (!EmptyUtil.isEmpty(finishMsg)) {
            TextView textView = (TextView) shareView.findViewById(R.id.title);
            textView.setText(finishMsg);
        }

        // Snapshots the avatar as it is currently drawn; the view must already be laid out,
        // because Bitmap.createBitmap throws when the width or height is 0.
        ImageView avatar = (ImageView) findViewById(R.id.img_face);
        Bitmap avatarBitmap = Bitmap.createBitmap(avatar.getWidth(), avatar.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas avatarCanvas = new Canvas(avatarBitmap);
        avatar.draw(avatarCanvas);

        ((ImageView) shareView.findViewById(R.id.img_face)).setImageBitmap(avatarBitmap);

        RelativeLayout liveInfo = (RelativeLayout) findViewById(R.id.container_live_info);
        Bitmap liveInfoBitmap = Bitmap.createBitmap(liveInfo.getWidth(), liveInfo.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas liveInfoCanvas = new Canvas(liveInfoBitmap);
        liveInfo.draw(liveInfoCanvas);
        ImageView liveInfoImg = (ImageView) shareView.findViewById(R.id.img_live_info);
        // The image view is sized to the snapshot's pixel size so the captured block keeps its
        // proportions in the card.
        ViewGroup.LayoutParams layoutParams = liveInfoImg.getLayoutParams();
        layoutParams.width = liveInfo.getWidth();
        layoutParams.height = liveInfo.getHeight();
        liveInfoImg.setLayoutParams(layoutParams);
        liveInfoImg.setImageBitmap(liveInfoBitmap);

        TextView textView = (TextView) shareView.findViewById(R.id.txt_nickname);
        if (userProfile != null) {
            textView.setText(userProfile.nickName);
        }


        WebViewHelper webViewHelper = WebViewHelper.getInstance();
        String url = webViewHelper.getUrl("live_end_share");
        String uid = "" + AccountUtil.getUid();
        // The "(uid)" placeholder in the configured URL is replaced with the current account's uid
        // before the QR code is built.
        url = url.replace("(uid)", uid);
        if (EmptyUtil.isEmpty(url)) {
            LiveLog.debug(TAG10, "url is empty");
            return null;
        }

        // A null QR bitmap ends the call before anything is written to disk.
        Bitmap qrBitmap = QrCodeUtil.createQrCode(url, 310, 5);
        if (qrBitmap == null) {
            return null;
        }
        ((ImageView) shareView.findViewById(R.id.qr_code)).setImageBitmap(qrBitmap);

        File filepath = new File(AppEnvConstants.SHARE_PIC_DIR);
        boolean isPathExist = true;
        if (!filepath.exists()) {
            // mkdirs failing leaves path null, so the caller reports the failure.
            isPathExist = filepath.mkdirs();
        }
        if (isPathExist) {
            path = AppEnvConstants.SHARE_PIC_DIR + "sharepic.png";
            // The detached layout is rendered to a bitmap here, and a failed save returns null
            // instead of a stale path.
            if (!QrCodeUtil.saveBitmapAsJpeg(QrCodeUtil.viewToBitmap(shareView), path, quality, min_hw)) {
                path = null;
            }
        }
        return path;
    }

    /**
     * Cancelling a share shows nothing; only completion and error show toasts.
     */
    private IUiListener qqShareListener = new IUiListener() {
        @Override
        public void onComplete(Object response) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(UiError uiError) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {
        }
    };

    private ShareCallback wxShareListener = new ShareCallback() {
        @Override
        public void onSuccess() {
            Toast.makeText(LiveAssistantApplication.getInstance(), "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(int errCode, String errMsg) {
            String msg = "分享失败";
            // A specific message is shown only when both the code and the exact error text match;
            // every other error shows the generic one.
            if (errCode == -3 && TextUtils.equals(errMsg, "WX not Install")) {
                msg = "分享失败:微信未安装";
            }
            Toast.makeText(LiveAssistantApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel() {

        }
    };

    @Override
    public void onShareClick(String id) {
        // A null id does nothing, not even picture generation.
        if (id == null) {
            return;
        }
        String path = null;
        // Ids "3" and "4" get a picture built with the smaller quality and size arguments (30,
        // 70); every other id gets 80, 200.
        if (!id.equalsIgnoreCase("3") && !id.equalsIgnoreCase("4")) {
            path = createSharePicture(80, 200);
        } else {
            path = createSharePicture(30, 70);
        }
        // Every click rebuilds and overwrites the picture before the target is checked, so an
        // unknown id still writes the file but shares nothing.
        if (path == null) {
            Toast.makeText(LiveAssistantApplication.getInstance(), "生成分享图片失败", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id.equalsIgnoreCase("1")) {
            // Ids "1" and "2" stop with a toast when the package is not installed, even though the
            // picture was already saved.
            boolean inQQ = PackageUtils.isPackageInstalled(this, "com.tencent.mobileqq");
            if (!inQQ) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "未安装QQ", Toast.LENGTH_SHORT).show();
                return;
            }
            AssistantReportUtil.reportEvent(new ReportEvent("100060106"));
            ShareHelper.shareQqLocalImage(this, path, qqShareListener);
        } else if (id.equalsIgnoreCase("2")) {
            boolean inQQ = PackageUtils.isPackageInstalled(this, "com.tencent.mobileqq");
            if (!inQQ) {
                Toast.makeText(LiveAssistantApplication.getInstance(), "未安装QQ", Toast.LENGTH_SHORT).show();
                return;
            }
            AssistantReportUtil.reportEvent(new ReportEvent("100060107"));
            ShareHelper.shareQqImageUrl(this, path, qqShareListener);
        } else if (id.equalsIgnoreCase("3")) {
            AssistantReportUtil.reportEvent(new ReportEvent("100060108"));
            // Ids "3" and "4" share the same file through shareWxMedia and differ only in the 0 or
            // 1 passed to it.
            ShareHelper.shareWxMedia(this, path, 0, wxShareListener);
        } else if (id.equalsIgnoreCase("4")) {
            AssistantReportUtil.reportEvent(new ReportEvent("100060109"));
            ShareHelper.shareWxMedia(this, path, 1, wxShareListener);
        }
    }
}
