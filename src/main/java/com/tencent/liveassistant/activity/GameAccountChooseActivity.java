/*
 * Shows the accounts bound to one game and lets the user pick which one becomes the bound account,
 * add a new QQ or WeChat account, delete an account, and toggle per-game attributes, including an
 * optional auto-guess item. onCreate runs initViews before initData, because initData writes into
 * the adapters and layouts that initViews creates; initData then starts the bound-account and
 * auto-guess requests. Input from the list adapter arrives in onItemClick and onRebindClick. Those
 * either record the chosen account, start a third-party login that ends in bindGame, or call
 * unBindGame, while the confirm view sends the choice through getQQAccount. accountList,
 * boundAccountInfo and mClickGameAccountInfo are shared by all of these callbacks, and the
 * overridden finish hands boundAccountInfo back to the caller as the activity result.
 */
package com.tencent.liveassistant.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.account.AssistantAccount;
import com.tencent.liveassistant.account.GameAccountManager;
import com.tencent.liveassistant.account.QQAccount;
import com.tencent.liveassistant.data.BindGameRsp;
import com.tencent.liveassistant.data.BindInfoRsp;
import com.tencent.liveassistant.data.ChangeBindInfoRsp;
import com.tencent.liveassistant.data.GameAccountInfo;
import com.tencent.liveassistant.data.GameAttrInfo;
import com.tencent.liveassistant.data.GameBindAccountInfo;
import com.tencent.liveassistant.data.GameInfo;
import com.tencent.liveassistant.data.GameQQEvent;
import com.tencent.liveassistant.data.UnBindGameRsp;
import com.tencent.liveassistant.network.BindGame;
import com.tencent.liveassistant.network.ChangeBindInfo;
import com.tencent.liveassistant.network.DoLoginEgame;
import com.tencent.liveassistant.network.GetAutoGuessConf;
import com.tencent.liveassistant.network.GetBindInfo;
import com.tencent.liveassistant.network.SetAutoGuessConf;
import com.tencent.liveassistant.network.UnBindGame;
import com.tencent.liveassistant.service.LiveService;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import app.util.EmptyUtil;
import com.tencent.liveassistant.util.PackageUtils;
import com.tencent.liveassistant.widget.GameAttrAdapter;
import com.tencent.liveassistant.widget.GameQQListAdapter;
import com.tencent.liveassistant.widget.LinearLayoutManagerEx;
import com.tencent.liveassistant.wxapi.AuthCallback;
import com.tencent.liveassistant.wxapi.WXAccount;
import com.tencent.liveassistant.wxapi.WXManager;
import com.tencent.jaltalor.component.wns.exception.WnsException;
import com.tencent.jaltalor.live.protocol.JaltaLorAnchorGame.SGameBindInfoExt;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SGetAutoGuessConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorGuessMng.SSetAutoGuessConfRsp;
import com.tencent.jaltalor.live.protocol.JaltaLorLogin.SLoginReq;

import account.security.Account;
import app.util.EventBus;
import app.util.NetworkUtil;
import app.live.sdk.push.report.ReportEvent;
import app.media.LiveLog;
import app.media.SystemTimeUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Serves as the click listener for its own close, manage and confirm views and as the action
 * listener of the account list adapter, so all user input reaches onClick, onItemClick or
 * onRebindClick.
 */
