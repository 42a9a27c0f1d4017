/*
 * Runs the screen shown while a live stream is in progress: it restores or receives the stream's
 * game, title and video settings, binds the live views, and routes every tap through one click
 * handler to dialogs, choosers and panels. State is restored in initViews, which either copies
 * LiveService's live parameters or reads the launching intent; without either, it sends the user
 * to the main activity. gameInfo and programId, which holds the live title, are fields shared with
 * the base class and are read by most methods. Game and title changes go out as UpdateLiveInfo
 * requests, and their success callbacks write the new values back to the screen and to
 * LiveService. Radar and guard-rank data arrive through loader listeners: the guard listener is
 * added in onResume and removed in onPause, while the radar listener is added only while the
 * growth panel is open.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.GameAccountManager;
import com.tencent.liveassistant.data.AnchorRadarMeterLoader;
import com.tencent.liveassistant.data.CameraEvent;
import com.tencent.liveassistant.data.GameAccountInfo;
import com.tencent.liveassistant.data.GameBindAccountInfo;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GameQQEvent;
import com.tencent.liveassistant.data.GuardRankLoader;
import com.tencent.liveassistant.data.MuteEvent;
import com.tencent.liveassistant.data.PrivacyEvent;
import com.tencent.liveassistant.data.UpdateLiveInfoRsp;
import com.tencent.liveassistant.databinding.ActivityLiveBinding;
import com.tencent.liveassistant.danmaku.DanmakuClickListener;
import com.tencent.liveassistant.network.UpdateLiveInfo;
import com.tencent.liveassistant.config.StickerManager;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.share.QqManager;
import com.tencent.liveassistant.util.ActivityUtils;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.HeadsetMonitor;
import com.tencent.liveassistant.util.PackageUtils;
import com.tencent.liveassistant.util.RankTextUtil;
import com.tencent.liveassistant.webview.BrowserActivity;
import com.tencent.liveassistant.webview.WebViewHelper;
import com.tencent.liveassistant.widget.ActionSheet;
import com.tencent.liveassistant.widget.GrowLineChart;
import com.tencent.liveassistant.widget.NetStatusView;
import com.tencent.liveassistant.widget.ReminderShareDialog;
import com.tencent.liveassistant.widget.quaterel.QuateRelHelper;
import com.tencent.liveassistant.widget.live.LiveGuardDialog;
import com.tencent.liveassistant.widget.live.LiveMorePanel;
import com.tencent.liveassistant.widget.live.LiveSettingDialog;
import com.tencent.liveassistant.widget.live.SendDanmakuPanel;
import com.tencent.liveassistant.widget.radar.RadarView;
import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianOnlineRankRsp;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.data.model.UserProfile;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorRadarMeter.SGetAnchorIndicatorV2Rsp;

import app.danmaku.helper.DanmakuElementsHelper;
import app.danmaku.model.VideoLatestDanmakus;
import app.media.LiveLog;
import app.util.DensityUtil;
import app.util.EventBus;
import app.popup.binding.SchemeLauncher;
import app.live.sdk.push.report.ReportEvent;
import io.reactivex.functions.Consumer;
import live.push.machine.LiveManager;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 正在直播
 */
public class LiveActivity extends LiveBaseActivity implements View.OnClickListener, LiveBaseActivity.OnLiveEventListener, AnchorRadarMeterLoader.AnchorRadarMeterLoadListener, GuardRankLoader.GuardRankLoaderListener, HeadsetMonitor.HeadsetListener, LiveBaseActivity.OnLiveStatusCallback {

    private final static String LOG_TAG = "LiveActivity";

    /**
     * Request code for GameChooserActivity; onActivityResult handles its OK result by switching
     * the live game.
     */
    private static final int REQUEST_CHOOSE_GAME = 16;

    /**
     * Request code for GameAccountChooseActivity; OK results with this code fall through to the
     * base class's onActivityResult.
     */
    private static final int REQUEST_GAME_ACCOUNT = 17;

    /**
     * Request code for LiveStickerActivity, used only for vertical games; onActivityResult ignores
     * its OK result.
     */
    private static final int REQUEST_STICKER = 18;
    private boolean hasPrivilegeShown = false;

    /**
     * Set the first time a guard-rank response grants the privilege, so that report is sent at
     * most once per activity instance.
     */
    private boolean privilegeShown = false;

    /**
     * Built lazily by showChangeDialog and reused on later opens.
     */
    private ActionSheet changeDialog;
    private LiveSettingDialog settingPanel;
    private SendDanmakuPanel sendDanmakuPanel;
    private LiveGuardDialog guardRankDialog;
    /**
     * Last known headset state; OnHeadsetState compares against it to detect a change from
     * unplugged to plugged.
     */
    private boolean headsetConnected = false;
    /** Whether the start-game dialog was shown once, and whether the growth panel is open. */
    private boolean startGameDialogShown;
    private boolean growPanelVisible;
    private PopupWindow statusPopup;
    private TextView statusHintText;
    /**
     * 连接游戏按钮
     */
    protected RelativeLayout startGameContainer;
    private TextView gameBindQQText;
    private View gameInfoContainer, settingContainer, growContainer, guardContainer;
    private ImageView shareIcon;
    private TextView roomIdText, liveDurationText, gameNameText, growText;
    protected TextView liveNameText;
    private TextView titleButton;
    private EditText titleEdit;
    protected RadarView radarView;
    protected RadarView radarViewGZ;
    protected TextView rightLine1Title;
    protected TextView rightLine1Detail;
    protected TextView rightLine2Title;
    protected TextView rightLine2Detail;
    protected TextView rightLine3Title;
    protected TextView rightLine3Detail;
    protected TextView rightLine4Title;
    protected TextView rightLine4Detail;
    protected TextView rightLine5Title;
    protected TextView rightLine5Detail;
    protected TextView rightLine6Title;
    protected TextView rightLine6Detail;
    protected TextView guizeText;
    protected ImageView closeGrowView;
    protected ViewStub growViewStub;
    protected ViewStub guizeViewStub;
    protected TextView tips1Text;
    protected TextView tips3Text;


    protected TextView tipsLinkText;
    private GrowLineChart growLineChart;
    protected TextView chartTimeText;
    private ImageView growButton, titleEditIcon;
    protected ImageView stopLiveButton;
    private DanmakuPanel giftDanmakuPanel;
    private DanmakuPanel normalDanmakuPanel;
    private View rootView;
    private NetStatusView netStatusView;
    private HeadsetMonitor headsetManager;
    private SimpleDraweeView avatarView;
    private Dialog changingGameDialog;

