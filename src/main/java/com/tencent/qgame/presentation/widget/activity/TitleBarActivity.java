/*
 * Extends the base activity so that each content view is wrapped by an ImmersiveTitleBar delegate,
 * and the delegate's root becomes the real content. Status-bar and title-bar transparency and a
 * tint colour come from the launching intent. Each content-setting method builds a new delegate
 * from buildExtras, installs its root through the base setContentView(View) and then refreshes its
 * tint. The title variants set delegateAttached; the no-title variants leave it false. The
 * title-bar getters and setters each forward to one delegate method whose name often differs from
 * the wrapper's, so the delegate call shows which element a wrapper changes.
 */
package com.tencent.qgame.presentation.widget.activity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.qgame.presentation.widget.immersive.ImmersiveTitleBar;

import app.util.Checks;

/**
 * Wraps every content view in a ImmersiveTitleBar root. Title-bar accessors do nothing or return null
 * unless the delegate was attached by a title variant.
 */
@SuppressLint("ActivityRouterAnnotationDetector")
public class TitleBarActivity extends BaseActivity implements ImmersiveTitleBar.BackPressListener {

    /**
     * Replaced by a new instance on every content-setting call and null until the first one;
     * getTitleBarDelegate and setContentContainer use it without checking delegateAttached.
     */
    protected ImmersiveTitleBar titleBarDelegate;
    /**
     * This and the next two fields are defaults; buildExtras overwrites them from intent extras of
     * the same key when present.
     */
    protected boolean statusBarTrans = false;
    protected boolean titleBarTrans = false;
    protected int tintColor = 16777215;
    /**
     * True only after a title variant installed the current delegate. onCreate resets it, and the
     * no-title variants set it false even though a delegate exists.
     */
    private boolean delegateAttached;

    /**
     * Refreshes the three fields from the intent, using their current values as defaults, then
     * packs them with the title_bar flag into a new Bundle for the delegate. For example, an
     * intent carrying only status_trans=true sets statusBarTrans true and leaves titleBarTrans and
     * tintColor as they were.
     */
    private Bundle buildExtras(boolean withTitleBar) {
        statusBarTrans = getIntent().getBooleanExtra("status_trans", statusBarTrans);
        titleBarTrans = getIntent().getBooleanExtra("title_trans", titleBarTrans);
        tintColor = getIntent().getIntExtra("tint_view_color", tintColor);

        Bundle extras = new Bundle();
        extras.putBoolean("status_trans", statusBarTrans);
        extras.putBoolean("title_trans", titleBarTrans);
        extras.putInt("tint_view_color", tintColor);
        extras.putBoolean("title_bar", withTitleBar);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after the base onCreate, so a fresh activity has no attached title bar until a
        // content-setting call.
        delegateAttached = false;
    }

    @Override
    public void setContentView(int layoutResID) {
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        titleBarDelegate = new ImmersiveTitleBar(this, contentView, buildExtras(true));
        delegateAttached = true;
        // super resolves to the base setContentView(View), which skips null, so the wrapper root
        // is installed in place of the bare layout.
        super.setContentView(titleBarDelegate.getTitleBarRoot());
        titleBarDelegate.refreshTint();
        // Only this layout-resource variant registers the activity as the delegate's back-press
        // listener; the view-based variants do not.
        titleBarDelegate.setBackPressListener(this);
    }

    @Override
    public void setContentView(View layoutView) {
        Checks.checkNotNull(layoutView);
        titleBarDelegate = new ImmersiveTitleBar(this, layoutView, buildExtras(true));
        delegateAttached = true;
        super.setContentView(titleBarDelegate.getTitleBarRoot());
        titleBarDelegate.refreshTint();
    }

    // The layout params are not applied; the view is wrapped by the title bar instead.
    @Override
    public void setContentView(View layoutView, ViewGroup.LayoutParams params) {
        Checks.checkNotNull(layoutView);
        titleBarDelegate = new ImmersiveTitleBar(this, layoutView, buildExtras(true));
        delegateAttached = true;
        super.setContentView(titleBarDelegate.getTitleBarRoot());
        titleBarDelegate.refreshTint();
    }

    /**
     * The paddings are passed through to ImmersiveTitleBar with the view.
     */
    public void setCustomTitleBarContentView(View layoutView, int paddingLeft, int paddingTop, int padingRight) {
        Checks.checkNotNull(layoutView);
        titleBarDelegate = new ImmersiveTitleBar(this, layoutView, paddingLeft, paddingTop, padingRight, buildExtras(true));
        delegateAttached = true;
        super.setContentView(titleBarDelegate.getTitleBarRoot());
        titleBarDelegate.refreshTint();
    }

