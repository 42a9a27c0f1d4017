/*
 * Translucent overlay activity that shows a web page or script bundle in a panel docked to the
 * bottom, over a transparent or coloured backdrop. Every static open* overload ends in
 * openPageFull, which fills the placeholders and passes the close-button, colour and size choices
 * as extras. onCreate reads these back, calls the prepareIntentExtras hook, and lets
 * WebViewBaseBuilder build the web root. It then wraps that root in its own layout and adds either
 * a close button or a tap-to-close mask. The layout hooks are overridden for landscape, and
 * lifecycle and dialog calls are forwarded to the builder.
 */
package com.tencent.liveassistant.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.account.AccountUtil;
import com.tencent.liveassistant.activity.BaseActivity;
import com.tencent.liveassistant.n.b.d.WeexUrlConfig;

import live.push.machine.LiveManager;
import web.bridge.WebViewUtils;

public class TransBrowserActivity extends BaseActivity implements WebViewUtils.WebUiTarget, WebViewUtils.DialogHandler {
    protected WebViewBaseBuilder presenter;
    /**
     * Outer layout that holds the web root plus either the close button or the dismiss mask.
     */
    protected RelativeLayout rootLayout;
    /**
     * -1 selects the default dimension in createLayoutParams; onCreate sets it from the
     * webview_content_size extra before calling prepareIntentExtras.
     */
    protected int contentSize = -1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (presenter != null) {
            presenter.handleActivityResult(requestCode, resultCode, data);
        }
    }


    public static void openConfig(Context context, WeexUrlConfig weexConfig) {
        openConfigInMode(context, weexConfig, false);
    }

    public static void openConfigInMode(Context context, WeexUrlConfig weexConfig, boolean isLandscape) {
        // Uses the defaults: close button shown, default backdrop colour and default panel size.
        openConfigFull(context, weexConfig, isLandscape, true, -1, -1);
    }

    public static void openConfigFull(Context context, WeexUrlConfig weexConfig, boolean isLandscape, boolean showCloseBtn, int backgroundColor, int contentSize) {
        // A null config opens nothing. An enabled config loads backupUrl as a bundle, and any
        // other config loads its url as a page.
        if (weexConfig != null) {
            if (weexConfig.enabled) {
                openBundleFull(context, weexConfig.backupUrl, isLandscape, showCloseBtn, backgroundColor, contentSize);
            } else {
                openUrlFull(context, weexConfig.url, isLandscape, showCloseBtn, backgroundColor, contentSize);
            }
        }
    }

    public static void openConfigAt(Context context, WeexUrlConfig weexConfig, boolean showCloseBtn, int backgroundColor) {
        openConfigFull(context, weexConfig, false, showCloseBtn, backgroundColor, -1);
    }

    public static void openConfigOptions(Context context, WeexUrlConfig weexConfig, boolean isLandscape, boolean showCloseBtn, int backgroundColor) {
        openConfigFull(context, weexConfig, isLandscape, showCloseBtn, backgroundColor, -1);
    }

    public static void openUrl(Context context, String url) {
        openUrlWithTitles(context, url, "", "", 0);
    }

    public static void openUrlInMode(Context context, String url, boolean isLandscape) {
        openPage(context, url, "", "", 0, isLandscape, "");
    }

    public static void openUrlOptions(Context context, String url, boolean isLandscape, boolean showCloseBtn, int backgroundColor) {
        openPageFull(context, url, "", "", 0, isLandscape, "", showCloseBtn, backgroundColor, -1);
    }

    public static void openUrlFull(Context context, String url, boolean isLandscape, boolean showCloseBtn, int backgroundColor, int contentSize) {
        openPageFull(context, url, "", "", 0, isLandscape, "", showCloseBtn, backgroundColor, contentSize);
    }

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

    public static void openBundleOptions(Context context, String jsBundle, boolean isLandscape, boolean showCloseBtn, int backgroundColor) {
        openPageOptions(context, "", "", "", 0, isLandscape, jsBundle, showCloseBtn, backgroundColor);
    }

    public static void openBundleFull(Context context, String jsBundle, boolean isLandscape, boolean showCloseBtn, int backgroundColor, int contentSize) {
        openPageFull(context, "", "", "", 0, isLandscape, jsBundle, showCloseBtn, backgroundColor, contentSize);
    }

    public static void openBundleWithTitles(Context context, String jsBundle, String leftText, String otherText, long clicktime) {
        openPage(context, "", leftText, otherText, clicktime, false, jsBundle);

    }

    public static void openPage(Context context, String url, String leftText, String otherText, long clicktime, boolean isLandscape, String jsBundle) {
        // Defaults to a visible close button and the default backdrop colour.
        openPageOptions(context, url, leftText, otherText, clicktime, isLandscape, jsBundle, true, -1);
    }

    public static void openPageOptions(Context context, String url, String leftText, String otherText, long clicktime, boolean isLandscape,
                                       String jsBundle, boolean showCloseBtn, int backgroundColor) {
        openPageFull(context, url, leftText, otherText, clicktime, isLandscape, jsBundle, showCloseBtn, backgroundColor, -1);
    }

    public static void openPageFull(Context context, String url, String leftText, String otherText, long clicktime, boolean isLandscape,
                                    String jsBundle, boolean showCloseBtn, int backgroundColor, int contentSize) {
        // Landscape requests start LandTransBrowserActivity, which docks the panel on the right.
        Intent intent = new Intent(context, isLandscape ? LandTransBrowserActivity.class : TransBrowserActivity.class);
        LiveManager liveManager = LiveManager.getInstance();
        String roomId = liveManager.getRoomId();
        if (!TextUtils.isEmpty(url)) {
            // Unlike BrowserActivity, {uid} is filled as well, and both {aid} and {uid} take the
            // account uid; for example, "a={aid}&u={uid}" with uid 42 becomes "a=42&u=42".
            url = url.replace("{aid}", "" + AccountUtil.getUid()).replace("{uid}", "" + AccountUtil.getUid()).replace("{pid}", roomId);
        }
        intent.putExtra("url", url);
        intent.putExtra("webview_show_loading", true);
        intent.putExtra("webview_left_name", leftText);
        intent.putExtra("webview_title", otherText);
        intent.putExtra("pageClickTime", SystemClock.uptimeMillis());
        int builderType = 1;
        if (!TextUtils.isEmpty(jsBundle)) {
            jsBundle = jsBundle.replace("{aid}", "" + AccountUtil.getUid()).replace("{uid}", "" + AccountUtil.getUid()).replace("{pid}", roomId);
            builderType = 2;
            intent.putExtra("js_bundle", jsBundle);
        }
        intent.putExtra("builder_type", builderType);
        if (clicktime != 0) {
            intent.putExtra("webPageClickTime", clicktime);
        } else {
            intent.putExtra("webPageClickTime", System.currentTimeMillis());
        }
        // These three choices travel as extras that onCreate reads back; -1 means the default for
        // both colour and size.
        intent.putExtra("webview_close_view", showCloseBtn);
        intent.putExtra("webview_back_color", backgroundColor);
        intent.putExtra("webview_content_size", contentSize);
        // Always a plain start, so no result comes back to the caller and no cookie map is
        // attached.
        context.startActivity(intent);
    }

    public void addCloseButton() {
        // Placed at the bottom-right with a bottom margin equal to the default panel height, so it
        // sits just above a default-size panel. Padding from the dimens moves the icon away from
        // the corner.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.live_dialog_height);
        ImageView view = new ImageView(this);
        view.setImageResource(R.drawable.trans_browser_close);
        view.setPadding(0, 0, getResources().getDimensionPixelSize(R.dimen.live_dialog_close_right_margin), getResources().getDimensionPixelSize(R
                .dimen.live_dialog_close_bottom_margin));
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeActivity();
            }
        });
        rootLayout.addView(view, params);
    }

    protected void getQQAccount() {
        // Adds a transparent view that fills the space above the web_root panel, and tapping it
        // finishes the activity; onCreate calls this only when no close button was requested.
        View mask = new View(this);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.ABOVE, presenter.rootLayout.getId());
        mask.setBackgroundResource(R.color.trans);
        mask.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        rootLayout.addView(mask, params);
    }

    @Override
    public void onCreate(Bundle save) {
        // Both base-class checks are cleared before super.onCreate, in the same way as in
        // BrowserActivity.
        mKickoutIfAccountExpired = false;
        mCheckAccountOnCreate = false;
        super.onCreate(save);
        Intent intent = getIntent();
        intent.putExtra("window_no_title", true);
        // Must be read before prepareIntentExtras, because the landscape override of that hook
        // uses contentSize.
        contentSize = intent.getIntExtra("webview_content_size", -1);
        prepareIntentExtras();
        boolean showCloseBtn = intent.getBooleanExtra("webview_close_view", false);
        int backgroundColor = intent.getIntExtra("webview_back_color", -1);
        int builderType = getIntent().getIntExtra("builder_type", 1);
        presenter = (WebViewBaseBuilder) WebViewBaseBuilder.create(this, intent, builderType).setFlags(5);
        rootLayout = new RelativeLayout(this);
        // A translucent status bar, together with fitsSystemWindows set to false, lets the
        // backdrop extend behind the status bar.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        rootLayout.setFitsSystemWindows(false);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // -1, which as an ARGB int is also opaque white, selects the transparent colour resource;
        // any other value is used as given.
        if (backgroundColor == -1) {
            rootLayout.setBackgroundColor(getResources().getColor(R.color.trans));
        } else {
            rootLayout.setBackgroundColor(backgroundColor);
        }
        // The id is set before the child is added and before getQQAccount runs, because the ABOVE
        // and LEFT_OF rules there refer to it.
        presenter.rootLayout.setId(R.id.web_root);
        rootLayout.addView(presenter.rootLayout, createLayoutParams());
        if (showCloseBtn) {
            addCloseButton();
        } else {
            getQQAccount();
        }
        setContentView(rootLayout);
    }

    protected RelativeLayout.LayoutParams createLayoutParams() {
        // Portrait default: full width, a height of contentSize or live_dialog_height, docked to
        // the bottom.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, contentSize == -1
                ? getResources().getDimensionPixelSize(R.dimen.live_dialog_height) : contentSize);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        return params;
    }

    public void closeActivity() {
        // Target of the close buttons in this class and in the landscape subclass.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwarded to the builder after the base class has handled the call, and skipped while
        // presenter is still unassigned.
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

    /**
     * Hook called in onCreate after contentSize is read and before the builder is created; the
     * landscape subclass overrides it to add weex_width.
     */
    protected void prepareIntentExtras() {
    }

    @Override
    public boolean isVisible() {
        return false;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setScrollable(boolean canScroll) {
    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void showDialog(boolean show, String args) {

    }

    @Override
    public void dispatchEvent(int action, Object event, String msg) {
    }

    @Override
    public void hideDialog() {
        // Dialog calls are forwarded to the builder that owns the dialog.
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
}