    protected SimpleDraweeView gameIcon;

    private View screenView, liveTitleRoot;

    /**
     * Pattern with minutes and seconds only, so the growth chart's elapsed time leaves out hours;
     * with a default time zone whose offset is a whole number of hours, 125,000 ms shows as 02:05.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("mm:ss");
    private long elapsedTime = 0;


    /**
     * Passes the room id and the current game so the account chooser can offer the accounts that
     * match this stream's game.
     */
    private void openGameAccountChooser() {
        String programId = LiveManager.getInstance().getRoomId();
        Intent intent = new Intent(LiveActivity.this, GameAccountChooseActivity.class);
        intent.putExtra("KeyProgramId", programId);
        intent.putExtra("KeyGameInfo", gameInfo);
        startActivityForResult(intent, REQUEST_GAME_ACCOUNT);
    }


    /**
     * Hides the keyboard using the title field's window token, then hides both the title editor
     * and the full-screen overlay behind it.
     */
    private void hideTitleEditor() {
        InputMethodManager impl = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        impl.hideSoftInputFromWindow(titleEdit.getWindowToken(), 0);

        liveTitleRoot.setVisibility(View.GONE);
        screenView.setVisibility(View.GONE);
    }

    /**
     * The last app id lets the chooser mark the current game; it is an empty string when there is
     * no game yet.
     */
    private void openGameChooser() {
        Intent intent = new Intent(LiveActivity.this, GameChooserActivity.class);
        intent.putExtra("KeyGameCategory", 1);
        intent.putExtra("KeyGameLastAppId", gameInfo != null ? gameInfo.gameAppId : "");
        intent.putExtra("KEY_CHECK_DREAM", 1);
        startActivityForResult(intent, REQUEST_CHOOSE_GAME);
    }