    public void setContentViewNoTitle(View layoutView) {
        Checks.checkNotNull(layoutView);
        // The extras carry title_bar=false and delegateAttached stays false, so every guarded
        // title accessor does nothing or returns null for this layout.
        titleBarDelegate = new ImmersiveTitleBar(this, layoutView, buildExtras(false));
        delegateAttached = false;
        super.setContentView(titleBarDelegate.getTitleBarRoot());
        titleBarDelegate.refreshTint();
    }

    public void setContentViewNoTitleRes(int layoutResID) {
        View contentView = LayoutInflater.from(this).inflate(layoutResID, null);
        titleBarDelegate = new ImmersiveTitleBar(this, contentView, buildExtras(false));
        delegateAttached = false;
        super.setContentView(titleBarDelegate.getTitleBarRoot());
        titleBarDelegate.refreshTint();
    }

    public void setTitleBarContentView(View layoutView, boolean fitsSystemWindows) {
        Checks.checkNotNull(layoutView);
        // fitsSystemWindows goes to the delegate as the title_bar extra, and delegateAttached
        // becomes true whatever its value.
        titleBarDelegate = new ImmersiveTitleBar(this, layoutView, buildExtras(fitsSystemWindows));
        delegateAttached = true;
        super.setContentView(titleBarDelegate.getTitleBarRoot());
        titleBarDelegate.refreshTint();
    }

    @Override
    public void setTitle(CharSequence title) {
        if (delegateAttached) {
            titleBarDelegate.setTitleText(title);
        }
    }

    public CharSequence getTitleText() {
        if (delegateAttached) {
            return titleBarDelegate.getTitleText();
        }
        return null;
    }

    public TextView getTitleTextView() {
        if (delegateAttached) {
            return titleBarDelegate.getTitleTextView();
        }
        return null;
    }

    /**
     * Sets the delegate's right text and its colour through setRightTextAndColor.
     */
    public void setTitleWithStyle(String title, int color) {
        if (delegateAttached) {
            titleBarDelegate.setRightTextAndColor(title, color);
        }
    }

    /**
     * The listener goes to the delegate's setRightClickListener.
     */
    public void setTitleClickListener(View.OnClickListener clickListener) {
        if (delegateAttached) {
            titleBarDelegate.setRightClickListener(clickListener);
        }
    }

    /**
     * Toggles the delegate's right text through setRightTextVisible.
     */
    public void setTitleVisible(boolean visible) {
        if (delegateAttached) {
            titleBarDelegate.setRightTextVisible(visible);
        }
    }

    /**
     * Passes the id to the delegate's setRightImageRes, so it sets the right image.
     */
    public void setLeftIconResource(int resId) {
        if (delegateAttached) {
            titleBarDelegate.setRightImageRes(resId);
        }
    }

    /**
     * The argument is handed to the delegate's setTitleBarBackgroundColor.
     */
    public void setRightIconResource(int resid) {
        if (delegateAttached) {
            titleBarDelegate.setTitleBarBackgroundColor(resid);
        }
    }

    /**
     * Both values go to the delegate's setTitleImageLayout in the same order.
     */
    public void setTitleBarColors(int titleColor, int backgroundColor) {
        if (delegateAttached) {
            titleBarDelegate.setTitleImageLayout(titleColor, backgroundColor);
        }
    }

    /**
     * Applies the drawable through the delegate's setLeftBackground.
     */
    public void setTitleBarBackground(Drawable backgroundDrawable) {
        if (delegateAttached) {
            titleBarDelegate.setLeftBackground(backgroundDrawable);
        }
    }

    public void setBackClickListener(View.OnClickListener clickListener) {
        if (delegateAttached) {
            titleBarDelegate.setLeftClickListener(clickListener);
        }
    }

    /**
     * Returns the delegate's trailing image view.
     */
    public ImageView getLeftIcon() {
        if (delegateAttached) {
            return titleBarDelegate.getTrailingImage();
        }
        return null;
    }

    public CharSequence getRightText() {
        if (delegateAttached) {
            return titleBarDelegate.getRightText();
        }
        return null;
    }

    public ImageView getRightIcon() {
        if (delegateAttached) {
            return titleBarDelegate.getRightImage();
        }
        return null;
    }

