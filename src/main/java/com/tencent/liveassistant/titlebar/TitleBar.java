/*
 * Wraps an activity's content view in a shared title-bar layout. The layout is inflated, the
 * caller's content goes in at index 0 of its root, and the left, center and right slots of the
 * title row get a default view, a caller layout or nothing. Constructors read the transparency,
 * visibility and tint-color flags from a Bundle before inflating, because content placement reads
 * them. In layout mode 1 the status bar is made translucent and a TintHelper colors the strip
 * behind it; refreshTint, updateTint, setStatusBarColor and resetTintIfNeeded later change that
 * tint, coordinated through the tintPending and tintRefreshed flags.
 */
package com.tencent.liveassistant.titlebar;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.reddot.RedDotTarget;
import com.tencent.vas.component.webview.ui.TintHelper;

import app.core.hybrid.platform.DeviceInfo;
import app.popup.binding.SchemeLauncher;
import app.util.Preconditions;

public class TitleBar {

    private static final int FLAGS_NONE = 0;
    /**
     * Slot ids for setupLeftView, setupCenterView and setupRightView: VIEW_DEFAULT inflates the
     * stock slot layout, VIEW_NONE inflates nothing and marks the slot hidden, and any other value
     * is inflated as a layout resource id.
     */
    public static final int VIEW_DEFAULT = -1;
    public static final int VIEW_NONE = -2;

    /**
     * 用于保存和传入状态栏和title是否透明
     */
    public static final String STATUS_TRANS_KEY = "status_trans";
    public static final String TITLE_TRANS_KEY = "title_trans";
    /**
     * A missing TITLE_BAR_KEY reads as true, so the title row stays visible; a missing
     * TINT_VIEW_COLOR_KEY falls back to a default that differs between constructors.
     */
    public static final String TITLE_BAR_KEY = "title_bar";
    public static final String TINT_VIEW_COLOR_KEY = "tint_view_color";

    private OnBackPressedListener backPressListener;
    private RelativeLayout rootLayout;
    /**
     * 标题栏的左边按钮 返回按钮
     */
    private TextView leftButton;

    private TextView leftSubButton;

    /**
     * Once a slot's hidden flag is true, the text, color, listener and visibility setters for that
     * slot return without touching any view.
     */
    private boolean leftHidden = false;

    /**
     * 标题栏的中间按钮 标题内容
     */
    private TextView centerText;

    private boolean centerHidden = false;

    private View centerView;

    private ImageView centerImage;

    /**
     * 标题栏的右边按钮
     */
    private TextView rightText;
    private RelativeLayout rightContainer;

    private ImageView rightImage;

    private ImageView helperImage;

    private boolean rightHidden = false;

    /**
     * The whole inflated titlebar layout, which holds both the title row and the caller's content;
     * getTitleView hands it to the activity.
     */
    private View inflatedView = null;

    private RedDotTarget redDot;

    private RelativeLayout titleBarRoot = null;
    private boolean statusTransparent = false;
    private boolean titleTransparent = false;
    private boolean titleBarVisible = true;
    private TintHelper tintHelper;
    /**
     * 0xffffff works as the "no tint color" value: addContentToRoot creates a TintHelper only when
     * tintColor differs from it.
     */
    private int tintColor = 0xffffff;
    /**
     * Set when the title row itself was padded for the status bar; it is passed to
     * createTintHelper as its transparent argument, so the root is not padded a second time.
     */
    private boolean tintApplied = false;
    /**
     * Set by setStatusBarColor once it has colored the tint view; resetTintIfNeeded only resets a
     * bundle-transparent status bar after this is true.
     */
    private boolean tintRefreshed = false;
    /**
     * Records that setTint(true) was applied on an immersive or fullscreen device, so resetTint
     * knows there is a tint to undo.
     */
    private boolean tintPending = false;

    private Activity activity;

