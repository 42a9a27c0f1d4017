/*
 * Hosts a web page or script bundle inside a title-bar activity, and acts as the web bridge's UI
 * target, toolbar and title bar. Every static open* overload ends in openPageForResult, which
 * fills the account and room placeholders, picks this class or LandBrowserActivity and packs the
 * launch extras. onCreate reads those extras back and lets WebViewBaseBuilder build the content
 * view, then turns the builder's rule flags into window and title-bar settings in a fixed order.
 * Lifecycle calls and activity results are forwarded to the builder, and bridge calls such as
 * setTitleText or addCustomButton are mapped onto titleBarHelper.
 */
package com.tencent.liveassistant.webview;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.activity.TitleBarActivity;
import com.tencent.liveassistant.n.b.d.WeexUrlConfig;
import com.tencent.liveassistant.util.AssistantReportUtil;
import com.tencent.liveassistant.util.DialogUtil;
import com.tencent.liveassistant.util.PackageUtils;
import com.tencent.liveassistant.util.RequestUtil;

import live.push.machine.LiveManager;
import app.media.LiveLog;
import app.live.sdk.push.report.ReportEvent;
import web.bridge.ProxyMarker;
import web.bridge.WebViewUtils;

public class BrowserActivity extends TitleBarActivity implements WebViewUtils.WebUiCommand, WebViewUtils.WebUiTarget, WebViewUtils.DialogHandler,
        WebViewUtils.WebUiToolbar, WebViewUtils.WebUiBusinessProxy {

    private static final String TAG = "Browser";


    /**
     * Resolved once, when the class loads, from the application singleton, so that instance must
     * exist before this class is first used; it seeds backgroundColor.
     */
    private static final int statusBarColor;

    static {
        statusBarColor = LiveAssistantApplication.getInstance().getResources().getColor(R.color.status_bar_bg_color);

    }

    /**
     * Owns the web view and its root layout; it stays null until onCreate assigns it, which is why
     * every forwarding method checks it first.
     */
    private WebViewBaseBuilder presenter;
    private RelativeLayout rootView;
    /**
     * -1 means the builder gave no mode; applyViewVisibility applies only values above zero.
     */
    private int softInputMode = -1;
    /**
     * Bit mask from the builder's getRuleFlags; each bit tested in applyWindowFlags or
     * applyViewVisibility switches one piece of window or title-bar chrome.
     */
    private long flags = 0;
    private boolean isHelperPage = false;
    /**
     * Title bar colour applied in onCreate; bits 4 and 8 reset it to 0 before it is used.
     */
    private int backgroundColor = statusBarColor;
    /**
     * Badge created by addCustomButton when the title bar has no helper image; it is kept so later
     * calls reuse it instead of adding a second view.
     */
    private ImageView badgeImage;

    public static final int REQUEST_CODE = 1001;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the base class first and then to the builder; the null check covers a
        // result that arrives before presenter is assigned.
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle save) {
        // Both base-class checks are switched off before super.onCreate, so the base creation path
        // already sees them disabled.
        mKickoutIfAccountExpired = false;
        mCheckAccountOnCreate = false;
        super.onCreate(save);
        Intent intent = getIntent();
        // The extra is written into the launching intent before that same intent is handed to
        // WebViewBaseBuilder.create below.
        intent.putExtra("window_no_title", true);
        // openPageForResult stores 1 when no script bundle was given and 2 when one was; a missing
        // extra falls back to 1.
        int builderType = getIntent().getIntExtra("builder_type", 1);
        presenter = (WebViewBaseBuilder) WebViewBaseBuilder.create(this, intent, builderType).setFlags(5);
        presenter.setBusinessProxy(this);
        // Flags and input mode are copied from the builder here because applyWindowFlags and
        // applyViewVisibility read the fields, not the builder.
        rootView = presenter.rootLayout;
        flags = presenter.getRuleFlags();
        presenter.setFlags(5);
        softInputMode = presenter.getInputMode();
        // Must run before the colour is set on the next lines, because bits 4 and 8 change
        // backgroundColor and the transparency fields.
        applyWindowFlags();
        setContentView(rootView);

        titleBarHelper.setBackgroundColor2(backgroundColor);
        applyViewVisibility();
        // With the window background removed, only the content view's own drawing is visible.
        getWindow().setBackgroundDrawable(null);
        bindTitleBarListeners();
    }

    private void bindTitleBarListeners() {
        // Only the helper page gets request interception and the right-side helper buttons;
        // openPageForResult sets this extra when the URL equals the web_helper URL.
        isHelperPage = getIntent().getBooleanExtra("webViewIsHelperPage", false);
        if (isHelperPage) {
            presenter.setInterceptEnabled(true);

            titleBarHelper.setRightHelperClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Feedback opens the feed_back URL in a new BrowserActivity; the other button
                    // needs the package named below to be installed, otherwise only a toast is
                    // shown.
                    switch (v.getId()) {
                        case R.id.title_bar_right_feedback:
                            openUrl(BrowserActivity.this, WebViewHelper.getInstance().getUrl("feed_back"));
                            break;
                        case R.id.title_bar_right_qq:
                            if (PackageUtils.isPackageInstalled(BrowserActivity.this, "com.tencent.mobileqq")) {
                                DialogUtil.createTextButtonDialog(BrowserActivity.this, "请先添加QQ号联系人工客服", "100000001", "取消", "添加客服QQ", new
                                        DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                // The confirm button reports the event before it
                                                // dismisses the dialog and opens the contact URI
                                                // through AppUtil.openUri; the other button only
                                                // dismisses.
                                                AssistantReportUtil.reportEvent(new ReportEvent("312041020019"));
                                                dialog.dismiss();
                                                app.util.AppUtil.openUri(
                                                        BrowserActivity.this,
                                                        "mqqapi://card/show_pslcard?src_type=app&version=1&uin=100000001&source=qrcode");
                                            }
                                        }, new DialogInterface.OnClickListener() {

                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }).show();
                            } else {
                                Toast.makeText(LiveAssistantApplication.getInstance(), "请先安装QQ", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            });

        }

    }

    private void applyViewVisibility() {
        // Bit 1 hides the left title button, and bit 0x10 hides the whole title bar layout; for
        // example, flags 0x11 hides both.
        if ((flags & 1L) != 0) {
            if (titleBarHelper != null) {
                if (titleBarHelper.getLeftButton() != null) {
                    titleBarHelper.getLeftButton().setVisibility(View.GONE);
                }
            }
        }
        if ((flags & 0x10L) != 0) {
            if (titleBarHelper != null) {
                if (titleBarHelper.getContentRoot() != null) {
                    titleBarHelper.getRootLayout().setVisibility(View.GONE);
                }
            }
        }
        // softInputMode stays -1 unless the builder supplied a positive mode, so the window keeps
        // its default otherwise.
        if (softInputMode > 0) {
            getWindow().setSoftInputMode(softInputMode);
        }
    }


    // Applies the builder's rule flags to the status bar, title bar and orientation.
    private void applyWindowFlags() {
        // Bit 4 makes both the status bar and the title bar transparent with a white tint and
        // clears backgroundColor, while bit 8 makes only the title bar transparent; for example,
        // flags 0x24 gives transparent bars and also forces landscape through bit 0x20.
        if ((flags & 4L) != 0) {
            statusBarTrans = true;
            titleBarTrans = true;
            tintViewColor = 0xffffff;
            backgroundColor = 0;
        }
        if ((flags & 8L) != 0) {
            titleBarTrans = true;
            backgroundColor = 0;
        }
        if ((flags & 0x20L) != 0) {
            // Landscape is requested only when the current request differs, so an activity already
            // in landscape is left alone.
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }
        // Bit 0x4000 asks the builder to hide its dialog straight away during creation.
        if ((flags & 0x4000L) != 0) {
            presenter.hideDialog();
        }
    }


    /**
     * Opens a portrait URL page with empty titles; the click time of 0 becomes the current time in
     * openPageForResult.
     */
    public static void openUrl(Context context, String url) {
        openUrlInMode(context, url, false);


    }

    public static void openUrlInMode(Context context, String url, boolean isLandscape) {
        openPage(context, url, "", "", 0, isLandscape, "");

    }

    /**
     * A clicktime of 0 means now: openPageForResult then stores the current wall-clock time
     * instead.
     */
    public static void openUrlWithTitles(Context context, String url, String leftText, String otherText, long clicktime) {
        openPage(context, url, leftText, otherText, clicktime, false, "");
    }

    // load js bundle
    public static void openBundle(Context context, String jsBundle) {
        openBundleInMode(context, jsBundle, false);

    }

    public static void openBundleInMode(Context context, String jsBundle, boolean isLandscape) {
        openPage(context, "", "", "", 0, isLandscape, jsBundle);

    }

    public static void openBundleWithTitles(Context context, String jsBundle, String leftText, String otherText, long clicktime) {
        openPage(context, "", leftText, otherText, clicktime, false, jsBundle);


    }

    public static void openConfig(Context context, WeexUrlConfig weexConfig) {
        openConfigInMode(context, weexConfig, false);
    }

    public static void openConfigInMode(Context context, WeexUrlConfig weexConfig, boolean isLandscape) {
        // A null config is only logged. An enabled config loads backupUrl as a bundle, and any
        // other config loads its url as a page.
        if (weexConfig != null) {
            if (weexConfig.enabled) {
                openBundleInMode(context, weexConfig.backupUrl, isLandscape);
            } else {
                openUrlInMode(context, weexConfig.url, isLandscape);
            }
        } else {
            LiveLog.warn(TAG, "startWeex weexConfig == null");
        }
    }

    public static void openPage(Context context, String url, String leftText, String otherText, long clicktime, boolean isLandscape, String jsBundle) {
        // Starts the page without waiting for a result; the requestCode of 0 is ignored because
        // forResult is false.
        openPageForResult(context, url, leftText, otherText, clicktime, isLandscape, jsBundle, false, 0);
    }


    public static void openPageForResult(Context context, String url, String leftText, String otherText, long clicktime, boolean isLandscape,
                                         String jsBundle, boolean forResult, int requestCode) {
        // Landscape requests start LandBrowserActivity, which inherits all of this behaviour as a
        // separate activity class.
        Intent intent = new Intent(context, isLandscape ? LandBrowserActivity.class : BrowserActivity.class);
        LiveManager liveManager = LiveManager.getInstance();
        String roomId = liveManager.getRoomId();
        if (!TextUtils.isEmpty(url)) {
            // Placeholders are filled from the account and the live room; for example,
            // "page?a={aid}&p={pid}" with uid 42 and room "r1" becomes "page?a=42&p=r1". The
            // bundle path below is filled the same way.
            url = url.replace("{aid}", "" + AccountUtil.getUid()).replace("{pid}", roomId);
        }
        intent.putExtra("url", url);
        // The comparison uses the substituted url, so a helper URL that itself contains
        // placeholders will not match.
        boolean helperPage = url.equals(WebViewHelper.getInstance().getUrl("web_helper"));
        intent.putExtra("webViewIsHelperPage", helperPage);
        intent.putExtra("webview_show_loading", true);
        intent.putExtra("webview_left_name", leftText);
        intent.putExtra("webview_title", otherText);
        // pageClickTime is always the uptime at launch, while webPageClickTime below is the
        // caller's wall-clock click time, or now when none is given.
        intent.putExtra("pageClickTime", SystemClock.uptimeMillis());
        int builderType = 1;
        if (!TextUtils.isEmpty(jsBundle)) {
            jsBundle = jsBundle.replace("{aid}", "" + AccountUtil.getUid()).replace("{pid}", roomId);
            // A non-empty bundle switches to builder type 2; the url extra is still stored as
            // given.
            builderType = 2;
            intent.putExtra("js_bundle", jsBundle);
        }
        intent.putExtra("builder_type", builderType);
        if (clicktime != 0) {
            intent.putExtra("webPageClickTime", clicktime);
        } else {
            intent.putExtra("webPageClickTime", System.currentTimeMillis());
        }
        // Cookies are looked up by the bundle when there is one and by the URL otherwise; helper
        // pages get RequestUtil's cookie map instead.
        String finalUrl = jsBundle;
        if (TextUtils.isEmpty(finalUrl)) {
            finalUrl = url;
        }
        if (helperPage) {
            intent.putExtra("webview_cookies", RequestUtil.buildCookieMap());
        } else {
            intent.putExtra("webview_cookies", new WebViewCookieProvider().getMap(finalUrl));
        }
        // A result is requested only when the context is an Activity; from any other context the
        // page starts normally and requestCode is dropped.
        if (forResult && (context instanceof Activity)) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Lifecycle calls reach the builder after the base class has handled them, and are skipped
        // while presenter is still unassigned.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (presenter != null) {
            presenter.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (presenter != null) {
            presenter.onStart();
        }
    }

    @Override
    public WebViewUtils.WebUiToolbar getToolbar() {
        // The activity itself serves as the toolbar, so toolbar calls from the bridge land in the
        // methods of this class.
        return this;
    }

    @Override
    public void showDialog(boolean show, String text) {

    }


    @Override
    public void addMenuItem(String title, String icon, Boolean disable) {

    }

    @Override
    public void setToolbarVisible(boolean visible) {

    }

    @Override
    public void setTitleText(String title) {
        if (titleBarHelper != null && presenter != null) {
            // Ignore titles that are only the page URL or a domain name.
            String baseurl = presenter.getWebView().getUrl();
            // When the web view has no URL yet, the filter is skipped and any title is shown.
            if (!TextUtils.isEmpty(baseurl)) {
                if (TextUtils.equals(baseurl, title)) {
                    return;
                }
                if (TextUtils.equals(baseurl, "http://" + title)) {
                    return;
                }
                // The test is a substring match anywhere in the title, so a title such as
                // "Shop.com deals" is dropped as well.
                String[] urls = {".com", ".cn", ".net"};
                for (String url : urls) {
                    if (title.contains(url)) {
                        return;
                    }
                }
            }
            titleBarHelper.setCenterText(title);
        }
    }

    @Override
    public void setBackgroundColor(int color) {

        if (titleBarHelper != null) {
            titleBarHelper.setBackgroundColor2(color);
        }

    }

    @Override
    public void setTitleColor(int color) {
        if (titleBarHelper != null) {
            titleBarHelper.setTextColor(color);
        }
    }

    @Override
    public void setTitleGravity(int gravity) {

    }

    @Override
    public void setTitleHeight(int height) {
        setTitleBarHeight(height);
    }

    @Override
    public void addButton(String title, View.OnClickListener listener) {
        if (titleBarHelper != null) {
            // A non-empty title becomes the left sub-text, and the listener goes on both the left
            // button and that text; an empty title keeps only the button listener and hides the
            // sub-text.
            if (!TextUtils.isEmpty(title)) {
                titleBarHelper.setLeftSubText(title);
                titleBarHelper.setLeftClickListener(listener);
                titleBarHelper.setLeftSubClickListener(listener);
            } else {
                titleBarHelper.setLeftClickListener(listener);
                titleBarHelper.setLeftSubVisible(false);
            }
        }
    }

    @Override
    public void addCustomButton(String icon, String text, String nameJSfun, Boolean disabled, int position, int Visibility, View.OnClickListener listener) {
        if(titleBarHelper == null){
            return ;
        }
        // Text takes priority over the image: the right text is shown and the image hidden, and an
        // existing right click listener is kept when listener is null.
        if (!TextUtils.isEmpty(text)) {
            titleBarHelper.setRightText(text);
            if (listener != null) {
                titleBarHelper.setRightClickListener(listener);
            }
            titleBarHelper.getRightText().setVisibility(View.VISIBLE);
            titleBarHelper.getRightImage().setVisibility(View.GONE);
        } else {
            titleBarHelper.getRightText().setVisibility(View.GONE);
            titleBarHelper.getRightImage().setVisibility(View.VISIBLE);
            // The title bar's own helper image is preferred; badgeImage is the view an earlier
            // call created.
            ImageView helperImage = titleBarHelper.getHelperImage();
            if (helperImage == null) {
                helperImage = badgeImage;
            }
            // A value of 0 hides any badge. A non-zero value first creates the badge if none
            // exists, aligned to the top-right corner of ivTitleBtnRightImage.
            if (Visibility != 0) {
                // badge drawn over the right title button
                if (helperImage == null) {
                    helperImage = new ImageView(this);
                    RelativeLayout containerBtnRight = titleBarHelper.getRightContainer();
                    if(containerBtnRight != null){
                        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                        lp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.ivTitleBtnRightImage);
                        lp.addRule(RelativeLayout.ALIGN_TOP, R.id.ivTitleBtnRightImage);
                        lp.setMargins(0, 0, 0, 0);
                        helperImage.setLayoutParams(lp);
                        containerBtnRight.addView(helperImage);
                        badgeImage = helperImage;
                    }
                }
                helperImage.setVisibility(View.VISIBLE);
                // Only the value 6 keeps the badge shown, with the upload-error drawable; any
                // other non-zero value hides it again. For example, 6 shows it and 3 hides it.
                if (Visibility != 6) {
                    helperImage.setVisibility(View.GONE);
                } else {
                    helperImage.setImageResource(R.drawable.qb_troop_bar_upload_error);
                }
            } else if (helperImage != null) {
                helperImage.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setIconRes(int res) {

    }


    @Override
    public TextView getTitleView() {
        return null;
    }

    @Override
    public void setBackButtonVisible(boolean visible) {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setScrollable(boolean canScroll) {

    }


    @Override
    public WebViewUtils.WebUiCommand getTitleBar() {
        // Returns the same object, so the bridge's title-bar commands go through this class's
        // WebUiCommand methods.
        return this;
    }

    @Override
    public ImageView getLogoView() {
        return null;
    }

    @Override
    public ProxyMarker getOptionalHandler() {
        return null;
    }


    @Override
    public void closePage(String message) {
        finish();
    }

    @Override
    public void hideDialog() {
        // Dialog calls are forwarded to the builder that owns the dialog, and are skipped before
        // presenter is assigned.
        if (presenter != null) {
            presenter.hideDialog();
        }
    }

    @Override
    public void cancelDialog() {
        if (presenter != null) {
            presenter.cancelDialog();
        }
    }

    @Override
    public void hideTitleBar() {
        if (titleBarHelper != null) {
            titleBarHelper.clearTextColors();
        }
    }


    @Override
    public void refresh() {

    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void dispatchEvent(int action, Object event, String msg) {
    }
}