    public TextView getLeftTextView() {
        if (delegateAttached) {
            return titleBarDelegate.getLeftTextView();
        }
        return null;
    }

    /**
     * Returns null after a no-title variant, even though that delegate's root is the installed
     * content.
     */
    public View getTitleBarRoot() {
        if (delegateAttached) {
            return titleBarDelegate.getTitleBarRoot();
        }
        return null;
    }

    /**
     * Writes the text into the delegate through setRightTextContent.
     */
    public void setSubtitle(CharSequence subtitle) {
        if (delegateAttached) {
            titleBarDelegate.setRightTextContent(subtitle);
        }
    }

    public void setCenterText(CharSequence text) {
        if (delegateAttached) {
            titleBarDelegate.setCenterText(text);
        }
    }

    /**
     * Sets the delegate's right image drawable.
     */
    public void setLeftIcon(Drawable drawable) {
        if (delegateAttached) {
            titleBarDelegate.setRightImageDrawable(drawable);
        }
    }

    /**
     * Sets the delegate's title image from the resource id.
     */
    public void setSubtitleResource(int resid) {
        if (delegateAttached) {
            titleBarDelegate.setTitleImageResource(resid);
        }
    }

    /**
     * The flag goes to the delegate's setLeftVisible.
     */
    public void setStatusBarTint(boolean statusBarTint) {
        if (delegateAttached) {
            titleBarDelegate.setLeftVisible(statusBarTint);
        }
    }

    /**
     * The flag goes to the delegate's setRightEnabled.
     */
    public void setTitleBarVisible(boolean visible) {
        if (delegateAttached) {
            titleBarDelegate.setRightEnabled(visible);
        }
    }

    /**
     * The value is passed to the delegate's setTintColor.
     */
    public void setRightTextResource(int textColor) {
        if (delegateAttached) {
            titleBarDelegate.setTintColor(textColor);
        }
    }

    public void setLeftVisible(boolean visible) {
        if (delegateAttached) {
            titleBarDelegate.setLeftTextVisible(visible);
        }
    }

    /**
     * Toggles the delegate's title image through setTitleImageVisible.
     */
    public void setRightVisible(boolean visible) {
        if (delegateAttached) {
            titleBarDelegate.setTitleImageVisible(visible);
        }
    }

    /**
     * The listener goes to the delegate's setCenterClickListener.
     */
    public void setRightClickListener(View.OnClickListener clickListener) {
        if (delegateAttached) {
            titleBarDelegate.setCenterClickListener(clickListener);
        }
    }

    public TextView getRightTextView() {
        if (delegateAttached) {
            return titleBarDelegate.getRightTextView();
        }
        return null;
    }

    public void setSubtitleClickListener(View.OnClickListener clickListener) {
        if (delegateAttached) {
            titleBarDelegate.setSubtitleClickListener(clickListener);
        }
    }

    public void setTitleBarClickListener(View.OnClickListener clickListener) {
        if (delegateAttached) {
            titleBarDelegate.setTitleBarClickListener(clickListener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Returns the delegate even when delegateAttached is false, and null before any content was
     * set.
     */
    public ImmersiveTitleBar getTitleBarDelegate() {
        return titleBarDelegate;
    }

    /**
     * Both strings go to the delegate's setRightTextColorHex, title first.
     */
    public void setTitleAndSubtitle(String title, String subtitle) {
        if (delegateAttached) {
            titleBarDelegate.setRightTextColorHex(title, subtitle);
        }
    }

    /**
     * Has no delegateAttached guard, so it also acts on a no-title delegate. It must follow a
     * content-setting call, because titleBarDelegate is null before the first one.
     */
    public void setContentContainer(ViewGroup container) {
        titleBarDelegate.addCenterView(container);
    }

    public void setTitleBarBackgroundColor(int color) {
        if (delegateAttached) {
            titleBarDelegate.setTitleBarBackgroundColor(color);
        }
    }

    /**
     * The alpha value is passed to the delegate's setRightTextSize.
     */
    public void setTitleBarAlpha(float alpha) {
        if (delegateAttached) {
            titleBarDelegate.setRightTextSize(alpha);
        }
    }

    /**
     * Left empty, so a call to onBackPressed does nothing here; the back key is handled by
     * onKeyDown in the base class, which finishes the activity.
     */
    @Override
    public void onBackPressed() {

    }
}