    /**
     * On the first call it builds an action sheet with two items: position 0 opens the game
     * chooser and position 1 opens the account chooser. Later calls reuse the same sheet. The
     * sheet dismisses itself after either item is picked, and any exception thrown while showing
     * it is ignored.
     */
    private void showChangeDialog() {
        if (changeDialog == null) {
            changeDialog = ActionSheet.create(LiveActivity.this);
            changeDialog.addItem(R.string.change_live_game);
            changeDialog.addItem(R.string.change_live_acount);
            changeDialog.setCancelButton(R.string.cancel);
            changeDialog.setCanceledOnTouchOutside(true);
            changeDialog.setItemListener(new ActionSheet.ActionSheetItemListener() {
                @Override
                public void onItemClick(View view, int position) {
                    switch (position) {
                        case 0:
                            openGameChooser();
                            break;
                        case 1:
                            openGameAccountChooser();
                            break;
                    }
                    if (changeDialog != null && changeDialog.isShowing()) changeDialog.dismiss();
                }
            });
        }
        try {
            changeDialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * Confirming stops the stream and then reports the event; cancelling only reports the event
     * and leaves the stream running.
     */
    private void confirmStopLive() {
        DialogUtil.createIntButtonDialog(this, "", getResources().getString(R.string.confirm_stop_live),
                R.string.cancel, R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        stopLive();
                        AssistantReportUtil.reportEvent(buildReportEvent("100050107"));
                    }
                },
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AssistantReportUtil.reportEvent(buildReportEvent("100050108"));
                    }
                }).show();
    }

    private ActivityLiveBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LiveLog.info(LOG_TAG, "onCreate");
        // The push stream type is set before the base class's onCreate runs.
        LiveManager.getInstance().setPushStreamType(0);
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.activity_live, null,
                false);
        setContentView(binding.getRoot());
        setTitle(R.string.living);
        // initViews can call finish() and return before it binds the views; the rest of onCreate
        // still runs after it.
        initViews(savedInstanceState);
        setLiveStatusCallback(this);
        setLiveEventListener(this);
        startGameDialogShown = false;
        // Runs when the base class's animation ends, and asks once per activity instance whether
        // to launch the game. The question is asked only when the game has a package name; after
        // that the flag suppresses it.
        animationEndListener = new OnAnimationEndListener() {
            @Override
            public void onAnimationEnd2() {
                if (!startGameDialogShown) {
                    if (gameInfo != null && !EmptyUtil.isNullOrNullString(gameInfo.packageName)) {
                        startGameDialogShown = true;
                        // 是否直接开启游戏
                        DialogUtil.createIntButtonDialog(LiveActivity.this, "", "是否直接开启游戏",
                                R.string.cancel, R.string.confirm_yes, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        startGame();
                                        AssistantReportUtil.reportEvent(buildReportEvent("100050126"));
                                    }
                                }, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                }).show();
                    }
                }
            }
        };
        AssistantReportUtil.reportEvent(buildReportEvent("100050101"));
        // Keeps the game account in step with account events: it merges the event's account into
        // gameInfo, passes the result to gameListLoader, and redraws the bound-account label.
        disposables.add(EventBus.getInstance().observe(GameQQEvent.class).subscribe(new Consumer<GameQQEvent>() {
            @Override
            public void accept(GameQQEvent event) {
                LiveLog.debug(LOG_TAG, "GameQQEvent 1 mGameInfo = " + gameInfo);
                if (gameInfo != null && event.gameAccountInfo != null) {
                    gameInfo.updateByGameAccount(event.gameAccountInfo);
                }
                LiveLog.debug(LOG_TAG, "GameQQEvent 2 mGameInfo = " + gameInfo);
                gameListLoader.updateGameQQ(gameInfo);
                updateGameBindQQText();
            }
        }));
        // The current headset state is read before monitoring starts, so the first callback can be
        // compared against the real starting state.
        headsetManager = new HeadsetMonitor(this);
        headsetConnected = headsetManager.isHeadsetConnected();
        headsetManager.start(this, false);
        // The side panel is shown only while the more panel reports itself open.
        binding.morePanel.setOnCloseListener(new LiveMorePanel.OnCloseListener() {
            @Override
            public void onClose() {

            }

            @Override
            public void onClose(boolean open) {
                if (open) {
                    binding.sidePanel.setVisibility(View.VISIBLE);
                } else {
                    binding.sidePanel.setVisibility(View.GONE);
                }
            }
        });
        sendDanmakuPanel = binding.sendPanel;
        // Sending a danmaku closes the send panel.
        sendDanmakuPanel.setOnSendListener(new SendDanmakuPanel.OnSendListener() {
            @Override
            public void onSend() {
                sendDanmakuPanel.hide();
            }
        });
    }

    /**
     * Intentionally empty override; the element helper is not used on this screen.
     */
    @Override
    public void setElementsHelper(@Nullable DanmakuElementsHelper helper) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // If LiveService has flagged the app as foreground, the flag is cleared and the stream is
        // stopped as soon as this screen resumes.
        if (LiveService.isAppForeground()) {
            LiveService.setAppForeground(false);
            stopLive();
        }
        // Paired with the removal in onPause, so guard-rank updates arrive only while the screen
        // is visible; the cached last response is applied right away.
        GuardRankLoader.getInstance().addGuardRankLoaderListener(this);
        showGuardPrivilege(GuardRankLoader.getInstance().mLastRsp);
        UserProfile base = AccountUtil.getUserProfile();
        if (base != null) {
            avatarView.setImageURI(base.headerUrl);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        GuardRankLoader.getInstance().removeGuardRankLoaderListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Lets another component ask a running LiveActivity to stop the stream; the user still has
        // to confirm.
        boolean requestStop = intent.getBooleanExtra("KeyRequestStop", false);
        if (requestStop) {
            confirmStopLive();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches both danmaku panels from the session, since getBannedTitle bound them.
        if (danmuSession != null) {
            danmuSession.removeListener(normalDanmakuPanel);
            danmuSession.removeListener(giftDanmakuPanel);
        }
        // Also removes the radar listener here, in case the growth panel was still open when the
        // activity was destroyed.
        AnchorRadarMeterLoader.getInstance().removeRadarMeterLoadListener(this);
        if (headsetManager != null) {
            headsetManager.stop();
            headsetManager.unregisterAll();
        }
        sendDanmakuPanel.release();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The QQ manager sees every result first, whatever its request code or result code.
        QqManager.getInstance(LiveAssistantApplication.getInstance()).onActivityResult(requestCode, resultCode, data);
        // Only OK results with the choose-game or sticker codes are handled here; every other
        // result is passed to the base class.
        if (Activity.RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQUEST_CHOOSE_GAME:
                    Serializable newGame = data.getSerializableExtra("KeyGameInfo");
                    // A chooser that returns OK without a game shows a toast and changes nothing.
                    if (newGame == null) {
                        Toast.makeText(LiveAssistantApplication.getInstance(),
                                R.string.changing_live_game_failed_no_new_game, Toast.LENGTH_SHORT).show();
                        return;
                    }
                    LiveLog.debug(LOG_TAG, "onActivityResult, choose game:", newGame);
                    GameInfo gameInfo = (GameInfo) newGame;
                    // Compares references, not contents. The change also requires a current game
                    // and a non-empty app id for the new game.
                    if (gameInfo != this.gameInfo && this.gameInfo != null) {//游戏不为空且不是当前的游戏，则切换游戏
                        if (!EmptyUtil.isNullOrNullString(gameInfo.gameAppId)) {
                            // A game that recommends a higher clarity than the current live type
                            // needs confirmation first. For example, clarity 3 against live type 2
                            // shows the dialog, while equal values switch right away.
                            if (gameInfo.recommended_clarity_value > liveType) {
                                DialogUtil.createIntButtonDialog(this, "", String.format(getString(R.string.confirm_change_high_bitrate_game), gameInfo.gameName),
                                        R.string.cancel, R.string.ok, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                changeLiveGame(LiveActivity.this.gameInfo, gameInfo);
                                            }
                                        }, null).show();
                            } else {
                                changeLiveGame(this.gameInfo, gameInfo);
                            }
                        }
                    }
                    break;
                case REQUEST_STICKER:
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onClick(View v) {
        // Single click handler for most views on this screen; views without a case here are
        // ignored.
        switch (v.getId()) {
            case R.id.icon_share:
                showShareDialog();
                break;
            case R.id.container_game_info: //更换游戏
                // Games that need an account binding offer both game and account changes; other
                // games go straight to the game chooser.
                if (gameInfo != null && gameInfo.isNeedBind) {
                    showChangeDialog();
                } else {
                    openGameChooser();
                }
                break;
            case R.id.btn_stop_live: //停止直播
                AssistantReportUtil.reportEvent(buildReportEvent("100050106"));
                confirmStopLive();
                break;
            case R.id.guard_container:
                // The dialog is created once and then reused; after it is shown it is filled with
                // the loader's cached response, so it shows data before the next load arrives.
                if (guardRankDialog == null) {
                    guardRankDialog = new LiveGuardDialog(this);
                }
                guardRankDialog.show();
                guardRankDialog.updateRank(GuardRankLoader.getInstance().mLastRsp);
                AssistantReportUtil.reportEvent(buildReportEvent("100050134"));
                break;
            case R.id.sticker_container:
                // 打开贴纸参数
                AssistantReportUtil.reportEvent(new ReportEvent("290047010019").setFirstParam("1"));
                // Vertical games edit stickers in a separate activity, and other games use the
                // panel embedded in this layout.
                if (gameInfo.isVertical) {
                    startActivityForResult(new Intent(this, LiveStickerActivity.class), REQUEST_STICKER);
                } else {
                    binding.stickerPanel.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.setting_container:
                if (settingPanel == null) {
                    settingPanel = new LiveSettingDialog(this);
                }
                settingPanel.show();
                AssistantReportUtil.reportEvent(buildReportEvent("100050130"));
                break;
            case R.id.start_game:
                startGame();
                AssistantReportUtil.reportEvent(buildReportEvent("100050126"));
                break;
            case R.id.live_more_container:
                binding.morePanel.setVisibility(View.VISIBLE);
                break;
            case R.id.send_danmaku_container:
                sendDanmakuPanel.show();
                break;
            case R.id.screen_view:
            // Tapping the overlay outside the title editor submits the title just as the button
            // does.
            case R.id.live_title_btn: {
                String newTitle = titleEdit.getText().toString();
                // Checks run in order: empty, then all blank, then shorter than 5 characters. For
                // example, "abcd" is rejected as short, and "abcde" passes.
                if (TextUtils.isEmpty(newTitle)) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), getString(R.string.plz_input_live_title), Toast.LENGTH_SHORT).show();
                } else if (EmptyUtil.isBlankText(newTitle)) {
                    Toast.makeText(LiveAssistantApplication.getInstance(), getString(R.string.live_title_cant_all_blank), Toast.LENGTH_SHORT).show();
                } else if (newTitle.length() < 5) {
                    Toast.makeText(LiveAssistantApplication.getInstance(),
                            getString(R.string.live_title_short), Toast.LENGTH_SHORT)
                            .show();
                } else {
                    // A title equal to the current one only closes the editor and sends no
                    // request.
                    if (newTitle.equals(programId)) {
                        hideTitleEditor();
                    } else {
                        hideTitleEditor();
                        updateLiveTitle(titleEdit.getText().toString());
                    }
                }
                break;
            }
            case R.id.img_title_edit_icon: {
                // 修改标题上报
                AssistantReportUtil.reportEvent(new ReportEvent("100020109"));

                // The editor opens with the current title filled in and the cursor at its end.
                liveTitleRoot.setVisibility(View.VISIBLE);
                screenView.setVisibility(View.VISIBLE);

                titleEdit.requestFocus();
                InputMethodManager impl = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                impl.showSoftInput(titleEdit, 0);
                titleEdit.setText(programId);
                titleEdit.setSelection(programId.length());
                break;
            }
            case R.id.layout_blank:
            case R.id.grow_container:
                // The growth stub is inflated on the first tap only; growLineChart stays null
                // until then, so later taps skip this block.
                if (growViewStub != null && growLineChart == null) {
                    View growInflate = growViewStub.inflate();
                    // An empty listener makes the panel clickable, so taps on it are consumed and
                    // do not reach the views behind it.
                    growInflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    });
                    // Layout mode 1 adds 25dp of top padding to the inflated panel; the radar
                    // panel in showRadarPanel does the same.
                    if (SchemeLauncher.getLayoutMode() == 1) {
                        growInflate.setPadding(0, DensityUtil.dip2px(LiveActivity.this, 25f), 0, 0);
                    }
                    tips1Text = (TextView) findViewById(R.id.tips1);
                    guizeText = (TextView) findViewById(R.id.guize);
                    guizeText.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showRadarPanel();
                        }
                    });
                    closeGrowView = (ImageView) findViewById(R.id.close_grow_view);
                    closeGrowView
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Once inflated, the ViewStub passes visibility changes on to
                                    // the inflated view; this close button also resets the open
                                    // flag so the next tap reopens the panel.
                                    growViewStub.setVisibility(View.GONE);
                                    growPanelVisible = false;
                                }
                            });

                    tips3Text = (TextView) findViewById(R.id.tips3);
                    tipsLinkText = (TextView) findViewById(R.id.tips_link);
                    radarView = (RadarView) findViewById(R.id.radarView);
                    growLineChart = (GrowLineChart) findViewById(R.id.linechart);
                    chartTimeText = (TextView) findViewById(R.id.chart_time);
                    growLineChart.initChart();
                    // Fills the new panel from the loader's last cached response, without waiting
                    // for the next load.
                    updateRadarData(AnchorRadarMeterLoader.getInstance().mLastRsp);

                }
                // Toggles the growth panel: it opens when the panel was closed and closes when it
                // was open.
                handleAccountLogout(!growPanelVisible);
                AssistantReportUtil.reportEvent(buildReportEvent("100050124"));
                break;
            case R.id.img_face:
                // 显示主播信息卡片
                QuateRelHelper.INSTANCE.show(this, AccountUtil.getUid(), true, true, false);
                break;
        }
    }

    protected void showShareDialog() {
        AssistantReportUtil.reportEvent(buildReportEvent("100050109"));
        // Without a share URL only a toast is shown. Otherwise an empty title or summary from the
        // server is replaced with built-in text, and the summary includes the game name when there
        // is a game.
        if (EmptyUtil.isNullOrNullString(liveShareUrl)) {
            Toast.makeText(LiveAssistantApplication.getInstance(), R.string.share_url_empty, Toast.LENGTH_LONG).show();
        } else {
            UserProfile user = AccountUtil.getUserProfile();
            String title = liveShareTitle;
            if (EmptyUtil.isNullOrNullString(title)) {
                title = "我在企鹅电竞直播哦，快来围观吧~~";
            }
            String summary = liveShareSummary;
            if (EmptyUtil.isNullOrNullString(summary)) {
                summary = "想看我" + (gameInfo == null ? "" : gameInfo.gameName) + "玩得怎样，一睹为快！";
            }
            String pid = LiveManager.getInstance().getRoomId();
            // The user's avatar URL is used as the share thumbnail; it is null when there is no
            // profile.
            String thumbUrl = user == null ? null : user.headerUrl;
            LiveLog.info(LOG_TAG, "open share dialog, mShareUrl=" + liveShareUrl + ", title=" + title + ", summary=" + summary + ", " +
                    "thumbUrl=" + thumbUrl + ", pid=" + pid);
            ReminderShareDialog.create(this).showWithReminder(pid, title, summary, liveShareUrl, thumbUrl);
        }
    }

    /**
     * Does nothing unless the rules stub was found in the layout. Its views are bound only on the
     * first call, when radarViewGZ is still null.
     */
    protected void showRadarPanel() {
        if (null == guizeViewStub) {
            return;
        }
        if (null == radarViewGZ) {
            View inflate = guizeViewStub.inflate();
            if (SchemeLauncher.getLayoutMode() == 1) {
                inflate.setPadding(0, DensityUtil.dip2px(LiveActivity.this, 25f), 0, 0);
            }
            radarViewGZ = (RadarView) findViewById(R.id.radarViewGZ);
            rightLine1Title = (TextView) findViewById(R.id.right_line1_title);
            rightLine1Detail = (TextView) findViewById(R.id.right_line1_detail);
            rightLine2Title = (TextView) findViewById(R.id.right_line2_title);
            rightLine2Detail = (TextView) findViewById(R.id.right_line2_detail);
            rightLine3Title = (TextView) findViewById(R.id.right_line3_title);
            rightLine3Detail = (TextView) findViewById(R.id.right_line3_detail);
            rightLine4Title = (TextView) findViewById(R.id.right_line4_title);
            rightLine4Detail = (TextView) findViewById(R.id.right_line4_detail);
            rightLine5Title = (TextView) findViewById(R.id.right_line5_title);
            rightLine5Detail = (TextView) findViewById(R.id.right_line5_detail);
            rightLine6Title = (TextView) findViewById(R.id.right_line6_title);
            rightLine6Detail = (TextView) findViewById(R.id.right_line6_detail);
            findViewById(R.id.close_guize).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Closing the rules panel only sets it invisible, so it keeps its inflated
                    // views for the next open.
                    playSwingAnimation();
                }
            });
        }
        fillRadarIndicators();
        guizeViewStub.setVisibility(View.VISIBLE);
    }

    /**
     * Reads the loader's cached response rather than taking one as an argument, and returns when
     * there is no response or no indicator list.
     */
    protected void fillRadarIndicators() {
        try {
            SGetAnchorIndicatorV2Rsp rsp = AnchorRadarMeterLoader.getInstance().mLastRsp;
            if (null == rsp || null == rsp.radar_indicator) {
                return;
            }
            radarViewGZ.setNetDataIndicator(rsp);
            // The six text rows are filled only when there are at least six indicators; with five,
            // for example, only the radar is redrawn and the rows keep their earlier text. Entries
            // beyond the sixth are not shown as text.
            if (rsp.radar_indicator.size() >= 6) {
                rightLine1Title.setText(rsp.radar_indicator.get(0).name + "：");
                rightLine1Detail.setText(rsp.radar_indicator.get(0).desc);

                rightLine2Title.setText(rsp.radar_indicator.get(1).name + "：");
                rightLine2Detail.setText(rsp.radar_indicator.get(1).desc);

                rightLine3Title.setText(rsp.radar_indicator.get(2).name + "：");
                rightLine3Detail.setText(rsp.radar_indicator.get(2).desc);

                rightLine4Title.setText(rsp.radar_indicator.get(3).name + "：");
                rightLine4Detail.setText(rsp.radar_indicator.get(3).desc);

                rightLine5Title.setText(rsp.radar_indicator.get(4).name + "：");
                rightLine5Detail.setText(rsp.radar_indicator.get(4).desc);

                rightLine6Title.setText(rsp.radar_indicator.get(5).name + "：");
                rightLine6Detail.setText(rsp.radar_indicator.get(5).desc);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing unless the game has a package name, and shows a not-installed toast when the
     * package is missing.
     */
    protected void startGame() {
        if (gameInfo != null && !EmptyUtil.isNullOrNullString(gameInfo.packageName)) {
            if (PackageUtils.isPackageInstalled(this, gameInfo.packageName)) {
                // This one app id is opened through a fixed scheme URI with ACTION_VIEW instead of
                // the package's launch intent.
                if ("40000001298".equals(gameInfo.gameAppId)) {
                    AssistantReportUtil.reportEvent(buildReportEvent("100050126"));
                    // open jaltalor
                    try {
                        String jaltalorLiveLink = "qgameapi://browser?url=http%3a%2f%2fcdn.egame.qq.com%2fminigame-weex%2fpage%2findex.html%3f_pggwv%3d16%26get_all%3d0&weex=http%3a%2f%2fcdn.egame.qq.com%2fminigame-weex%2fweex%2findex%2fapp.js%3f_pggwv%3d16%26get_all%3d0";
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(jaltalorLiveLink));
                        startActivity(i);
                    } catch (Exception e) {
                        LiveLog.info(LOG_TAG, "open jaltalor live failed", e);
                        Toast.makeText(LiveAssistantApplication.getInstance(), R.string.game_egame_no_install, Toast.LENGTH_SHORT).show();
                    }
                } else {
                    PackageManager packageManager = getPackageManager();
                    try {
                        // Any exception thrown while starting the launch intent is caught and
                        // shown as a not-installed toast.
                        Intent intent = packageManager.getLaunchIntentForPackage(gameInfo.packageName);
                        startActivity(intent);
                    } catch (Exception e) {
                        LiveLog.info(LOG_TAG, "open jaltalor live failed", e);
                        Toast.makeText(LiveAssistantApplication.getInstance(), R.string.game_no_install, Toast.LENGTH_SHORT).show();
                    }
                }
            } else {
                Toast.makeText(LiveAssistantApplication.getInstance(), R.string.game_no_install, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Without a package name the start button is made INVISIBLE, not GONE, so it keeps its space
     * in the layout.
     */
    protected void updateGameIcon() {
        if (gameInfo != null && !EmptyUtil.isNullOrNullString(gameInfo.packageName)) {
            gameIcon.setImageURI(gameInfo.iconUrl);
            startGameContainer.setVisibility(View.VISIBLE);
        } else {
            startGameContainer.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Notifies the monitor only when the state goes from unplugged to plugged; repeated connected
     * callbacks and disconnects just update the stored state.
     */
    @Override
    public void OnHeadsetState(boolean connected) {
        if (headsetManager != null && connected && !headsetConnected) {
            headsetManager.notifyListener(this);
        }
        headsetConnected = connected;
    }

    /**
     * Counts real danmakus as all messages minus fake ones across both panels, with a floor of 0.
     * For example, normal 10 with 3 fake plus gift 4 with 1 fake gives 10 + 4 - 3 - 1 = 10.
     */
    @Override
    public int getQQAccount() {
        if (normalDanmakuPanel != null && giftDanmakuPanel != null) {
            int accountCount = normalDanmakuPanel.getAllDanmakuCount() + giftDanmakuPanel.getAllDanmakuCount() - normalDanmakuPanel.getFakeDanmakuCount() - giftDanmakuPanel.getFakeDanmakuCount();
            return Math.max(accountCount, 0);
        } else {
            return 0;
        }
    }

    protected void playSwingAnimation() {
        if (guizeViewStub != null) {
            guizeViewStub.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Sets the growth panel's open state and links radar updates to it: opening shows the stub and
     * subscribes to the radar loader, and closing hides it and unsubscribes. Without a stub only
     * the flag and the alpha values change.
     */
    private void handleAccountLogout(boolean show) {
        growPanelVisible = show;
        growText.setAlpha(1f);
        growButton.setAlpha(1f);
        if (!show) {
            if (null != growViewStub) {
                growViewStub.setVisibility(View.GONE);
                AnchorRadarMeterLoader.getInstance().removeRadarMeterLoadListener(this);
            }
        } else {
            if (null != growViewStub) {
                // Must not run before the stub is inflated, because calling setVisibility(VISIBLE)
                // on a ViewStub that has not been inflated inflates it; the click path inflates
                // first and binds the panel's views.
                growViewStub.setVisibility(View.VISIBLE);
                AnchorRadarMeterLoader.getInstance().addRadarMeterLoadListener(this);
            }
        }
    }

    /**
     * Without a game nothing is sent. The request passes the same app id as both old and new game,
     * so only the title changes.
     */
    private void updateLiveTitle(final String title) {
        if (gameInfo == null) {
            return;
        }
        String pid = LiveManager.getInstance().getRoomId();

        UpdateLiveInfo req = new UpdateLiveInfo(pid, gameInfo.gameAppId, gameInfo.gameAppId, title, 0, gameInfo.tagList);
        disposables.add(req.execute().subscribe(new Consumer<UpdateLiveInfoRsp>() {
            @Override
            public void accept(UpdateLiveInfoRsp rsp) {
                // A null response keeps the current share texts but still applies the new title.
                if (rsp != null) {
                    liveShareTitle = rsp.shareTitle;
                    liveShareSummary = rsp.shareSubtitle;
                }
                liveNameText.setText(title);
                programId = title;
                // The new title also goes to LiveService's parameters and to shared preferences,
                // where it is kept as the latest title.
                LiveService.getLiveParams().liveName = title;
                SharedPreferences sp = getSharedPreferences("sp_name_latest_live_create_info", MODE_PRIVATE);
                sp.edit().putString("title", title).apply();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // Server errors show the server's message; any other failure shows a generic toast
                // and leaves the old title on screen.
                if (throwable instanceof WnsException) {
                    WnsException e = (WnsException) throwable;
                    Toast.makeText(LiveAssistantApplication.getInstance(), e.getErrorMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(LiveAssistantApplication.getInstance(), "修改标题失败", Toast.LENGTH_SHORT).show();
                }
            }
        }));
    }

    @Override
    public void onLiveEvent(long millis, String formatTime) {
        if (!EmptyUtil.isNullOrNullString(formatTime)) {
            liveDurationText.setText(formatTime);
        }
        if (chartTimeText != null) {
            chartTimeText.setText(timeFormat.format(millis));
        }
    }

    @Override
    public ImageView getUidSession() {
        return shareIcon;
    }

    private void initViews(Bundle savedInstanceState) {
        growViewStub = (ViewStub) findViewById(R.id.viewstub_grow);
        guizeViewStub = (ViewStub) findViewById(R.id.viewstub_guize);

        // A stream already running in LiveService is restored from its saved parameters; if those
        // parameters or their game are missing, the screen closes and the main activity opens.
        if (LiveService.isLiving()) {
            LiveLog.debug(LOG_TAG, "restore status from living status");
            LiveService.LiveParams params = LiveService.getLiveParams();
            if (params == null || params.gameInfo == null) {
                LiveLog.warn(LOG_TAG, "living but no status");
                Toast.makeText(LiveAssistantApplication.getInstance(), "获取直播状态失败", Toast.LENGTH_SHORT).show();
                finish();
                ActivityUtils.startMainActivity(LiveActivity.this);
                return;
            } else {
                videoWidth = params.resolutionWidth;
                videoHeight = params.resolutionHeight;
                programId = params.liveName;
                gameInfo = params.gameInfo;
                liveType = params.videoLevel;
                isPortrait = params.portrait;
                liveShareUrl = params.shareUrl;
                liveShareTitle = params.shareTitle;
                liveShareSummary = params.shareSummary;
            }
        } else {
            // If no stream is running but saved state exists, the activity is being recreated
            // without a live stream, so it goes back to the main activity.
            if (null != savedInstanceState) {
                LiveLog.error(LOG_TAG, "null != savedInstanceState");
                ActivityUtils.startMainActivity(LiveActivity.this);
                finish();
                return;
            }
            LiveLog.debug(LOG_TAG, "LiveService is notLiving");
            Intent intent = getIntent();
            Serializable info = intent.getSerializableExtra("KeyGameInfo");
            // A fresh start needs a game in the intent. The live type and orientation then come
            // from that game's recommended clarity and vertical flag.
            if (info == null) {
                LiveLog.error(LOG_TAG, "no live info current");
                ActivityUtils.startMainActivity(LiveActivity.this);
                finish();
                return;
            } else {
                gameInfo = (GameInfo) info;
                LiveLog.debug(LOG_TAG, "initUI  " + gameInfo);
                videoWidth = intent.getIntExtra("KeyVideoWidth", 0);
                videoHeight = intent.getIntExtra("KeyVideoHeight", 0);
                programId = intent.getStringExtra("KeyLiveName");
                liveType = gameInfo.recommended_clarity_value;
                isPortrait = gameInfo.isVertical;
            }

        }
        rootView = findViewById(R.id.root);
        gameBindQQText = (TextView) findViewById(R.id.txt_game_qq);
        updateGameBindQQText();
        avatarView = (SimpleDraweeView) findViewById(R.id.img_face);
        avatarView.setOnClickListener(this::onClick);
        roomIdText = (TextView) findViewById(R.id.txt_room_id);
        // A room id of 0 hides the room label.
        if (AccountUtil.getRoomId() == 0) {
            roomIdText.setVisibility(View.GONE);
        } else {
            roomIdText.setText("房间号:" + AccountUtil.getRoomId());
        }
        liveDurationText = (TextView) findViewById(R.id.txt_live_duration);
        liveNameText = (TextView) findViewById(R.id.txt_live_name);
        liveNameText.setText(programId);
        gameNameText = (TextView) findViewById(R.id.txt_game_name);
        gameNameText.setText(gameInfo == null ? "" : gameInfo.gameName);
        timeView = (TextView) findViewById(R.id.txt_room_online_num);
        // The online count starts at 1 before any real count arrives.
        timeView.setText(formatOnlineCount(1L));
        shareIcon = (ImageView) findViewById(R.id.icon_share);
        shareIcon.setOnClickListener(this);
        gameInfoContainer = findViewById(R.id.container_game_info);
        gameInfoContainer.setOnClickListener(this);
        growContainer = findViewById(R.id.grow_container);
        growContainer.setOnClickListener(this);
        guardContainer = findViewById(R.id.guard_container);
        guardContainer.setOnClickListener(this);
        settingContainer = findViewById(R.id.setting_container);
        AssistantReportUtil.reportEvent(buildReportEvent("100050129"));
        settingContainer.setOnClickListener(this);
        binding.moreBar.setOnClickListener(this);
        binding.sidePanel.setOnClickListener(this);
        stopLiveButton = (ImageView) findViewById(R.id.btn_stop_live);
        stopLiveButton.setOnClickListener(this);
        growText = (TextView) findViewById(R.id.txt_grow);
        growButton = (ImageView) findViewById(R.id.btn_grow);
        // Called with the initial closed state, so the growth stub is set GONE and not inflated,
        // and the radar listener is removed.
        handleAccountLogout(growPanelVisible);
        titleEditIcon = (ImageView) findViewById(R.id.img_title_edit_icon);
        titleEditIcon.setOnClickListener(this);
        titleEdit = (EditText) findViewById(R.id.live_title_edit);
        titleButton = (TextView) findViewById(R.id.live_title_btn);
        titleButton.setOnClickListener(this);

        normalDanmakuPanel = (DanmakuPanel) findViewById(R.id.danmu_normal);
        giftDanmakuPanel = (DanmakuPanel) findViewById(R.id.danmu_gift);


        screenView = findViewById(R.id.screen_view);
        screenView.setOnClickListener(this);
        liveTitleRoot = findViewById(R.id.live_title_root);

        netStatusView = (NetStatusView) findViewById(R.id.net_status_view);

        View statusHint = LayoutInflater.from(LiveActivity.this).inflate(R.layout.status_hint_layout, null, false);
        statusHintText = (TextView) statusHint.findViewById(R.id.status_hint_text);
        // The popup is focusable and has a transparent background; tapping its content dismisses
        // it.
        statusPopup = new PopupWindow(statusHint, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        statusPopup.setBackgroundDrawable(new ColorDrawable(0));
        statusPopup.setOutsideTouchable(false);
        statusPopup.setTouchable(true);

        // The second argument is true for games that are not vertical; the sticker state is reset
        // for each new live screen.
        StickerManager.INSTANCE.setup(true, !gameInfo.isVertical, videoWidth, videoHeight);
        StickerManager.INSTANCE.reset();


        statusHint.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                statusPopup.dismiss();
            }
        });

        normalDanmakuPanel.setDanmakuClickListener(DanmakuClickListener.INSTANCE);
        giftDanmakuPanel.setDanmakuClickListener(DanmakuClickListener.INSTANCE);

        // Each danmaku panel is set to half the right edge of the visible window frame; a frame
        // whose right edge is 1080 gives 540 each.
        Rect rectangle = new Rect();
        Window window = getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        LiveLog.info(LOG_TAG, "rectangle = " + rectangle);
        int width = rectangle.right / 2;

        normalDanmakuPanel.getLayoutParams().width = width;
        giftDanmakuPanel.getLayoutParams().width = width;

        getUserProfile();

        startGameContainer = (RelativeLayout) findViewById(R.id.start_game);
        gameIcon = (SimpleDraweeView) findViewById(R.id.game_icon);
        startGameContainer.setOnClickListener(this);
        updateGameIcon();

        // Keeps the settings dialog's mute, camera and privacy switches in step with bus events;
        // if the dialog has not been created yet these events change nothing there, though a
        // privacy event still shows its toast.
        disposables.add(EventBus.getInstance().observe(MuteEvent.class).subscribe(new Consumer<MuteEvent>() {
            @Override
            public void accept(MuteEvent event) {
                if (settingPanel != null) {
                    settingPanel.setMuteChecked(event.isMute);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.info(LOG_TAG, "MuteEvent error", throwable);
            }
        }));
        disposables.add(EventBus.getInstance().observe(CameraEvent.class).subscribe(new Consumer<CameraEvent>() {
            @Override
            public void accept(CameraEvent event) {
                if (settingPanel != null) {
                    settingPanel.setCameraChecked(event.previewOpen);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.info(LOG_TAG, "CameraEvent error", throwable);
            }
        }));
        disposables.add(EventBus.getInstance().observe(PrivacyEvent.class).subscribe(new Consumer<PrivacyEvent>() {
            @Override
            public void accept(PrivacyEvent event) {
                if (settingPanel != null) {
                    settingPanel.setPrivateChecked(event.privacyOn);
                }
                Toast.makeText(getApplicationContext(), event.privacyOn ? R.string.open_private_mode_tip : R.string.close_private_mode_tip,
                        Toast.LENGTH_LONG).show();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                LiveLog.info(LOG_TAG, "PrivacyEvent error", throwable);
            }
        }));

        // When no stream is running yet, a waiting dialog is shown; failures while showing it are
        // only logged.
        if (!LiveService.isLiving()) {
            if (startDialog == null) {
                startDialog = DialogUtil.createWaitingDialog(this, getString(R.string.live_starting));
            }
            try {
                startDialog.show();
            } catch (Exception e) {
                LiveLog.info(LOG_TAG, "show start dialog error", e);
            }
        }

        binding.inputBar.setOnClickListener(this);
    }

    @Override
    public void getBannedTitle() {
        if (danmuSession != null) {
            danmuSession.bindPanel(normalDanmakuPanel);
            danmuSession.bindPanel(giftDanmakuPanel);
        }
    }

    /**
     * Does nothing if either game is null. A waiting dialog, created once and then reused, covers
     * the request.
     */
    private void changeLiveGame(GameInfo oldInfo, final GameInfo newGame) {
        if (oldInfo == null || newGame == null) {
            return;
        }
        if (changingGameDialog == null) {
            changingGameDialog = DialogUtil.createWaitingDialog(this, getString(R.string.changing_live_game));
        }
        try {
            changingGameDialog.show();
        } catch (Exception e) {
            LiveLog.info(LOG_TAG, "show game changing dialog error", e);
        }

        String pid = LiveManager.getInstance().getRoomId();
        // Sends the old and new app ids together with the current title and the new game's tags.
        UpdateLiveInfo req = new UpdateLiveInfo(pid, oldInfo.gameAppId, newGame.gameAppId, programId, 0, newGame.tagList);
        req.execute().subscribe(new Consumer<UpdateLiveInfoRsp>() {
            @Override
            public void accept(UpdateLiveInfoRsp rsp) {
                if (rsp != null) {
                    liveShareTitle = rsp.shareTitle;
                    liveShareSummary = rsp.shareSubtitle;
                }
                LiveLog.debug(LOG_TAG, "changeLiveGame old =  " + gameInfo);
                LiveLog.debug(LOG_TAG, "changeLiveGame new  =" + newGame);
                // Only after the server accepts is the new game stored here and in LiveService,
                // and the icon, bound-account label and game name redrawn.
                gameInfo = newGame;
                LiveService.updateGameInfo(gameInfo);
                LiveService.updateShareInfo(liveShareTitle, liveShareSummary);
                updateGameIcon();
                updateGameBindQQText();
                gameNameText.setText(gameInfo.gameName);
                if (changingGameDialog != null) changingGameDialog.dismiss();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                // A failure keeps the old game, shows a toast and closes the waiting dialog.
                Toast.makeText(LiveAssistantApplication.getInstance(), R.string.changing_live_game_failed, Toast.LENGTH_SHORT).show();
                LiveLog.info(LOG_TAG, "change live game failed, error=", throwable);
                if (changingGameDialog != null) changingGameDialog.dismiss();
            }
        });
    }

    /**
     * Ignores a null response. The tips views are read without null checks; the radar listener is
     * added only from the growth-panel click path after those views are bound.
     */
    public void updateRadarData(final SGetAnchorIndicatorV2Rsp rsp) {
        if (null == rsp) {
            return;
        }
        tips1Text.setText(RankTextUtil.buildRankText(rsp.game_ranking, rsp.pv));
        tips3Text.setText(rsp.tips);
        tipsLinkText.setText(rsp.teaching_characters);
        // The click listener is replaced on each update, so the link opens the teaching URL from
        // the latest response.
        tipsLinkText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserActivity.openUrlInMode(LiveActivity.this, rsp.teaching_url, true);
            }
        });


        if (null != growLineChart) {
            growLineChart.updateData(rsp, false);
        }
        if (null != radarView) {
            radarView.setNetData(rsp);
        }
    }

    @Override
    public void onRadarMeterLoaded(SGetAnchorIndicatorV2Rsp rsp) {
        updateRadarData(rsp);
    }

    @Override
    public void onGuardRankLoaded(SFansGuardianOnlineRankRsp rsp) {
        // Refreshes the guard dialog only while it is visible, then checks the privilege.
        if (guardRankDialog != null && guardRankDialog.isShowing()) {
            guardRankDialog.updateRank(rsp);
        }
        showGuardPrivilege(rsp);
    }

    private void showGuardPrivilege(SFansGuardianOnlineRankRsp rsp) {
        // Only has_privilege equal to 1 counts; once reported, later responses are not reported
        // again.
        if (rsp != null && rsp.has_privilege == 1) {
            if (!privilegeShown) {
                AssistantReportUtil.reportEvent(buildReportEvent("100050133"));
                privilegeShown = true;
            }
        }
    }

    @Override
    public void addDanmuMessage(boolean feeType, VideoLatestDanmakus danmakus) {
        // feeType false sends the batch to the normal panel and true to the gift panel; each panel
        // also adds the batch's fake count, which getQQAccount subtracts.
        if (!feeType) {
            normalDanmakuPanel.onDanmakuLoaded(danmakus);
            normalDanmakuPanel.addFakeCount(danmakus);
        } else {
            giftDanmakuPanel.onDanmakuLoaded(danmakus);
            giftDanmakuPanel.addFakeCount(danmakus);
        }
    }

    /**
     * Intentionally empty override; batches are shown through addDanmuMessage.
     */
    @Override
    public void showDanmuMessage(VideoLatestDanmakus danmakus) {

    }

    /**
     * 根据游戏信息，来更新游戏倍帐号信息
     */
    private void updateGameBindQQText() {
        // Logs a warning and returns when there is no game or the label is not bound yet, which
        // can happen when an event arrives early.
        if (gameInfo == null || gameBindQQText == null) {
            LiveLog.warn(LOG_TAG, "updateGameBindQQTextView maybe error mGameInfo = " + gameInfo);
            return;
        }
        LiveLog.debug(LOG_TAG, String.format(Locale.getDefault(), "updateGameBindQQTextView isNeedBind = %b,bindUid=%d,nickName=%s,bindUin=%d,bindType=%d",
                gameInfo.isNeedBind, gameInfo.bindUid, gameInfo.nickName, gameInfo.bindUin, gameInfo.bindType));
        if (gameInfo.isNeedBind) {
            gameBindQQText.setVisibility(View.VISIBLE);
            String bindText = "";
            // A bound uid below 1 means no account is bound. Otherwise the stored binding supplies
            // openid, token and authorization time, with empty strings and 0 when no record is
            // found.
            if (gameInfo.bindUid < 1) {
                bindText = getString(R.string.live_no_bind_qq);
            } else {
                GameBindAccountInfo gameBindAccountInfo = GameAccountManager.INSTANCE.getGameBindInfoFromDB(gameInfo.bindUid, gameInfo.gameAppId);
                final String openId = gameBindAccountInfo != null ? gameBindAccountInfo.bindOpenid : "";
                final String accessToken = gameBindAccountInfo != null ? gameBindAccountInfo.bindAccessToken : "";
                final long bindAuthorizedTime = gameBindAccountInfo != null ? gameBindAccountInfo.bindAuthorizedTime : 0;
                bindText = GameAccountManager.getGameBindTips(bindAuthorizedTime, gameInfo.bindType, openId, accessToken, gameInfo.bindUid);
            }
            // When the tips text is empty, the label falls back by bind type: type 0 shows the QQ
            // number, warning if it is below 1, and any other type shows the nickname.
            if (!EmptyUtil.isNullOrNullString(bindText)) {
                gameBindQQText.setText(bindText);
            } else {
                if (gameInfo.bindType == 0) {
                    if (gameInfo.bindUin < 1) {
                        LiveLog.warn(LOG_TAG, String.format(Locale.getDefault(), "updateGameBindQQTextView maybe error bindUid=%d,bindUin=%d", gameInfo.bindUid, gameInfo.bindUin));
                    }
                    gameBindQQText.setText("QQ:" + gameInfo.bindUin);
                } else {
                    gameBindQQText.setText("微信:" + gameInfo.nickName);
                }
            }
        } else {
            gameBindQQText.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the page configured under the "anchor_task" key in the app's browser.
     */
    public void openAnchorTask() {
        BrowserActivity.openUrlInMode(this, WebViewHelper.getInstance().getUrl("anchor_task"), true);
    }
}