public class GameAccountChooseActivity extends BaseActivity implements View.OnClickListener,
        GameQQListAdapter.OnItemActionListener {

    private static final String TAG = "GameAccountChooseActivity";
    /**
     * Intent extra key; a value of 1 means the screen was opened from the game list, and any other
     * value requires a serialized GameInfo under "KeyGameInfo".
     */
    public static final String EXTRA_FROM = "from";
    /**
     * Read only when EXTRA_FROM is 1; otherwise gameAppId comes from the GameInfo extra.
     */
    public static final String EXTRA_GAME_ID = "game_id";
    /**
     * Read only when EXTRA_FROM is 1 and defaults to 1, which hides the add buttons.
     */
    public static final String EXTRA_FORBID_WEIXIN = "forbidWeXin";

    /**
     * Attribute id stamped on the synthetic auto-guess grid item that initData appends when the
     * server reports auto-guess support.
     */
    public static int autoGuessAttrId = -9999;

    private LinearLayout changeBindInfoLayout;
    private GridView attrGridView;
    private GameAttrAdapter attrAdapter;
    private RecyclerView qqListView;
    private GameQQListAdapter accountAdapter;
    /**
     * The same list instance is handed to accountAdapter in initViews and again after every
     * change, and the positions passed to onItemClick are used as indexes into it.
     */
    private List<GameAccountInfo> accountList = new ArrayList<>();

    // 记录原始的绑定账号
    private GameAccountInfo boundAccountInfo;
    // 用于记录点击的列表项，作为更换绑定时的账号信息
    private GameAccountInfo mClickGameAccountInfo;
    private ProgressBar progressBar;
    private ImageView closeImageView;
    private TextView selectChangeView;
    private LinearLayout gameDetailLayout;
    /**
     * Set to this in onCreate before initData, because the auto-guess callback, the network check
     * in getQQAccount and the add-account dialog all use it.
     */
    private Context context;
    private Dialog dialog;
    /**
     * Collects the subscriptions of the game-account requests; onDestroy clears it so their
     * callbacks stop reaching this activity after it is gone.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private int from = 0;
    /**
     * Starts at 1, so WeChat counts as forbidden until initData reads the real value.
     */
    private int forbidWeXin = 1;

    /**
     * Stays empty when the "KeyProgramId" extra is absent; addAccount uses emptiness to decide
     * whether to ask about pausing the live stream, and ChangeBindInfo receives it as is.
     */
    private String programId;
    /**
     * Key for every request made here and for the lookups in the GetBindInfo response maps.
     */
    private String gameAppId = "";

    /**
     * Only the exact value 1 forbids WeChat; for example, 0 or 2 both leave the add buttons
     * visible.
     */
    private boolean isForbidWeXin() {
        return forbidWeXin == 1;
    }

    /**
     * Only the exact value 1 counts as coming from the game list; the default 0 selects the
     * GameInfo path.
     */
    private boolean isFromGameList() {
        return from == 1;
    }

    /**
     * Reads the launch extras, builds the hint text and attribute grid, then starts two requests.
     * The extras bundle is dereferenced without a check, and accountAdapter, gameDetailLayout and
     * attrGridView must already exist, so initViews has to run first.
     */
    private void initData() {
        Bundle data = getIntent().getExtras();
        programId = data.getString("KeyProgramId", "");
        from = data.getInt(EXTRA_FROM, 0);

        LiveLog.debug(TAG, String.format(Locale.getDefault(),
                "initData get pid = %s ,mFrom = %d", programId, from));

        // The game-list path carries no GameInfo, so no hint text or attribute grid is built here;
        // the grid can still appear later if the auto-guess response reports support.
        if (isFromGameList()) {
            gameAppId = data.getString(EXTRA_GAME_ID);
            forbidWeXin = data.getInt(EXTRA_FORBID_WEIXIN, 1);
            gameDetailLayout.setVisibility(View.GONE);
        } else {
            // Without GameInfo the activity closes through super.finish, which bypasses the
            // overridden finish, so no result intent is set.
            if (!data.containsKey("KeyGameInfo")) {
                LiveLog.warn(TAG, "initData no GameInfo");
                super.finish();
                return;
            }

            GameInfo gameInfo = (GameInfo) getIntent().getSerializableExtra("KeyGameInfo");
            gameAppId = gameInfo.gameAppId;
            forbidWeXin = gameInfo.forbidWeXin;

            // The hint is the formatted tip prefix, coloured with the secondary text colour,
            // followed by bindTips in the default colour. The span covers only the prefix because
            // it is applied before the concatenation; with an empty game name the prefix is
            // formatted with "".
            if (!EmptyUtil.isNullOrNullString(gameInfo.bindTips)) {
                String gameNameStr = "";
                if (!EmptyUtil.isNullOrNullString(gameInfo.gameName)) {
                    gameNameStr = gameInfo.gameName;
                }
                String tipsStr = String.format(getString(R.string.bind_game_qq_tips), gameNameStr);
                SpannableString spannableString = new SpannableString(tipsStr);
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.second_level_text_color)),
                        0, spannableString.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                accountAdapter.setHintText(TextUtils.concat(spannableString, gameInfo.bindTips));
            }
            // Columns equal the item count so all attributes sit on one row; for example, 3
            // attributes give 3 columns.
            if (!EmptyUtil.isEmptyCollection(gameInfo.gameAttrInfo)) {
                gameDetailLayout.setVisibility(View.VISIBLE);
                attrAdapter = new GameAttrAdapter(this, gameInfo.gameAttrInfo);
                attrGridView.setAdapter(attrAdapter);
                attrGridView.setNumColumns(attrAdapter.getCount());
                attrAdapter.notifyDataSetChanged();
            } else {
                gameDetailLayout.setVisibility(View.GONE);
            }
        }

        LiveLog.debug(TAG, String.format(Locale.getDefault(),
                "initData get mGameAppID = %s ,mForbidWeXin = %d", gameAppId, forbidWeXin));
        // Hides the add-account buttons whenever WeChat is forbidden.
        accountAdapter.setAddButtonsHidden(isForbidWeXin());

        // The response maps each game id to an account list and to extension data, and only this
        // game's entries are read. This request and GetAutoGuessConf are subscribed one after the
        // other without waiting, so either callback may run first.
        compositeDisposable.add(new GetBindInfo(gameAppId)
                .execute()
                .subscribe(new Consumer<BindInfoRsp>() {
                    @Override
                    public void accept(BindInfoRsp bindUin) {
                        List<GameAccountInfo> list = bindUin.map.get(gameAppId);
                        LiveLog.info(TAG, "GetBindInfo success list size = " + (list == null ? 0 : list.size()));

                        SGameBindInfoExt gameBindInfoExt = bindUin.extMap.get(gameAppId);
                        // The extension's hide_attrs become the selected attribute ids, or null
                        // when there is no extension. If attrAdapter does not exist yet (no
                        // GameInfo attributes and no auto-guess item so far), these ids are not
                        // applied.
                        if (attrAdapter != null) {
                            attrAdapter.setSelectedIds(gameBindInfoExt == null ? null : gameBindInfoExt.hide_attrs);
                        }

                        // Each non-null entry is filled with the locally stored authorization
                        // time, openId and token found by bindUid and game id, then appended to
                        // accountList. An empty or missing list leaves the adapter untouched.
                        if (list != null && list.size() > 0) {
                            for (GameAccountInfo info : list) {
                                if (info == null) {
                                    continue;
                                }

                                GameBindAccountInfo bindInfo = GameAccountManager.INSTANCE.getGameBindInfoFromDB(info.bindUid, gameAppId);
                                if (bindInfo != null) {
                                    info.bindAuthorizedTime = bindInfo.bindAuthorizedTime;
                                    info.bindOpenId = bindInfo.bindOpenid;
                                    info.bindAccessToken = bindInfo.bindAccessToken;
                                }
                                accountList.add(info);
                                // The entry flagged isUsed becomes both the bound and the clicked
                                // account and is published to GameAccountManager; if several
                                // entries are flagged, the last one wins.
                                if (info.isUsed) {
                                    mClickGameAccountInfo = boundAccountInfo = info;
                                    GameAccountManager.INSTANCE.setSelectGameQQInfo(boundAccountInfo, gameAppId);

                                    LiveLog.warn(TAG, "initData mClickGameAccountInfo ="+mClickGameAccountInfo);
                                }
                            }
                            accountAdapter.setAccounts(accountList);
                        } else {
                            LiveLog.info(TAG, "GetBindInfo no data");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable loginError) {
                        // A failed request only shows a toast; the list stays as initViews left
                        // it.
                        Toast.makeText(getApplicationContext(), "获取账号列表失败！", Toast.LENGTH_SHORT).show();
                        LiveLog.warn(TAG, "GetBindInfo error = " + loginError);
                    }
                }));

        // 获取自动竞猜配置，支持时添加自动竞猜选项
        compositeDisposable.add(new GetAutoGuessConf(gameAppId)
                .execute()
                .subscribe(new Consumer<SGetAutoGuessConfRsp>() {
                    @Override
                    public void accept(SGetAutoGuessConfRsp sAutoConf) {
                        // When auto-guess is supported, an adapter is created if initData did not
                        // make one, and the grid is made visible. The auto-guess item is appended,
                        // setSelectAll mirrors the server's auto_flag, and the column count is
                        // recomputed; for example, 2 attributes plus this item give 3 columns.
                        if (sAutoConf.support_auto_guess) {
                            if (attrAdapter == null) {
                                attrAdapter = new GameAttrAdapter(context);
                                attrGridView.setAdapter(attrAdapter);
                                gameDetailLayout.setVisibility(View.VISIBLE);
                            }

                            GameAttrInfo autoGuessItem = new GameAttrInfo();
                            autoGuessItem.attr_name = "自动竞猜";
                            autoGuessItem.attr_id = autoGuessAttrId;
                            autoGuessItem.attr_icon_url = "res://com.tencent.liveassistant/2131231448";
                            attrAdapter.addAttr(autoGuessItem);
                            attrAdapter.setSelectAll(sAutoConf.auto_flag);
                            attrGridView.setNumColumns(attrAdapter.getCount());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.warn(TAG, "GetAutoGuessConf error = " + throwable);
                    }
                }));
    }

    /**
     * Looks up the views and builds the account list. The adapter starts with the still-empty
     * accountList so the list can render before data arrives, and the close, manage and confirm
     * views route their clicks to onClick.
     */
    private void initViews() {
        qqListView = (RecyclerView) findViewById(R.id.list_qq);
        LinearLayoutManager layoutManager = new LinearLayoutManagerEx(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        layoutManager.setStackFromEnd(false);
        qqListView.setLayoutManager(layoutManager);
        qqListView.setItemAnimator(null);
        qqListView.setHasFixedSize(true);
        accountAdapter = new GameQQListAdapter();
        accountAdapter.setAccounts(accountList);
        accountAdapter.setOnItemActionListener(this);
        qqListView.setAdapter(accountAdapter);

        progressBar = (ProgressBar) findViewById(R.id.progress);

        closeImageView = (ImageView) findViewById(R.id.img_close_qq_list);
        closeImageView.setOnClickListener(this);

        selectChangeView = (TextView) findViewById(R.id.select_change);
        selectChangeView.setOnClickListener(this);

        attrGridView = (GridView) findViewById(R.id.gview);
        gameDetailLayout = (LinearLayout) findViewById(R.id.game_detail);
        changeBindInfoLayout = (LinearLayout) findViewById(R.id.changeBindInfo);
        changeBindInfoLayout.setOnClickListener(this);
    }

    /**
     * Every route through this finish returns boundAccountInfo under "KeyGameBindQQ" with
     * RESULT_OK, which is null when nothing is bound. After a failed ChangeBindInfo the caller
     * therefore receives the previous binding. Paths that call super.finish directly set no
     * result.
     */
    @Override
    public void finish() {
        Intent intent = new Intent();
        intent.putExtra("KeyGameBindQQ", boundAccountInfo);
        setResult(Activity.RESULT_OK, intent);
        super.finish();
    }

    /**
     * 点击确认按钮时调用该方法，开始绑定账号
     */
    public void getQQAccount() {
        // Checks the network first, so no progress bar appears and no request is sent while
        // offline.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            Toast.makeText(LiveAssistantApplication.getInstance(), R.string.non_net_work, Toast.LENGTH_LONG).show();
            return;
        }

        // 没有选择游戏账号要给出提示
        if (mClickGameAccountInfo == null) {
            LiveLog.warn(TAG, "changeBindInfo error: mClickGameAccountInfo == null");
            Toast.makeText(LiveAssistantApplication.getInstance(), "请先选择游戏账号！", Toast.LENGTH_LONG).show();
            return;
        }

        showProgress();
        long toBindUin = 0;
        // The target is chosen by bindType: 0 sends the uin with an empty openId, 1 sends the
        // openId with uin 0, and any other type sends 0 and "". For example, a WeChat-added
        // account (bindType 1 in loginWithWeixin) goes out with toBindUin 0 and its openId.
        if (mClickGameAccountInfo.bindType == 0) {
            toBindUin = mClickGameAccountInfo.bindUin;
        }
        String toOpenId = "";
        if (mClickGameAccountInfo.bindType == 1) {
            toOpenId = mClickGameAccountInfo.bindOpenId;
        }

        // Selected attribute ids are sent only when the grid has an adapter; otherwise null is
        // passed.
        final ChangeBindInfo changeBindInfo =
                new ChangeBindInfo(gameAppId, toBindUin, programId, attrAdapter != null ? attrAdapter.getSelectedIds() : null, toOpenId, mClickGameAccountInfo.bindUid);

        compositeDisposable.add(changeBindInfo
                .execute()
                .subscribe(new Consumer<ChangeBindInfoRsp>() {
                    @Override
                    public void accept(ChangeBindInfoRsp rsp) {
                        LiveLog.info(TAG, "ChangeBindInfo success");
                        hideProgress();

                        // On success the clicked account becomes the bound one, is saved in
                        // GameAccountManager and broadcast as a GameQQEvent, and finish returns it
                        // to the caller.
                        boundAccountInfo = mClickGameAccountInfo;
                        GameAccountManager.INSTANCE.setSelectGameQQInfo(boundAccountInfo, gameAppId);
                        EventBus.getInstance().post(new GameQQEvent(boundAccountInfo));
                        finish();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable loginError) {
                        LiveLog.warn(TAG, "ChangeBindInfo error = " + loginError);
                        hideProgress();
                        // The failure toast appends the WnsException's message in parentheses when
                        // one is present; the activity still finishes.
                        String tips = "绑定失败！";
                        if (loginError instanceof WnsException) {
                            String msg = ((WnsException) loginError).getErrorMsg();
                            if (!EmptyUtil.isNullOrNullString(msg)) {
                                tips = String.format(Locale.getDefault(), "绑定失败！(%s)", msg);
                            }
                        }

                        Toast.makeText(LiveAssistantApplication.getInstance(), tips, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }));

        // SetAutoGuessConf is sent right after ChangeBindInfo is subscribed, without waiting for
        // its result. On success it reports the chosen flag as "1" or "0".
        if (attrAdapter != null) {
            // 只有存在自动竞猜时才进行该操作
            if (attrAdapter.hasAllAttr()) {
                final boolean isGuessSelect = attrAdapter.getSelectAll();
                compositeDisposable.add(new SetAutoGuessConf(gameAppId, isGuessSelect)
                        .execute()
                        .subscribe(new Consumer<SSetAutoGuessConfRsp>() {
                            @Override
                            public void accept(SSetAutoGuessConfRsp sAutoConf) {
                                AssistantReportUtil.reportEvent(new ReportEvent("100060309")
                                        .setParamAt(1, isGuessSelect ? "1" : "0"));
                                LiveLog.info(TAG, "SetAutoGuessConf success, isGuessSelect = " + isGuessSelect);
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                LiveLog.warn(TAG, "SetAutoGuessConf error = " + throwable);
                            }
                        }));
            }
        }

    }

    /**
     * INVISIBLE hides the bar but keeps its layout space, so surrounding views do not shift.
     */
    void hideProgress() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with this request code are handed to the QQ SDK together with qqLoginListener,
        // so a QQ login that returns through an activity result still reaches onComplete, onError
        // or onCancel.
        if (requestCode == 11101) {
            com.tencent.tauth.Tencent.onActivityResultData(requestCode, resultCode, data, qqLoginListener);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_close_qq_list:
                LiveLog.info(TAG, "onClick close activity");
                // Closing uses super.finish, so this path sets no result intent for the caller.
                super.finish();
                break;

            case R.id.select_change:
                // Toggles the adapter between edit modes 0 and 1 and switches the label text and
                // colour to match. notifyDataSetChanged rebinds every row so each one is drawn in
                // the new mode.
                if (accountAdapter.getEditMode() == 0) {
                    accountAdapter.setEditMode(1);
                    selectChangeView.setText("取消");
                    selectChangeView.setTextColor(getResources().getColor(R.color.game_qq_bind_hint));
                } else {
                    accountAdapter.setEditMode(0);
                    selectChangeView.setText("管理");
                    selectChangeView.setTextColor(getResources().getColor(R.color.white_bg_highlight_txt_color));
                }

                accountAdapter.notifyDataSetChanged();
                break;
            case R.id.changeBindInfo:
                // The confirm area starts the bind change for the currently clicked account.
                getQQAccount();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The context is assigned before initData, whose callbacks and later dialogs use it.
        this.context = this;
        setContentView(R.layout.activity_choose_game_qq);
        setTitle(R.string.title_choose_qq);

        // Views come first because initData writes into the adapters and layouts created here.
        initViews();

        initData();
    }

    @Override
    protected void onDestroy() {
        // Clears the pending subscriptions before the activity is torn down, so their callbacks do
        // not touch released views.
        compositeDisposable.clear();
        super.onDestroy();
    }

    void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
    }

    /**
     * Receives QQ SDK login results, either directly from mTencent.login or through
     * onActivityResult. Every failure path shows the same "add failed" toast.
     */
    private com.tencent.tauth.IUiListener qqLoginListener = new com.tencent.tauth.IUiListener() {
        @Override
        public void onError(com.tencent.tauth.UiError error) {
            LiveLog.warn(TAG, "account: addQQ onError");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onComplete(Object obj) {
            LiveLog.info(TAG, "account: addQQ onComplete");
            // A null result or one that is not a JSONObject is ignored with no toast.
            if (obj != null) {
                try {
                    if (obj instanceof JSONObject) {
                        JSONObject jsobj = (JSONObject) obj;
                        String openId = jsobj.getString("openid");
                        String token = jsobj.getString("access_token");
                        // expires_in is relative seconds and is turned into absolute epoch
                        // seconds; for example, 600 at a current time of 1000 s gives 1600.
                        long expires = jsobj.getLong("expires_in");
                        expires += (System.currentTimeMillis() / 1000);
                        // Login type 1 carries the QQ openId and token with an empty auth code.
                        SLoginReq req = new SLoginReq(1, "", openId, token, expires, "YOUR_QQ_APP_ID");
                        new DoLoginEgame(req)
                                .execute()
                                .subscribe(new Consumer<AssistantAccount>() {
                                       @Override
                                       public void accept(AssistantAccount act) {
                                           // If the current app account is a QQ account with the
                                           // same openId, its token is refreshed, its expiry is
                                           // refreshed only when positive, and it is stored again.
                                           // The bind then proceeds either way with bindType 0.
                                           LiveLog.debug(TAG, "account: DoLoginEgame get ticket success uid=" + act.getUid());
                                           Account qAct = AccountUtil.getAccount();
                                           if (qAct instanceof QQAccount) {
                                               QQAccount ac = (QQAccount) qAct;
                                               if (ac.openId.equals(act.openId)) {
                                                   ac.accessToken = act.accessToken;
                                                   if (act.expires > 0) {
                                                       ac.expires = act.expires;
                                                   } else {
                                                       LiveLog.debug(TAG, "account: DoLoginEgame get expires == 0");
                                                   }
                                                   ac.setAccessToken(act.accessToken);
                                                   AccountUtil.setAccount(ac);
                                               }
                                           } else {
                                               LiveLog.warn(TAG, "account: DoLoginEgame QQ maybe error: account =  " + qAct);
                                           }
                                           bindGame(gameAppId, act.openId, act.accessToken, act.expires,
                                                   0, act.getUid(), "YOUR_QQ_APP_ID");
                                       }
                                   },
                                        new Consumer<Throwable>() {
                                            @Override
                                            public void accept(Throwable throwable) {
                                                LiveLog.warn(TAG, throwable, "account: DoLoginEgame qq login error");
                                                Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
                                            }
                                        });
                    }
                } catch (Exception e) {
                    // A missing "openid", "access_token" or "expires_in" key makes the JSON
                    // getters throw, which lands here and shows the failure toast.
                    LiveLog.warn(TAG, "account: addQQ onComplete error e = " + e);
                    Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onCancel() {
            LiveLog.info(TAG, "account: addQQ onCancel");
            Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Starts a QQ login only when the mobile QQ package is installed; otherwise it only shows a
     * toast.
     */
    public void loginWithQQ() {

        // 手Q存在的状态下拉起QQ登陆
        if (PackageUtils.isPackageInstalled(this, "com.tencent.mobileqq")) {
            com.tencent.tauth.Tencent mTencent = com.tencent.tauth.Tencent.createInstance("YOUR_QQ_APP_ID", super.getApplicationContext());
            if (mTencent != null) {
                // The scope "all" is requested, and the outcome reaches qqLoginListener.
                mTencent.login(this, "all", qqLoginListener);
            } else {
                LiveLog.warn(TAG, "login, tencent null");
                Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "QQ未安装", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Requests WeChat authorization with the "snsapi_userinfo" scope, then exchanges the returned
     * code for an account through DoLoginEgame.
     */
    public void loginWithWeixin() {
        WXManager wxManager = WXManager.getInstance(LiveAssistantApplication.getInstance());
        if (wxManager.isWXAppInstalled()) {
            wxManager.sendAuthRequest("snsapi_userinfo", new AuthCallback() {

                @Override
                public void onAuthResult(int errCode, String errMsg, String code) {
                    // errCode 0 is the only success case; any other code shows a toast and logs
                    // the code and message.
                    if (errCode == 0) {
                        // Login type 2 sends only the auth code; openId, token and expiry are left
                        // empty or zero for the server to fill.
                        SLoginReq req = new SLoginReq(2, code, "", "", 0, "YOUR_WX_APP_ID");
                        new DoLoginEgame(req)
                                .execute()
                                .subscribe(new Consumer<AssistantAccount>() {
                                       @Override
                                       public void accept(AssistantAccount act) {
                                           LiveLog.debug(TAG, "weixin get ticket success uid=" + act.getUid());
                                           Account wAct = AccountUtil.getAccount();
                                           // Unlike the QQ path, only the access token is
                                           // refreshed on a matching WeChat account, not the
                                           // expiry. The bind then proceeds with bindType 1.
                                           if (wAct instanceof WXAccount) {
                                               WXAccount ac = (WXAccount) wAct;
                                               if (ac.openId.equals(act.openId)) {
                                                   ac.setAccessToken(act.accessToken);
                                                   AccountUtil.setAccount(ac);
                                               }
                                           } else {
                                               LiveLog.warn(TAG, "DoLoginEgame WX maybe error: account =  " + wAct);
                                           }
                                           bindGame(gameAppId, act.openId, act.accessToken, act.expires,
                                                   1, act.getUid(), "YOUR_WX_APP_ID");
                                       }
                                   }, new Consumer<Throwable>() {
                                       @Override
                                       public void accept(Throwable loginError) {
                                           LiveLog.warn(TAG, loginError, "weixin login error");
                                           Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
                                       }
                                   }
                                );
                    } else {
                        Toast.makeText(getApplicationContext(), "添加失败", Toast.LENGTH_SHORT).show();
                        LiveLog.warn(TAG, "weixin login error errcode=" + errCode + ",errmsg=" + errMsg);
                    }
                }
            });
        } else {
            Toast.makeText(LiveAssistantApplication.getInstance(), "微信未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * type 0 adds a QQ account and any other value adds a WeChat account. The network is checked
     * before any dialog or login starts.
     */
    public void addAccount(final int type) {
        if (!NetworkUtil.isNetworkAvailable(GameAccountChooseActivity.this)) {
            Toast.makeText(getApplicationContext(), "无网络连接", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a programId no prompt is shown and the login starts at once.
        if (TextUtils.isEmpty(programId)) {
            addAccountByType(type);
        } else {
            // 直播暂停了,不弹dialog
            if (LiveService.isPrivacy()) {
                addAccountByType(type);
            } else {
                // Both dialog listeners continue the login. The first also sends
                // "action_pause_live" to LiveService before doing so; the second adds the account
                // without touching the stream.
                DialogUtil.createIntButtonDialog(context,
                        getResources().getString(R.string.gameqq_add_dialog_title),
                        getResources().getString(R.string.gameqq_add_dialog_content),
                        R.string.gameqq_add_dialog_cancel,
                        R.string.gameqq_add_dialog_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                Intent intent = new Intent(context, LiveService.class);
                                intent.setAction("action_pause_live");
                                startService(intent);
                                addAccountByType(type);
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                addAccountByType(type);
                            }
                        }).show();
            }
        }
    }

    public void addAccountByType(int type) {
        // 0 selects QQ, and every other value selects WeChat.
        if (type == 0) {
            loginWithQQ();
        } else {
            loginWithWeixin();
        }
    }

    @Override
    public void onRebindClick(int type) {
        // A rebind request goes through the same network check and pause prompt as a fresh add.
        addAccount(type);
    }

    /**
     * position -1 means the tap was outside the adapter's items and clears the selection. type 1
     * marks an add-button tap, where index is the tapped view id: btn_add_qq adds QQ and any other
     * id adds WeChat. Otherwise the tap is on an account row, which either unbinds that account or
     * makes it the clicked one.
     */
    @Override
    public void onItemClick(View view, int position, int type, int index, boolean isDeleted) {
        // 点击的不是adapter控件时，清除选择
        if (-1 == position){
            mClickGameAccountInfo = null;
        }
        if (1 == type) {
            if (index == R.id.btn_add_qq) {
                addAccount(0);
            } else {
                addAccount(1);
            }
        } else {
            if (isDeleted) {
                GameAccountInfo info = accountList.get(position);
                unBindGame(gameAppId, info);
            } else {
                // Out-of-range positions are ignored, so the previous selection stays in place.
                if (position < 0 || position >= accountList.size()){
                    return;
                }
                mClickGameAccountInfo = accountList.get(position);
            }
        }
    }

    /**
     * Binds a freshly logged-in account to the game and makes it the selected one. Its result only
     * updates local state and the list; it does not call ChangeBindInfo.
     */
    public void bindGame(final String gameAppId, final String openId, final String accessToken, final long expire, final int bindType, final long uid,
                         final String appId) {
        compositeDisposable.add(new BindGame(gameAppId, openId, accessToken, bindType, uid, appId)
                .execute().subscribe(new Consumer<BindGameRsp>() {
                    @Override
                    public void accept(BindGameRsp bindGameRsp) {
                        LiveLog.info(TAG, "bindGame success");
                        // The WNS connect time is stored in both the list entry and the persisted
                        // bind info.
                        long time = SystemTimeUtil.getWnsConnectTime();
                        final GameAccountInfo gameAccountInfo = new GameAccountInfo(bindGameRsp.bindUin, bindGameRsp.nickName, bindType, true,
                                System.currentTimeMillis(), uid, openId, accessToken, time);
                        // The loop runs backwards so a removal never shifts an index not yet
                        // visited. It clears isUsed on every entry and drops any entry that
                        // isSameAccout the new one. For example, [A, B, C] with B matching becomes
                        // [A, C], and then [new, A, C] after the insert below.
                        for (int i = accountList.size() - 1; i >= 0; i--) {
                            GameAccountInfo tempInfo = accountList.get(i);
                            tempInfo.isUsed = false;
                            if (tempInfo.isSameAccout(gameAccountInfo)) {
                                accountList.remove(i);
                            }
                        }
                        gameAccountInfo.isUsed = true;// 强制新添加项为选中状态
                        GameAccountManager.INSTANCE.setBoundUid(uid, gameAppId);
                        // Persists the login's openId, token, expiry and app id for this game, so
                        // later GetBindInfo results can be filled from the local store.
                        GameBindAccountInfo info = new GameBindAccountInfo(bindType, openId, accessToken, expire, time, uid, appId, gameAppId);
                        GameAccountManager.INSTANCE.updateGameBindInfo(info);
                        mClickGameAccountInfo = boundAccountInfo = gameAccountInfo;
                        GameAccountManager.INSTANCE.setSelectGameQQInfo(boundAccountInfo, gameAppId);
                        // The new account is inserted at index 0 as both the bound and the clicked
                        // account, so pressing confirm next applies it.
                        accountList.add(0, gameAccountInfo);
                        accountAdapter.setAccounts(accountList);
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable loginError) {
                        // Four specific WnsException codes get fixed messages. Any other
                        // WnsException uses its server message in parentheses when one is present,
                        // and other errors show the generic message.
                        LiveLog.warn(TAG, "bindGame error = " + loginError);
                        String tips = "绑定失败！";
                        if (loginError instanceof WnsException) {
                            int code = ((WnsException) loginError).getErrorCode();
                            String msg = ((WnsException) loginError).getErrorMsg();
                            switch(code){
                                case 384101:
                                    tips = "绑定失败！(账号已绑定)";
                                    Toast.makeText(LiveAssistantApplication.getInstance(), tips, Toast.LENGTH_SHORT).show();
                                    break;
                                case 384102:
                                    tips = "绑定失败！(获取绑定账号失败)";
                                    Toast.makeText(LiveAssistantApplication.getInstance(), tips, Toast.LENGTH_SHORT).show();
                                    break;
                                case 384103:
                                    tips = "绑定失败！(用户角色不存在)";
                                    Toast.makeText(LiveAssistantApplication.getInstance(), tips, Toast.LENGTH_SHORT).show();
                                    break;
                                case 384104:
                                    tips = "绑定失败！(绑定帐号达到限制)";
                                    Toast.makeText(LiveAssistantApplication.getInstance(), tips, Toast.LENGTH_SHORT).show();
                                    break;
                                default:
                                    if (!EmptyUtil.isNullOrNullString(msg)) {
                                        tips = String.format(Locale.getDefault(), "绑定失败！(%s)", msg);
                                    }
                                    Toast.makeText(LiveAssistantApplication.getInstance(), tips, Toast.LENGTH_SHORT).show();

                            }
                        } else {
                            Toast.makeText(LiveAssistantApplication.getInstance(), tips, Toast.LENGTH_SHORT).show();
                        }
                    }
                }));

    }

    /**
     * Shows progress and asks the server to remove the binding identified by uin, openId and uid.
     * The list is changed only after the server confirms.
     */
    public void unBindGame(String gameAppId, final GameAccountInfo gameAccountInfo) {
        showProgress();
        compositeDisposable.add(new UnBindGame(gameAppId, gameAccountInfo.bindUin, gameAccountInfo.bindOpenId, gameAccountInfo.bindUid)
                .execute().subscribe(new Consumer<UnBindGameRsp>() {
                    @Override
                    public void accept(UnBindGameRsp unBindGameRsp) {
                        LiveLog.info(TAG, "unBindGame success");
                        hideProgress();
                        // Scans from the end and removes only the first entry equal to the deleted
                        // one. It clears the bound account, publishing null to GameAccountManager,
                        // and clears the clicked account when either matches.
                        for (int i = accountList.size() - 1; i >= 0; i--) {
                            GameAccountInfo accountInfo = accountList.get(i);
                            if (accountInfo.equals(gameAccountInfo)) {
                                // check if the account is selected to bind
                                if (boundAccountInfo != null && boundAccountInfo.equals(gameAccountInfo)) {
                                    boundAccountInfo = null;
                                    GameAccountManager.INSTANCE.setSelectGameQQInfo(null, GameAccountChooseActivity.this.gameAppId);
                                }
                                // 被删除的如果被选中了,应该清空了,否则更换绑定取到的会是已删除的
                                if (mClickGameAccountInfo != null && mClickGameAccountInfo.equals(gameAccountInfo)){
                                    mClickGameAccountInfo = null;
                                }
                                accountList.remove(i);
                                break;
                            }
                        }
                        accountAdapter.setAccounts(accountList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        LiveLog.warn(TAG, "unBindGame error = " + throwable);
                        hideProgress();
                        if (throwable instanceof WnsException) {
                            int errorCode = ((WnsException) throwable).getErrorCode();
                            // Code 384106 gets a dedicated message; every other failure shows the
                            // generic delete-failed toast.
                            if (errorCode != 384106) {
                                Toast.makeText(LiveAssistantApplication.getInstance(), "删除失败！", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(LiveAssistantApplication.getInstance(), "删除失败，不能删除主播帐号！", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        } else {
                            Toast.makeText(LiveAssistantApplication.getInstance(), "删除失败！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }));
    }
}