    /**
     * Requires tintHelper to be non-null; updateTint is the only caller and checks this first.
     * When the helper's mode is -1, the method either turns tinting on (recording it in
     * tintPending) or falls back to a fixed background color.
     */
    private void applyStatusTint() {
        Preconditions.checkNotNull(tintHelper);
        tintHelper.apply();
        if (tintHelper.mode == -1) {
            if (DeviceInfo.isImmersiveSupported(tintHelper.getView().getContext())
                    || DeviceInfo.isFullscreenMode()) {
                tintPending = true;
                tintHelper.setTint(true);
            } else {
                tintHelper.setColor(0xFFBFBFBF);
            }
        }
    }

    /**
     * Inflates the layout without any caller content, so addContentToRoot is not called and no
     * TintHelper is created here; content can be added later through addContent.
     */
    private void inflateTitleBar() {
        inflatedView = LayoutInflater.from(activity).inflate(R.layout.titlebar, null);
        titleBarRoot = (RelativeLayout) inflatedView.findViewById(R.id.title_bar_root);
        rootLayout = (RelativeLayout) titleBarRoot.findViewById(R.id.common_title);
        if (!titleBarVisible) {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Paints the tint view with tintColor. Only the opaque-white value 0xffffffff gets extra
     * handling: it is tinted on immersive or fullscreen devices and replaced by a fixed gray-toned
     * color elsewhere. Any exception is printed and swallowed, so a tint failure never aborts the
     * caller.
     */
    private void applyTitleTint() {
        try {
            if (tintHelper != null && tintHelper.getView() != null) {
                tintHelper.getView().setBackgroundColor(tintColor);
                if (tintColor == 0xffffffff) {
                    if (DeviceInfo.isImmersiveSupported(tintHelper.getView().getContext())
                            || DeviceInfo.isFullscreenMode()) {
                        tintPending = true;
                        tintHelper.getView().setBackgroundColor(tintColor);
                        tintHelper.setTint(true);
                    } else {
                        tintHelper.getView().setBackgroundColor(0xFFBFBFBF);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addContentToRoot(View content) {
        // A clickable view consumes its touch events, so taps on empty parts of the content stop
        // there instead of reaching views behind it.
        content.setClickable(true);

        if (!titleBarVisible) {
            rootLayout.setVisibility(View.GONE);
        }
        // By default the content fills the whole root, so the title row overlaps it. The BELOW
        // rule added further down moves the content under the title row instead.
        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        if (statusTransparent || titleTransparent) {
            rootLayout.setBackgroundColor(0x0);
        }

        // In layout mode 1, when both the title and the status bar are transparent, the title row
        // is padded for the status bar and the content stays full height under it. If only the
        // title is opaque, the content goes below the title row, whether or not the title bar is
        // visible.
        int layoutMode = SchemeLauncher.getLayoutMode();
        if (layoutMode == 1) {
            if (titleTransparent && statusTransparent) {
                applyStatusBarPadding(activity, titleBarRoot);
                tintApplied = true;
            } else {
                if (!titleTransparent) {
                    p.addRule(RelativeLayout.BELOW, R.id.common_title);
                }
            }
            // A helper is built only for a real tint color and a status bar taller than zero. For
            // example, with tintColor 0xffffffff and a 72 px status bar it is built, and the root
            // gets 72 px top padding unless tintApplied is true.
            if (tintColor != 0xffffff && getStatusBarHeight() > 0) {
                tintHelper = createTintHelper(activity, titleBarRoot, tintColor, tintApplied);
            }
        } else {
            // Outside layout mode 1, the content goes below the title row only when the title is
            // opaque and visible; otherwise it fills the root.
            if (!titleTransparent && titleBarVisible) {
                p.addRule(RelativeLayout.BELOW, R.id.common_title);
            }
        }
        // Index 0 makes the content the first child, so RelativeLayout draws it before the title
        // row, and the title stays on top wherever the two overlap.
        titleBarRoot.addView(content, 0, p);
    }

    private void inflateWithContent(View content) {
        // With null content nothing is inflated, so rootLayout stays null; the setupXxxView calls
        // that follow in initWithView and initWithViewAndIds rely on it.
        if (content == null) {
            return;
        }
        inflatedView = LayoutInflater.from(activity).inflate(R.layout.titlebar, null);
        titleBarRoot = (RelativeLayout) inflatedView.findViewById(R.id.title_bar_root);
        rootLayout = (RelativeLayout) titleBarRoot.findViewById(R.id.common_title);
        addContentToRoot(content);
    }

    private void setupCenterView(int centerId) {
        RelativeLayout centerLayout = (RelativeLayout) rootLayout.findViewById(R.id.container_center);
        if (centerId == VIEW_NONE) {
            this.centerHidden = true;
        } else if (centerId == VIEW_DEFAULT) {
            // inflate with attachToRoot true returns the container itself, so centerView is
            // container_center and later lookups and setCenterClickListener act on the whole
            // center slot.
            centerView = LayoutInflater.from(activity).inflate(R.layout.title_bar_center_view, centerLayout, true);
            centerText = (TextView) centerView.findViewById(R.id.ivTitleName);
            // Long titles are cut with an ellipsis at the end after at most 9 ems of width.
            centerText.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
            centerText.setMaxEms(9);
            centerImage = (ImageView) centerView.findViewById(R.id.ivTitleImg);
        } else {
            // A custom center layout marks the slot hidden, so setCenterText and the other center
            // setters ignore it; the caller reaches its views through getCenterView.
            this.centerHidden = true;
            centerView = LayoutInflater.from(activity).inflate(centerId, centerLayout, true);
        }

        // The container becomes visible in all three cases, including VIEW_NONE, where it stays
        // empty.
        centerLayout.setVisibility(View.VISIBLE);
    }

    private void setupLeftView(int leftId) {
        RelativeLayout leftLayout = (RelativeLayout) rootLayout.findViewById(R.id.container_left);
        if (leftId == VIEW_NONE) {
            this.leftHidden = true;
        } else if (leftId == VIEW_DEFAULT) {
            View leftView = LayoutInflater.from(activity).inflate(R.layout.title_bar_left_view, leftLayout, true);
            leftButton = (TextView) leftView.findViewById(R.id.ivTitleBtnLeft);
            leftSubButton = (TextView) leftView.findViewById(R.id.ivTitleBtnLeftSub);
            if (leftButton != null) {
                // The default back button gets backClickListener; setLeftClickListener replaces
                // it, and then a tap no longer finishes the activity.
                leftButton.setOnClickListener(backClickListener);
            }
        } else {
            this.leftHidden = true;
            LayoutInflater.from(activity).inflate(leftId, leftLayout, true);
        }
        leftLayout.setVisibility(View.VISIBLE);
    }

    private void setupRightView(int rightId) {
        RelativeLayout rightLayout = (RelativeLayout) rootLayout.findViewById(R.id.container_right);
        if (rightId == VIEW_NONE) {
            rightHidden = true;
        } else if (rightId == VIEW_DEFAULT) {
            View rightView = LayoutInflater.from(activity).inflate(R.layout.title_bar_right_view, rightLayout, true);
            // Because inflate attached to the container, rightView is container_right itself. It
            // is a RelativeLayout, so rightContainer becomes that slot.
            if (rightView instanceof RelativeLayout) {
                rightContainer = (RelativeLayout) rightView;
            }

            rightText = (TextView) rightView.findViewById(R.id.ivTitleBtnRightText);
            rightImage = (ImageView) rightView.findViewById(R.id.ivTitleBtnRightImage);
            // Stored so getRedDot can return it; getRedDot gives null once the right slot is
            // hidden.
            redDot = (RedDotTarget) rightView.findViewById(R.id.titleBarRightRedDot);
        } else {
            rightHidden = true;
            View rightView = LayoutInflater.from(activity).inflate(rightId, rightLayout, true);
            if (rightView instanceof RelativeLayout) {
                rightContainer = (RelativeLayout) rightView;
            }
        }
        rightLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Undoes applyTitleTint and applyStatusTint: the tint view's background becomes fully
     * transparent, and tinting is switched off with tintPending cleared. Exceptions are printed
     * and swallowed.
     */
    private void resetTint() {
        try {
            if (tintHelper != null && tintHelper.getView() != null) {
                tintHelper.getView().setBackgroundColor(0x0);
                if (tintPending && DeviceInfo.isImmersiveSupported(tintHelper.getView().getContext()) || DeviceInfo
                        .isFullscreenMode()) {
                    tintHelper.setTint(false);
                    tintPending = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The listener runs first, but the activity finishes after it in every case, so the
            // listener cannot cancel the back action.
            if (backPressListener != null) {
                backPressListener.onBackPressed();
            }
            activity.finish();
        }
    };

    /**
     * Returns zero outside layout mode 1, so callers add status-bar space only where the window is
     * laid out under the status bar.
     */
    public static int getStatusBarInset() {
        int inset = 0;
        if (SchemeLauncher.getLayoutMode() == 1) {
            inset = SchemeLauncher.getStatusBarHeight(LiveAssistantApplication.getInstance());
        }
        return inset;
    }

    public static int getStatusBarHeight() {
        return SchemeLauncher.getStatusBarHeight(LiveAssistantApplication.getInstance());
    }

    /**
     * getDimension gives pixels as a float, and the cast truncates; for example 144.75 becomes
     * 144.
     */
    public static int getTitleBarHeight() {
        float height = LiveAssistantApplication.getInstance().getResources()
                .getDimension(R.dimen.title_bar_height);
        return (int) height;
    }

    /**
     * Changes only the title row, not the caller's content or the status-bar tint.
     */
    public void setVisibility(int visibility) {
        if (rootLayout != null) {
            rootLayout.setVisibility(visibility);
        }
    }

    public void setStatusBarTint(boolean enable) {
        int layoutMode = SchemeLauncher.getLayoutMode();
        if (layoutMode == 1) {
            if (tintHelper != null) {
                tintHelper.setTint(enable, 0);
            }
        }
    }

    public RelativeLayout getRightContainer() {
        if (rightContainer != null) {
            return rightContainer;
        }
        return null;
    }

    public void setCenterTextColor(int color) {
        if (!centerHidden && centerText != null) {
            centerText.setTextColor(color);
        }
    }

    public RelativeLayout getRootLayout() {
        if (rootLayout != null) {
            return rootLayout;
        }
        return null;
    }

    public CharSequence getCenterText() {
        if (centerText != null) {
            return centerText.getText();
        }
        return null;
    }

    public TextView getCenterTextView() {
        if (centerText != null) {
            return centerText;
        }
        return null;
    }

    public ViewGroup getContentRoot() {
        if (titleBarRoot != null) {
            return titleBarRoot;
        }
        return null;
    }

    public void hide() {
        if (rootLayout != null) {
            rootLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Used by the Bundle-only constructor: all three slots get their default views and no content
     * is attached yet.
     */
    protected void initDefault() {
        inflateTitleBar();
        setupLeftView(VIEW_DEFAULT);
        setupCenterView(VIEW_DEFAULT);
        setupRightView(VIEW_DEFAULT);
    }

    /**
     * Does nothing until a TintHelper exists, which happens only in addContentToRoot or
     * setStatusBarColor.
     */
    public void updateTint() {
        if (tintHelper != null) {
            applyStatusTint();
        }
    }

    public boolean isRightVisible() {
        return !rightHidden;
    }

    public void refreshTint() {
        // Skipped when the status bar is marked transparent, including after setStatusBarColor has
        // set that flag, so an explicitly chosen status color is not painted over.
        if (!statusTransparent
                && SchemeLauncher.getLayoutMode() == 1
                && getStatusBarHeight() > 0) {
            applyTitleTint();
        }
    }

    public void resetTintIfNeeded() {
        // A status bar made transparent through the bundle is left alone until setStatusBarColor
        // has colored it.
        if (statusTransparent && !tintRefreshed) {
            return;
        }
        if (SchemeLauncher.getLayoutMode() == 1
                && getStatusBarHeight() > 0) {
            resetTint();
        }
    }

    /**
     * Undoes setTextColor: text goes back to opaque white and the color filters on button
     * backgrounds and the right image are removed.
     */
    public void clearTextColors() {
        if (!leftHidden && leftButton != null) {
            leftButton.setTextColor(0xffffffff);
            if (leftButton.getBackground() != null) {
                leftButton.getBackground().clearColorFilter();
            }
        }
        if (!leftHidden && leftSubButton != null) {
            leftSubButton.setTextColor(0xffffffff);
            if (leftSubButton.getBackground() != null) {
                leftSubButton.getBackground().clearColorFilter();
            }
        }
        if (!centerHidden && centerText != null) {
            centerText.setTextColor(0xffffffff);
        }
        if (!rightHidden) {
            if (rightImage != null && rightImage.getDrawable() != null) {
                rightImage.getDrawable().clearColorFilter();
            }
            if (rightText != null) {
                rightText.setTextColor(0xffffffff);
            }
        }
    }

    /**
     * Uses the field defaults: status and title opaque, title bar visible, and tintColor 0xffffff,
     * so addContentToRoot creates no TintHelper.
     */
    public TitleBar(Activity activity, View inflatedContent) {
        this.activity = activity;
        this.initWithView(inflatedContent);
    }

    protected void initWithView(View content) {
        inflateWithContent(content);
        setupLeftView(VIEW_DEFAULT);
        setupCenterView(VIEW_DEFAULT);
        setupRightView(VIEW_DEFAULT);
    }

    /**
     * Each call inserts another child at index 0 and reruns the layout-mode and tint setup, so a
     * second call can create a new TintHelper.
     */
    public void addContent(View view) {
        if (view == null) {
            return;
        }

        addContentToRoot(view);
    }

    public void setCenterImageResource(int resId) {
        if (!centerHidden && centerImage != null) {
            centerImage.setImageResource(resId);
        }
    }

    /**
     * Same inflation as inflateWithContent, except that every child of common_title_inside is
     * replaced by the caller's view, so the stock left, center and right containers are gone.
     */
    private void setupCustomTitle(View content, View titleBarInside) {
        if (content == null) {
            return;
        }
        inflatedView = LayoutInflater.from(activity).inflate(R.layout.titlebar, null);
        titleBarRoot = (RelativeLayout) inflatedView.findViewById(R.id.title_bar_root);

        RelativeLayout commonTitleInside = (RelativeLayout) inflatedView.findViewById(R.id.common_title_inside);
        rootLayout = (RelativeLayout) titleBarRoot.findViewById(R.id.common_title);

        commonTitleInside.removeAllViews();
        commonTitleInside.addView(titleBarInside);
        addContentToRoot(content);
    }

    public void setRightClickListener(View.OnClickListener rightClickListener) {
        if (!rightHidden && rightText != null) {
            rightText.setOnClickListener(rightClickListener);
        }
    }

    public ImageView getRightImage() {
        return rightImage;
    }

    public RedDotTarget getRedDot() {
        if (!rightHidden) {
            return redDot;
        }
        return null;
    }

    public void setTextColor(int color) {
        if (!leftHidden && leftButton != null) {
            leftButton.setTextColor(color);
            if (leftButton.getBackground() != null) {
                // LightingColorFilter with multiplier 0 discards each pixel's own RGB and adds the
                // color, so the whole icon takes the color while keeping its alpha shape.
                leftButton.getBackground().setColorFilter(new LightingColorFilter(0x00000000, color));
            }
        }
        if (!leftHidden && leftSubButton != null) {
            leftSubButton.setTextColor(color);
            if (leftSubButton.getBackground() != null) {
                leftSubButton.getBackground().setColorFilter(new LightingColorFilter(0x00000000, color));
            }
        }
        if (!centerHidden && centerText != null) {
            centerText.setTextColor(color);
        }
        if (!rightHidden) {
            if (rightImage != null && rightImage.getDrawable() != null) {
                rightImage.getDrawable().setColorFilter(new LightingColorFilter(0x00000000, color));
            }
            if (rightText != null) {
                rightText.setTextColor(color);
            }
        }
    }

    public void setCenterImageVisible(boolean visible) {
        if (!centerHidden && centerImage != null) {
            centerImage.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Works only in layout mode 1 with a status bar taller than zero. On first use it builds and
     * applies a TintHelper from the current tintColor and tintApplied, and sets statusTransparent,
     * so refreshTint skips from then on.
     */
    public void setStatusBarColor(int color) {
        int layoutMode = SchemeLauncher.getLayoutMode();
        if (layoutMode == 1
                && getStatusBarHeight() > 0) {
            if (tintHelper == null) {
                tintHelper = createTintHelper(activity, titleBarRoot, tintColor, tintApplied);
                tintHelper.apply();
                statusTransparent = true;
            }
            if (tintHelper != null && tintHelper.getView() != null) {
                tintHelper.getView().setBackgroundColor(color);
                // Lets resetTintIfNeeded reset this color later even when the bundle marked the
                // status bar transparent.
                tintRefreshed = true;
            }
        }
    }

    public void setRightTextVisible(boolean show) {
        if (!rightHidden && rightText != null) {
            rightText.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each id picks a slot's content through setupLeftView, setupCenterView and setupRightView:
     * VIEW_DEFAULT, VIEW_NONE or a layout resource id.
     */
    protected void initWithViewAndIds(View content, int leftId, int centerId, int rightId) {
        inflateWithContent(content);

        setupLeftView(leftId);
        setupCenterView(centerId);
        setupRightView(rightId);
    }

    public void setCenterImageClickListener(View.OnClickListener centerImageListener) {
        if (!centerHidden && centerImage != null) {
            centerImage.setOnClickListener(centerImageListener);
        }
    }

    public ImageView getHelperImage() {
        return helperImage;
    }

    protected void initCustomTitle(View content, View titleBarInside) {
        // All three slots are marked hidden first, so every slot setter does nothing with a custom
        // title; the caller works with titleBarInside directly.
        rightHidden = true;
        centerHidden = true;
        leftHidden = true;
        setupCustomTitle(content, titleBarInside);
    }

    public void setBackgroundResource(int resid) {
        if (rootLayout != null) {
            rootLayout.setBackgroundResource(resid);
        }
    }

    public TextView getRightText() {
        return rightText;
    }

    public CharSequence getRightTextContent() {
        if (rightText != null) {
            return rightText.getText();
        }
        return null;
    }

    public void setLeftClickListener(View.OnClickListener leftClickListener) {
        if (!leftHidden && leftButton != null) {
            leftButton.setOnClickListener(leftClickListener);
        }
    }

    public void setRightImageClickListener(View.OnClickListener rightClickListener) {
        if (!rightHidden && rightImage != null) {
            rightImage.setOnClickListener(rightClickListener);
        }
    }

    /**
     * Translucent status lets the window draw under the status bar. A visible title row is then
     * grown and top-padded by the status bar height; for example, a 144 px title and a 72 px
     * status bar give a 216 px row whose items sit below the 72 px padding. A title row that is
     * not visible is left unchanged.
     */
    private static void applyStatusBarPadding(final Activity activity, View root) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(root);
        RelativeLayout titleBarRoot = (RelativeLayout) root.findViewById(R.id.common_title);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if (titleBarRoot.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) titleBarRoot.getLayoutParams();
            params.height = getTitleBarHeight() + SchemeLauncher.getStatusBarHeight(activity);
            titleBarRoot.setPadding(0, SchemeLauncher.getStatusBarHeight(activity), 0, 0);
        }
    }

    public void setLeftVisible(boolean show) {
        if (!leftHidden && leftButton != null) {
            // INVISIBLE keeps the button's space, so the center title does not shift when the back
            // button is hidden.
            leftButton.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
    }

    /**
     * Returns the full inflated layout with content when inflation ran. When inflateWithContent
     * returned early for null content, rootLayout is null too, so the result is null.
     */
    public View getTitleView() {
        if (inflatedView != null) {
            return inflatedView;
        }
        return rootLayout;
    }

    public void setRightEnabled(boolean enabled) {
        if (!rightHidden && rightText != null) {
            rightText.setEnabled(enabled);
        }
    }

    public void setLeftText(CharSequence text) {
        if (!leftHidden && leftButton != null) {
            leftButton.setText(text);
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    public TitleBar(Activity activity, View inflatedContent, int leftId, int centerId, int rightId) {
        this.activity = activity;
        initWithViewAndIds(inflatedContent, leftId, centerId, rightId);
    }

    public void setCenterText(CharSequence text) {
        if (!centerHidden && centerText != null) {
            centerText.setText(text);
        }
    }

    public void setLeftSubClickListener(View.OnClickListener listener) {
        if (!leftHidden && leftSubButton != null) {
            leftSubButton.setOnClickListener(listener);
        }
    }

    public void setLeftSubBackground(Drawable redEnvelopeBackground) {
        if (!leftHidden && leftSubButton != null) {
            leftSubButton.setBackground(redEnvelopeBackground);
            leftSubButton.setVisibility(View.VISIBLE);
        }
    }

    public TextView getRightTextView() {
        return rightText;
    }

    public void setCenterClickListener(View.OnClickListener listener) {
        if (!centerHidden && centerView != null) {
            centerView.setOnClickListener(listener);
        }
    }

    public void setRightImageResource(int resId) {
        if (!rightHidden && rightImage != null) {
            rightImage.setImageResource(resId);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Makes the status bar translucent and marks root to fit system windows. Unless transparent is
     * true, root gets top padding equal to the status bar height, so its children start below the
     * status bar.
     */
    private static TintHelper createTintHelper(final Activity activity, View root, int color,
            boolean transparent) {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(root);
        final Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        TintHelper tint = new TintHelper(activity, true, color);
        root.setFitsSystemWindows(true);
        if (!transparent) {
            root.setPadding(0, SchemeLauncher.getStatusBarHeight(activity), 0, 0);
        }
        return tint;
    }

    public TextView getLeftButton() {
        return leftButton;
    }

    public void setRightImageDrawable(Drawable drawable) {
        if (!rightHidden && rightImage != null && drawable != null) {
            rightImage.setImageDrawable(drawable);
            rightImage.setVisibility(View.VISIBLE);
        }
    }

    public void setRightImageVisible(boolean show) {
        if (!rightHidden && rightImage != null) {
            rightImage.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Each call inflates another copy of the helper layout into the right container and sets the
     * same listener on both of its images; rootLayout must already exist.
     */
    public void setRightHelperClickListener(View.OnClickListener listener) {
        RelativeLayout rightLayout = (RelativeLayout) rootLayout.findViewById(R.id.container_right);
        View rightHelperClickListener = LayoutInflater.from(activity)
                .inflate(R.layout.title_bar_right_helper_view, rightLayout, true);
        ImageView qqImg = (ImageView) rightHelperClickListener.findViewById(R.id.title_bar_right_qq);
        ImageView feedbackImg = (ImageView) rightHelperClickListener.findViewById(R.id.title_bar_right_feedback);
        qqImg.setOnClickListener(listener);
        feedbackImg.setOnClickListener(listener);
    }

    public void setRightText(CharSequence text) {
        if (!rightHidden && rightText != null) {
            rightText.setText(text);
            rightText.setVisibility(View.VISIBLE);
        }
    }

    public TextView getLeftSubButton() {
        return leftSubButton;
    }

    /**
     * Bundle values go into fields before initWithView because addContentToRoot reads them during
     * inflation. With a null bundle the field defaults stay, including tintColor 0xffffff.
     */
    public TitleBar(Activity activity, View inflatedContent, Bundle bundle) {
        int tintViewColor = 0xffffff; // default value
        if (bundle != null) {
            statusTransparent = bundle.getBoolean(STATUS_TRANS_KEY, false);
            titleTransparent = bundle.getBoolean(TITLE_TRANS_KEY, false);
            titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);
            tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, tintViewColor);
        }
        this.activity = activity;
        initWithView(inflatedContent);
    }

    public View getCenterView() {
        return centerView;
    }

    public void setBackgroundColor2(int color) {
        if (rootLayout != null) {
            rootLayout.setBackgroundColor(color);
        }
    }

    public void setLeftSubVisible(boolean visible) {
        if (!leftHidden && leftSubButton != null) {
            leftSubButton.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public void setRightTextAndColor(String text, int color) {
        if (!rightHidden && rightText != null) {
            if (!TextUtils.isEmpty(text)) {
                rightText.setText(text);
                rightText.setVisibility(View.VISIBLE);
                rightText.bringToFront();
                rightImage.setImageResource(0);
                rightImage.setBackgroundColor(0);
                rightImage.setVisibility(View.GONE);
            }
            rightText.setTextColor(color);
        }
    }

    /**
     * An unparsable color string makes Color.parseColor throw; color then stays 0, so the text
     * becomes fully transparent. An empty hexColor leaves the current color unchanged.
     */
    public void setRightTextAndHexColor(String text, String hexColor) {
        if (!rightHidden && rightText != null) {
            if (!TextUtils.isEmpty(text)) {
                rightText.setText(text);
                rightText.setVisibility(View.VISIBLE);
                rightText.bringToFront();
                rightImage.setImageResource(0);
                rightImage.setBackgroundColor(0);
                rightImage.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(hexColor)) {
                int color = 0;
                try {
                    color = Color.parseColor(hexColor);
                } catch (Exception e) {
                    // ignore
                }
                rightText.setTextColor(color);
            }
        }
    }

    public TitleBar(Activity activity, Bundle bundle) {
        int tintViewColor = 0xffffff; // default value
        if (bundle != null) {
            statusTransparent = bundle.getBoolean(STATUS_TRANS_KEY, false);
            titleTransparent = bundle.getBoolean(TITLE_TRANS_KEY, false);
            titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);
            tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, tintViewColor);
        }
        this.activity = activity;
        initDefault();
    }

    public void setLeftSubText(CharSequence text) {
        if (!leftHidden && leftSubButton != null) {
            leftSubButton.setText(text);
            leftSubButton.setBackground(LiveAssistantApplication.getInstance().getResources().getDrawable(R.drawable
                    .top_button_right_selector));
            leftSubButton.setVisibility(View.VISIBLE);
        }
    }

    public void setLeftBackground(Drawable redEnvelopeBackground) {
        if (!leftHidden && leftButton != null) {
            leftButton.setBackground(redEnvelopeBackground);
            leftButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends the view to the center container without checking centerHidden and without updating
     * centerView.
     */
    public void addCenterView(ViewGroup centerView) {
        RelativeLayout centerLayout = (RelativeLayout) rootLayout.findViewById(R.id.container_center);
        centerLayout.addView(centerView);
        centerLayout.setVisibility(View.VISIBLE);
    }

    public void setRightTextSize(float textSize) {
        if (!rightHidden && rightText != null) {
            // The size is taken in raw pixels, not scaled sp.
            rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        }
    }

    /**
     * Replaces the image's layout params from XML with new ones: the given size, a left margin
     * from title_bar_image_left, placement right of the title text, and vertical centering.
     */
    public void setCenterImageSize(int width, int height) {
        if (!centerHidden && centerImage != null) {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            layoutParams.setMargins(activity.getResources().getDimensionPixelSize(R.dimen.title_bar_image_left), 0, 0,
                    0);
            layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.ivTitleName);
            layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
            centerImage.setLayoutParams(layoutParams);
        }
    }

    public TitleBar(Activity activity, View inflatedContent, int leftId, int centerId, int rightId, Bundle bundle) {
        // A bundle without TINT_VIEW_COLOR_KEY gives 0xffffffff here, not the 0xffffff "no tint"
        // value, so in layout mode 1 with a status bar a TintHelper is created. A null bundle
        // keeps the field default 0xffffff.
        int tintViewColor = 0xffffffff; // default value
        if (bundle != null) {
            statusTransparent = bundle.getBoolean(STATUS_TRANS_KEY, false);
            titleTransparent = bundle.getBoolean(TITLE_TRANS_KEY, false);
            titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);
            tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, tintViewColor);
        }
        this.activity = activity;
        initWithViewAndIds(inflatedContent, leftId, centerId, rightId);
    }

    public void setBackPressListener(OnBackPressedListener listener) {
        backPressListener = listener;
    }

    public interface OnBackPressedListener {
        void onBackPressed();
    }

    /**
     * The custom title view replaces the stock slots. As in the other Bundle constructors, the
     * flags must be set before initCustomTitle inflates.
     */
    public TitleBar(Activity activity, View custom, View titlebarInside, Bundle bundle) {
        int tintViewColor = 0xffffffff; // default value
        if (bundle != null) {
            statusTransparent = bundle.getBoolean(STATUS_TRANS_KEY, false);
            titleTransparent = bundle.getBoolean(TITLE_TRANS_KEY, false);
            titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);
            tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, tintViewColor);
        }
        this.activity = activity;
        initCustomTitle(custom, titlebarInside);
    }
}
