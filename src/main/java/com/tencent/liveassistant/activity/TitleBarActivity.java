/*
 * Wraps whatever content an activity shows in a TitleBar helper and then drives that bar through a
 * set of guarded setters and getters. Each content-setting method reads the intent extras
 * "status_trans", "title_trans" and "tint_view_color" into a Bundle and builds a new TitleBar
 * around the content. It installs the helper's root view as the window content and applies tint.
 * The methods that set hasTitleBar true also route the bar's clicks to onBackButtonClick and
 * onRightButtonClick. The hasTitleBar flag, set by whichever content method ran last, decides
 * whether the other methods reach the helper, so those methods only take effect after a title-bar
 * content call.
 */
package com.tencent.liveassistant.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tencent.liveassistant.titlebar.TitleBar;

import app.util.Preconditions;
import app.log.Logger;

/**
 * [仿照 IOS 编写的Activity，拥有Title]
 */

public class TitleBarActivity extends BaseActivity
        implements TitleBar.OnBackPressedListener, View.OnClickListener {
    private final String logTag = "IOSTitleBarActivity";
    /**
     * Null until a content-setting method runs, and replaced with a fresh TitleBar on every such
     * call, so views fetched from an earlier helper no longer belong to the shown layout.
     */
    protected TitleBar titleBarHelper;
    /**
     * These three values are defaults that createTitleBarArgs overwrites from intent extras, so a
     * subclass can change them before calling a content method and an intent without the extra
     * keeps them.
     */
    protected boolean statusBarTrans = false;
    protected boolean titleBarTrans = false;
    protected int tintViewColor = Color.BLACK;
    /**
     * True only after a content method that builds a title bar; every guarded setter is a no-op
     * and every guarded getter returns null while it is false.
     */
    private boolean hasTitleBar = false;

    /**
     * Empty by default; bindTitleBarListeners attaches one listener calling this through both
     * setTitleBarLeftListener and setTitleBarRightListener, so overriding it covers both taps.
     */
    protected void onRightButtonClick(@NonNull View view) {

    }

    /**
     * 将帮助类的点击事件接受转给Activity
     */
    private void bindTitleBarListeners() {
        // Goes through setTitleBarListener, which hands the listener to the helper's left click
        // slot, so a tap there ends in onBackButtonClick.
        setTitleBarListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackButtonClick(v);
            }
        });
        View.OnClickListener rightListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRightButtonClick(v);
            }
        };
        setTitleBarLeftListener(rightListener);
        setTitleBarRightListener(rightListener);
    }

    /**
     * Writes the extras back into the fields as a side effect, so later reads see them; for
     * example an intent lacking "tint_view_color" leaves tintViewColor at Color.BLACK and passes
     * that on.
     */
    private Bundle createTitleBarArgs(final boolean hasTitleBar) {
        statusBarTrans = this.getIntent().getBooleanExtra("status_trans", statusBarTrans);
        titleBarTrans = this.getIntent().getBooleanExtra("title_trans", titleBarTrans);
        tintViewColor = this.getIntent().getIntExtra("tint_view_color", tintViewColor);
        Bundle args = new Bundle();
        args.putBoolean("status_trans", statusBarTrans);
        args.putBoolean("title_trans", titleBarTrans);
        args.putInt("tint_view_color", tintViewColor);
        // Passed in by the caller: true from the setContentView overrides, false from both
        // no-title variants, and the negated argument in setContentWithTitleBar.
        args.putBoolean("title_bar", hasTitleBar);
        return args;
    }

    public CharSequence getTitleText() {
        // Returns null after the no-title variants even though a helper exists, because the flag
        // alone decides.
        return hasTitleBar ? titleBarHelper.getCenterText() : null;
    }

    public TextView getTitleTextView() {
        return hasTitleBar ? titleBarHelper.getCenterTextView() : null;
    }

    public void setContentWithTitleBar(View contentView, final boolean withoutTitleBar) {
        Preconditions.checkNotNull(contentView);
        // The negation of withoutTitleBar becomes the "title_bar" argument, while
        // hasTitleBar is set to true either way.
        titleBarHelper = new TitleBar(this, contentView, createTitleBarArgs(!withoutTitleBar));
        hasTitleBar = true;
        // Calls super so the overridden setContentView methods here are not re-entered; the window
        // shows the helper's wrapper root, not the raw content view.
        super.setContentView(titleBarHelper.getContentRoot());
        // Tint is applied only after the root is attached to the window.
        titleBarHelper.updateTint();
        // Must follow the flag assignment, because every listener setter checks hasTitleBar and
        // would otherwise do nothing.
        bindTitleBarListeners();
    }

    public void setTitleBarRightListener(View.OnClickListener listener) {
        if (hasTitleBar)
            titleBarHelper.setRightClickListener(listener);
    }

    public void setTitleBarLeftListener(View.OnClickListener listener) {
        if (hasTitleBar)
            titleBarHelper.setRightImageClickListener(listener);
    }

    public void setTitleBarTitleListener(View.OnClickListener listener) {
        if (hasTitleBar)
            titleBarHelper.setRightClickListener(listener);
    }

    public void setTitleBarMenuListener(View.OnClickListener listener) {
        if (hasTitleBar)
            titleBarHelper.setCenterClickListener(listener);
    }

    @Override
    public void setContentView(int layoutResId) {
        // Inflated with a null parent, so the layout's root layout_ attributes are not resolved
        // against any container before TitleBar wraps it.
        View contentView = LayoutInflater.from(this).inflate(layoutResId, null);
        titleBarHelper = new TitleBar(this, contentView, createTitleBarArgs(true));
        hasTitleBar = true;
        super.setContentView(titleBarHelper.getContentRoot());
        titleBarHelper.updateTint();
        // Only this overload registers the activity as the TitleBar's back-press listener; the
        // other content methods do not.
        titleBarHelper.setBackPressListener(this);
        bindTitleBarListeners();

    }

    /**
     * 照IOS 来，也要修改颜色！！！
     */
    public void setContentViewNoTitleLayout(int layoutResId) {

        View contentView = LayoutInflater.from(this).inflate(layoutResId, null);
        // The no-title variants still build a TitleBar and apply tint, but leave hasTitleBar
        // false, so all title-bar setters and getters stay inert.
        titleBarHelper = new TitleBar(this, contentView, createTitleBarArgs(false));
        // No listeners are bound here, and the getters return null even though titleBarHelper is
        // non-null.
        hasTitleBar = false;
        super.setContentView(titleBarHelper.getContentRoot());
        titleBarHelper.updateTint();
    }

    public void setContentViewNoTitle(View contentView) {
        Preconditions.checkNotNull(contentView);
        titleBarHelper = new TitleBar(this, contentView, createTitleBarArgs(false));
        hasTitleBar = false;
        super.setContentView(titleBarHelper.getContentRoot());
        titleBarHelper.updateTint();
    }

    public void setTitleBarTextColor(int color) {
        if (hasTitleBar)
            titleBarHelper.setTextColor(color);
    }

    public void setTitleBarBackground(int color) {
        if (hasTitleBar)
            titleBarHelper.setBackgroundColor2(color);
    }

    public void setTitleBarTextResource(int resourceId) {
        if (hasTitleBar)
            titleBarHelper.setBackgroundResource(resourceId);
    }

    public void setTitleBarVisible(boolean visible) {
        if (hasTitleBar)
            titleBarHelper.setRightTextVisible(visible);
    }

    public void setTitleBarHeight(int height) {
        if (hasTitleBar) {
            // Mutates the existing layout params of the helper's root layout in place;
            // requestLayout is needed for the new height to be measured and drawn.
            titleBarHelper.getRootLayout().getLayoutParams().height = height;
            titleBarHelper.getRootLayout().requestLayout();
        }
    }

    public TextView getBackTextView() {
        return hasTitleBar ? titleBarHelper.getLeftButton() : null;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // The activity implements View.OnClickListener, but this handler only logs a warning with
        // the clicked view.
        Logger.warn(logTag, "onClick mayve error v=" + v);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the flag after the superclass setup, so the guarded methods stay inert until a
        // content method runs.
        hasTitleBar = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public TextView getRightTextView() {
        return hasTitleBar ? titleBarHelper.getRightTextView() : null;
    }

    public ImageView getBackImageView() {
        return hasTitleBar ? titleBarHelper.getHelperImage() : null;
    }

    public ImageView getRightImageView() {
        return hasTitleBar ? titleBarHelper.getRightImage() : null;
    }

    protected void onBackButtonClick(@NonNull View view) {
        // Default back-button action closes the activity; subclasses override it to intercept the
        // tap.
        finish();
    }

    public CharSequence getRightText() {
        return hasTitleBar ? titleBarHelper.getRightTextContent() : null;
    }

    public TitleBar getTitleBarHelper() {
        // Unguarded: returns the helper even after a no-title variant, and null before any content
        // method.
        return titleBarHelper;
    }

    public void setTitleBarLogo(Drawable logo) {
        if (hasTitleBar)
            titleBarHelper.setRightImageDrawable(logo);
    }

    public void handleAccountLogout(boolean showLogo) {
        if (hasTitleBar)
            titleBarHelper.setLeftVisible(showLogo);
    }

    public void setTitleBarRightVisible(boolean visible) {
        if (hasTitleBar)
            titleBarHelper.setRightImageVisible(visible);
    }

    public void setTitleBarMenuVisible(boolean visible) {
        if (hasTitleBar)
            titleBarHelper.setRightEnabled(visible);
    }

    public void setTitleBarPaddingRes(int padding) {
        if (hasTitleBar)
            titleBarHelper.setTextColor(padding);
    }

    public void setTitleBarShadowVisible(boolean visible) {
        if (hasTitleBar)
            titleBarHelper.setCenterImageVisible(visible);
    }

    public void setRightText(CharSequence text) {
        if (hasTitleBar)
            titleBarHelper.setRightText(text);
    }

    public void setTitleBarTextWithColor(String text, int colorId) {
        if (hasTitleBar)
            titleBarHelper.setRightTextAndColor(text, colorId);
    }

    /**
     * Same as setContentView(View), but the padding values and mode go to TitleBar along with the
     * usual args.
     */
    public void setContentWithTitleBarPadding(View contentView, int innerHPadding, int innerVPadding, int innerMode) {
        Preconditions.checkNotNull(contentView);
        // Same sequence as setContentView(View), except that the padding values and mode go to a
        // different TitleBar constructor.
        titleBarHelper = new TitleBar(this, contentView, innerHPadding, innerVPadding, innerMode, createTitleBarArgs(true));
        hasTitleBar = true;
        super.setContentView(titleBarHelper.getContentRoot());
        titleBarHelper.updateTint();
        bindTitleBarListeners();
    }

    @Override
    public void setTitle(CharSequence title) {

        // super.setTitle is never called, so without a title bar this call changes nothing at all.
        if (hasTitleBar)
            titleBarHelper.setCenterText(title);
    }

    public void setTitleBarSubtitle(CharSequence title) {
        if (hasTitleBar)
            titleBarHelper.setRightText(title);
    }

    /**
     * Root view holding the title bar and the content.
     */
    public View getQQAccount() {
        // Null whenever hasTitleBar is false, even though the wrapper root is then still the
        // window content.
        return hasTitleBar ? titleBarHelper.getContentRoot() : null;
    }

    public void setTitleBarListener(View.OnClickListener listener) {
        if (hasTitleBar)
            titleBarHelper.setLeftClickListener(listener);
    }

    @Override
    public void setContentView(View contentView) {
        Preconditions.checkNotNull(contentView);
        titleBarHelper = new TitleBar(this, contentView, createTitleBarArgs(true));
        hasTitleBar = true;
        super.setContentView(titleBarHelper.getContentRoot());
        titleBarHelper.updateTint();
        bindTitleBarListeners();
    }

    @Override
    public void setContentView(View contentView, ViewGroup.LayoutParams layoutParams) {
        Preconditions.checkNotNull(contentView);
        titleBarHelper = new TitleBar(this, contentView, createTitleBarArgs(true));
        hasTitleBar = true;
        // The layout params go to the wrapper root passed to super, not to contentView itself.
        super.setContentView(titleBarHelper.getContentRoot(), layoutParams);
        titleBarHelper.updateTint();
        bindTitleBarListeners();
    }

    public void setTitleBarIcon(Drawable icon) {
        if (hasTitleBar)
            titleBarHelper.setLeftBackground(icon);
    }

    public void setTitleBarTexts(String text, String hexColor) {
        if (hasTitleBar)
            titleBarHelper.setRightTextAndHexColor(text, hexColor);
    }

    public void setTitleBarTitle(CharSequence title) {
        if (hasTitleBar)
            titleBarHelper.setLeftText(title);
    }

    public void setTitleBarElevation(float elevation) {
        if (hasTitleBar)
            titleBarHelper.setRightTextSize(elevation);
    }

    public void addTitleBarContainer(ViewGroup viewGroup) {
        // Not guarded by hasTitleBar, so it also works after the no-title variants, but it needs a
        // prior content-setting call because titleBarHelper is null until then.
        titleBarHelper.addCenterView(viewGroup);
    }

    public void setTitleBarSize(int width, int height) {
        if (hasTitleBar)
            titleBarHelper.setCenterImageSize(width, height);
    }
}
