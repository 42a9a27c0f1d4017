/*
 * Builds an activity title bar from an inflated layout with left, center and right containers,
 * then places the caller's content view inside the same root and manages status-bar immersion
 * around it. Each constructor reads the optional Bundle flags first, then runs one init path:
 * inflate the bar, attach the content, and fill each container with the default layout, a caller
 * layout, or nothing. The hidden flags set during setup gate most side-specific setters and the
 * tint and reset calls, so those only touch views from the default layouts. On immersive type 1
 * the bar can be padded for the status bar and tinted through an ImmersiveStatusBar, which
 * applyStatusTint, refreshTint and restoreTint later re-apply or clear.
 */
package com.tencent.jaltalor.presentation.widget.immersive;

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

import app.core.base.AppContext;
import app.popup.binding.ResourceIds;
import app.util.Checks;

public class ImmersiveTitleBar {

    /**
     * Zero is used as the multiply factor of every LightingColorFilter here, so filtered pixels
     * take only the add color's RGB; it also serves as the no-tint color, as image resource 0 and
     * as the fallback for a bad color string.
     */
    private static final int NO_TINT = 0;
    private BackPressListener backPressListener;
	/**
	 * Sentinels passed as layout ids to the setup methods: VALUE_DEFAULT_TINT inflates the default
	 * side layout, VALUE_NO_TINT leaves the container empty, and any other value is inflated as a
	 * layout resource.
	 */
	public static final int VALUE_DEFAULT_TINT = -1;
	public static final int VALUE_NO_TINT = -2;

	/**
	 * Keys read from the constructor Bundle: the status and title transparency flags, title bar
	 * visibility and the status-bar tint color.
	 */
	public static final String STATUS_TRANS_KEY = "status_trans";
    public static final String TITLE_TRANS_KEY = "title_trans";
	public static final String TITLE_BAR_KEY = "title_bar";
	public static final String TINT_VIEW_COLOR_KEY = "tint_view_color";

    private Activity activity;

    private RelativeLayout titleBarLayout;

    private RelativeLayout rightContainer;

    private View centerView;

    private TextView titleText;

    private ImageView titleImage;

    private TextView leftButton;

    private TextView rightText;

    private ImageView rightImage;

    private ImageView trailingImage;

	private TextView leftSubButton;

	private View divider;


	/**
	 * Set when a side gets a caller layout or is left empty; the matching setters then return
	 * early, since their view fields were never filled from the default layout.
	 */
	private boolean leftHidden = false;
    private boolean centerHidden = false;
    private boolean rightHidden = false;

    /**
     * Root returned by inflating the title bar layout; getTitleBarView returns it in preference to
     * titleBarLayout.
     */
    private View customView = null;

    /**
     * Holds both the title bar and the content view; addContent inserts the content at index 0.
     */
    private RelativeLayout titleBarRoot = null;

    /**
     * Created only on immersive type 1 with a nonzero status bar height; while it is null, the
     * tint methods return without doing anything.
     */
    private ImmersiveStatusBar tintManager;

    private boolean statusTrans = false;
    private boolean titleTrans = false;
    private boolean titleBarVisible = true;

    /**
     * Color for the status-bar tint view; 0 (NO_TINT) or 0xffffff stops addContent from creating
     * one.
     */
    private int tintColor = 0;
    /**
     * True once applyStatusBarPadding has enlarged the bar, so createSystemBar does not add the
     * same top inset to the root a second time.
     */
    private boolean padded = false;
    /**
     * Set by setTintBackgroundColor so that restoreTint still clears the tint after statusTrans
     * has been forced to true.
     */
    private boolean tintApplied = false;

    /**
     * Records that the 0xffffffff special case turned fitsSystemWindows on, so clearTintColor
     * knows to turn it off.
     */
    private boolean statusBarTinted = false;


    /**
     * Uses the field defaults (no transparency, bar visible, tint 0) and the default layout on
     * every side.
     */
    public ImmersiveTitleBar(final Activity activity, final View contentView) {
        this.activity = activity;
        initWithView(contentView);
    }

    /**
     * Same defaults, but each side gets the given layout id or one of the VALUE_ sentinels.
     */
    public ImmersiveTitleBar(final Activity activity, final View contentView, final int leftId, final int centerId, final int rightId) {
        this.activity = activity;
        initWithLayouts(contentView, leftId, centerId, rightId);
    }

	/**
	 * The Bundle is read before initWithView because addContent consults these flags; a missing
	 * tint key keeps tintColor at 0, so no tint view is created.
	 */
	public ImmersiveTitleBar(Activity activity, View contentView, Bundle bundle){
		if(bundle != null) {
			statusTrans = bundle.getBoolean(STATUS_TRANS_KEY, false);
			titleTrans = bundle.getBoolean(TITLE_TRANS_KEY, false);
			titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);//是否显示标题栏，需要沉浸的可以设置为false
			tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, tintColor);
		}
		this.activity = activity;
		initWithView(contentView);
	}

    /**
     * Unlike the Bundle constructor above, a missing tint key falls back to VALUE_DEFAULT_TINT
     * (-1), which is neither 0 nor 0xffffff, so on immersive type 1 a tint view is created.
     */
    public ImmersiveTitleBar(final Activity activity, final View contentView, final int leftId, final int centerId, final int rightId, Bundle bundle) {

        if (bundle != null) {
            statusTrans = bundle.getBoolean(STATUS_TRANS_KEY, false);
            titleTrans = bundle.getBoolean(TITLE_TRANS_KEY, false);
			titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);//是否显示标题栏，需要沉浸的可以设置为false
			tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, ImmersiveTitleBar.VALUE_DEFAULT_TINT);
        }

        this.activity = activity;
        initWithLayouts(contentView, leftId, centerId, rightId);
    }


    /**
     * Inflates only the bar: no content goes into titleBarRoot, and no padding or tint view is set
     * up until addCustomView is called.
     */
    public ImmersiveTitleBar(Activity act, Bundle bundle){
        if (bundle != null) {
            statusTrans = bundle.getBoolean(STATUS_TRANS_KEY, false);
            titleTrans = bundle.getBoolean(TITLE_TRANS_KEY, false);
			titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);//是否显示标题栏，需要沉浸的可以设置为false
			tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, tintColor);
        }
        this.activity = act;
        initViews();
    }

    /**
     * Replaces the inner title area with innerView and marks all three sides hidden, so the side
     * setters have no effect.
     */
    public ImmersiveTitleBar(Activity activity, View content, View innerView, Bundle bundle){
        if (bundle != null) {
            statusTrans = bundle.getBoolean(STATUS_TRANS_KEY, false);
            titleTrans = bundle.getBoolean(TITLE_TRANS_KEY, false);
			titleBarVisible = bundle.getBoolean(TITLE_BAR_KEY, true);//是否显示标题栏，需要沉浸的可以设置为false
			tintColor = bundle.getInt(TINT_VIEW_COLOR_KEY, ImmersiveTitleBar.VALUE_DEFAULT_TINT);
        }
        this.activity = activity;
        initWithCustomView(content, innerView);
    }

    /**
     * 基于一个内容父布局初始化
     * @param contentView 内容布局
     */
    protected void initWithView(final View contentView) {
		inflateAndAddContent(contentView);
        setupLeft(VALUE_DEFAULT_TINT);
        setupCenter(VALUE_DEFAULT_TINT);
        setupRight(VALUE_DEFAULT_TINT);
    }

    /**
     * Same as initWithView without attaching content; addCustomView can attach it later.
     */
    protected void initViews() {
		inflateTitleBar();
        setupLeft(VALUE_DEFAULT_TINT);
        setupCenter(VALUE_DEFAULT_TINT);
        setupRight(VALUE_DEFAULT_TINT);
    }

    /**
     * 基于自定义的左、中、右布局初始化，传VALUE_DEFAULT_TINT使用默认布局，传VALUE_NO_TINT则不创建
     */
    protected void initWithLayouts(final View contentView, final int leftId, final int centerId,
            final int rightId) {
		inflateAndAddContent(contentView);
        setupLeft(leftId);
        setupCenter(centerId);
        setupRight(rightId);
    }


    /**
     * 自定义标题布局
     */
    protected void initWithCustomView(View content, View innerView) {
        // The flags are set before setup because setupCustomTitleBar never fills the side view
        // fields.
        rightHidden = true;
        centerHidden = true;
        leftHidden = true;
        setupCustomTitleBar(content, innerView);
    }

	/**
	 * 增加标题栏
	 */
	private void inflateTitleBar(){
		// Inflated with a null parent, so the XML layout params of the root element are not
		// applied.
		customView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.upload_titlebar,
				null);
		titleBarRoot = (RelativeLayout) customView.findViewById(ResourceIds.ViewIds.title_bar_root);
		titleBarLayout = (RelativeLayout) titleBarRoot.findViewById(ResourceIds.ViewIds.common_title);
		divider = titleBarRoot.findViewById(ResourceIds.ViewIds.title_bar_divider);
		// Also checked in addContent; it is needed here because initViews reaches this method
		// without calling addContent.
		if(!titleBarVisible){
			titleBarLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 增加内容布局
	 */
	private void inflateAndAddContent(View contentView){
		// A null content view skips inflation entirely.
		if(contentView == null) return;
		inflateTitleBar();
		addContent(contentView);
	}

	private void addContent(View contentView){
		// Making the content clickable lets it consume taps on its empty areas instead of passing
		// them on to the parent.
		contentView.setClickable(true);
		if(!titleBarVisible){
			titleBarLayout.setVisibility(View.GONE);
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// Either transparency flag clears the bar background so whatever is behind it shows
		// through.
		if (statusTrans || titleTrans) {
			titleBarLayout.setBackgroundColor(Color.TRANSPARENT);
		}
		// On type 1: both flags pad the bar itself for the status bar and let the content fill the
		// root; title not transparent places the content below the bar; title transparent alone
		// lets the content run under the bar.
		if(ImmersiveUtils.INSTANCE.getImmersiveType() == 1){
			if(titleTrans && statusTrans){
				applyStatusBarPadding(activity, titleBarRoot);
				padded = true;
			}else if(!titleTrans){
				layoutParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.common_title);
			}
			// The tint view is built only when a status bar height exists; padded tells
			// createSystemBar whether the top inset was already added just above.
			if(tintColor != NO_TINT && tintColor != 0xffffff && getStatusBarHeight() > 0){
				tintManager = createSystemBar(activity, titleBarRoot, tintColor, this.padded);
			}
		}else{
			// On other types the content goes below the bar unless the bar is transparent or
			// hidden, in which case it fills the root.
			if(!titleTrans && titleBarVisible){
				layoutParams.addRule(RelativeLayout.BELOW, ResourceIds.ViewIds.common_title);
			}
		}
		// Index 0 puts the content first in drawing order, so the title bar draws over it where
		// they overlap.
		titleBarRoot.addView(contentView, 0, layoutParams);
	}

    /**
     * 中间部分
     */
    private void setupCenter(final int innerId) {
        // With attachToRoot true, inflate returns centerContainer itself, so centerView is the
        // container and the lookups below search it.
        RelativeLayout centerContainer = (RelativeLayout) titleBarLayout
                .findViewById(ResourceIds.ViewIds.container_center);

        if (innerId == VALUE_NO_TINT) {
            centerHidden = true;
        } else if (innerId == VALUE_DEFAULT_TINT) {
            centerView = LayoutInflater.from(activity).inflate(
					ResourceIds.LayoutIds.title_bar_center_view, centerContainer, true);
            titleText = (TextView) centerView.findViewById(ResourceIds.ViewIds.ivTitleName);
            titleImage = (ImageView) centerView.findViewById(ResourceIds.ViewIds.ivTitleImg);
        } else {
            // A caller layout marks the center hidden, so the center setters and
            // setCenterClickListener skip it even though centerView is set.
            centerHidden = true;
            centerView = LayoutInflater.from(activity).inflate(innerId, centerContainer, true);
        }
        // The container is shown in every branch, including when nothing was inflated into it.
        centerContainer.setVisibility(View.VISIBLE);
    }

    /**
     * 左边部分(回退按钮)
     */
    private void setupLeft(final int innerId) {
        RelativeLayout leftContainer = (RelativeLayout) titleBarLayout
                .findViewById(ResourceIds.ViewIds.container_left);
        if (innerId == VALUE_NO_TINT) {
            leftHidden = true;
        } else if (innerId == VALUE_DEFAULT_TINT) {
			View leftView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.upload_title_bar_left_view,
					leftContainer, true);
            leftButton = (TextView) leftView.findViewById(ResourceIds.ViewIds.ivTitleBtnLeft);
			leftSubButton = (TextView)leftView.findViewById(ResourceIds.ViewIds.ivTitleBtnLeftSub);
            // The default back button finishes the activity through backClickListener until
            // setLeftClickListener replaces that listener.
            if (leftButton != null) {
                leftButton.setOnClickListener(backClickListener);
            }
        } else {
            leftHidden = true;
            // Caller layouts get no back-click wiring.
            LayoutInflater.from(activity).inflate(innerId, leftContainer, true);
        }
        leftContainer.setVisibility(View.VISIBLE);
    }

	/**
	 * 右边部分
	 */
	private void setupRight(final int innerId) {
		// This local shadows the rightContainer field, which is assigned only from the inflate
		// result.
		RelativeLayout rightContainer = (RelativeLayout) titleBarLayout
				.findViewById(ResourceIds.ViewIds.container_right);
		if (innerId == VALUE_NO_TINT) {
			rightHidden = true;
		} else if (innerId == VALUE_DEFAULT_TINT) {
			View rightLayout = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.upload_title_bar_right_view,
					rightContainer, true);
			// With attachToRoot true the result is the container itself, so the field ends up
			// referencing container_right.
			if(rightLayout instanceof RelativeLayout) {
				this.rightContainer = (RelativeLayout)rightLayout;
			}
			rightText = (TextView) rightLayout.findViewById(ResourceIds.ViewIds.ivTitleBtnRightText);
			rightImage = (ImageView)rightLayout.findViewById(ResourceIds.ViewIds.ivTitleBtnRightImage);
		} else {
			rightHidden = true;
			View innerView = LayoutInflater.from(activity).inflate(innerId, rightContainer, true);
			if(innerView instanceof RelativeLayout) {
				this.rightContainer = (RelativeLayout)innerView;
			}
		}
		rightContainer.setVisibility(View.VISIBLE);
	}

    /**
     * 自定义的布局
     */
    private void setupCustomTitleBar(View content, View innerView) {
        // For null content nothing is inflated, and every view field stays null.
        if(content == null) return;
        customView = LayoutInflater.from(activity).inflate(ResourceIds.LayoutIds.upload_titlebar,
				null);
        titleBarRoot = (RelativeLayout) customView.findViewById(ResourceIds.ViewIds.title_bar_root);
        RelativeLayout container = (RelativeLayout) customView
				.findViewById(ResourceIds.ViewIds.common_title_inside);
        titleBarLayout = (RelativeLayout) titleBarRoot.findViewById(ResourceIds.ViewIds.common_title);
		divider = titleBarRoot.findViewById(ResourceIds.ViewIds.title_bar_divider);
		// Existing children of the inner area are removed first, so innerView ends up as its only
		// child.
		container.removeAllViews();
        container.addView(innerView);
		addContent(content);
    }

    /**
     * 给title添加background
     */
    public void setTitleBarBackgroundRes(int id) {
        if (titleBarLayout != null) {
            titleBarLayout.setBackgroundResource(id);
        }
    }

    public void setTitleBarBackgroundColor(int color) {
        if (titleBarLayout != null) {
            titleBarLayout.setBackgroundColor(color);
        }
    }

    /**
     * Text colors are set directly, while backgrounds and drawables get LightingColorFilter(0,
     * value), which zeroes each RGB channel and adds value's, so every pixel takes value's RGB and
     * alpha keeps the shape. Example: value 0xff3366cc renders the back button background as a
     * solid shape in that color. resetTextColors removes these filters.
     */
    public void setTintColor(int value) {

        if (!leftHidden) {
            if (leftButton != null) {
                leftButton.setTextColor(value);

                if(leftButton.getBackground()!=null){
                    leftButton.getBackground().setColorFilter(new
                            LightingColorFilter(NO_TINT, value));
                }
            }
        }

		if (!leftHidden) {
			if(leftSubButton != null){
				leftSubButton.setTextColor(value);

				if(leftSubButton.getBackground() != null){
					leftSubButton.getBackground().setColorFilter(new LightingColorFilter(NO_TINT, value));
				}
			}
		}

        if (!centerHidden) {
            if (titleText != null) {
                titleText.setTextColor(value);
            }
        }

        if (!rightHidden) {
            if(rightImage != null) {
                if(rightImage.getDrawable() != null) {
                    rightImage.getDrawable().setColorFilter(new LightingColorFilter(NO_TINT, value));
                }
            }

            if(rightText != null) {
                rightText.setTextColor(value);
            }

        }

    }

    /**
     * On first use this creates the tint view with the stored tintColor and applies it, then
     * paints it with value. Forcing statusTrans to true makes later applyStatusTint calls do
     * nothing, and tintApplied keeps restoreTint working. If the immersive type is not 1, or there
     * is no status bar, nothing happens.
     */
    public void setTintBackgroundColor(int value) {
        if (ImmersiveUtils.INSTANCE.getImmersiveType() == 1 && getStatusBarHeight() > 0) {
            if(tintManager == null) {
                tintManager = createSystemBar(activity, titleBarRoot, tintColor, padded);
                tintManager.apply();

                statusTrans = true;
            }
            if(tintManager != null && tintManager.getView() != null) {
                tintManager.getView().setBackgroundColor(value);
                tintApplied = true;
            }
        }
    }

    /**
     * Returns the default elements to white text and clears the filters set by setTintColor; the
     * same hidden flags decide which views are touched.
     */
    public void resetTextColors(){

        if (!leftHidden) {
            if (leftButton != null) {
                leftButton.setTextColor(Color.WHITE);
                if(leftButton.getBackground() != null) {
                    leftButton.getBackground().clearColorFilter();
                }
            }
        }
		if (!leftHidden) {
			if(leftSubButton != null){
				leftSubButton.setTextColor(Color.WHITE);
				if(leftSubButton.getBackground() != null){
					leftSubButton.getBackground().clearColorFilter();
				}
			}
		}
        if (!centerHidden) {
            if (titleText != null) {
                titleText.setTextColor(Color.WHITE);
            }
        }

        if (!rightHidden) {
            if(rightImage != null) {
                if(rightImage.getDrawable() != null) {
                    rightImage.getDrawable().clearColorFilter();
                }
            }
            if(rightText != null) {
                rightText.setTextColor(Color.WHITE);
            }
        }
    }

    /**
	 * 左上角的文字
	 */
	public TextView getLeftTextView(){
		return leftButton;
	}

    public TextView getRightTextView() {
        return rightText;
    }

    public ImageView getRightImage() {
        return rightImage;
    }

	/**
	 * 右边的可点击View
	 */
	public RelativeLayout getRightContainer(){
		return rightContainer;
	}

    /**
     * Zero unless the immersive type is 1, whereas getStatusBarHeight resolves the height
     * regardless of type.
     */
    public static int getStatusBarPadding() {
        int statusBarPadding = 0;
        if (ImmersiveUtils.INSTANCE.getImmersiveType() == 1) {
            statusBarPadding = ImmersiveUtils.INSTANCE.resolveStatusBarHeight(AppContext.context);
        }
        return statusBarPadding;
    }


    public static int getStatusBarHeight() {
		return ImmersiveUtils.INSTANCE.resolveStatusBarHeight(AppContext.context);
    }

    public static int getTitleBarHeight() {
        // The dimension is read in pixels and truncated to an int.
        return (int) AppContext.context.getResources().getDimension(ResourceIds.DimenIds.title_bar_height);
    }

    /**
     * Makes the status bar translucent and, if the bar is visible, sets its height to the bar
     * height plus the status bar height and pads its top by the status bar height so its contents
     * sit below it. Example: a 48 px bar with a 24 px status bar gets height 72 and top padding
     * 24. A bar that is not visible keeps its size.
     */
    private void applyStatusBarPadding(Activity activity, View contentView) {
        Checks.checkNotNull(activity);
        Checks.checkNotNull(contentView);

        RelativeLayout titleBar = (RelativeLayout) contentView.findViewById(ResourceIds.ViewIds.common_title);
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        if(titleBar.getVisibility() == View.VISIBLE) {
            RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams)titleBar.getLayoutParams();
            p.height = ImmersiveTitleBar.getTitleBarHeight() + ImmersiveUtils.INSTANCE.resolveStatusBarHeight(activity);
            titleBar.setPadding(0,
					ImmersiveUtils.INSTANCE.resolveStatusBarHeight(activity), 0, 0);
        }
    }

    /**
     * Sets the translucent status flag and builds an ImmersiveStatusBar with the given color.
     * contentView gets the status bar height as top padding unless padded is true, so the inset is
     * added once, either on the bar or on the root.
     */
    private static ImmersiveStatusBar createSystemBar(Activity act, View contentView, int color, boolean padded) {
        Checks.checkNotNull(act);
        Checks.checkNotNull(contentView);

        Window window = act.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        ImmersiveStatusBar tintStatusBar = new ImmersiveStatusBar(act, true, color);
        contentView.setFitsSystemWindows(true);
        if (!padded) {
            contentView.setPadding(0,
					ImmersiveUtils.INSTANCE.resolveStatusBarHeight(act), 0, 0);
        }
        return tintStatusBar;
    }

    //re-apply
    public void applyStatusTint() {
        // Re-applies only while the status bar is not transparent; setTintBackgroundColor sets
        // statusTrans, which turns this off.
        if (!statusTrans) {
            if(ImmersiveUtils.INSTANCE.getImmersiveType() == 1 && getStatusBarHeight() > 0) {
                applyTintColor();
            }
        }
    }

    public void restoreTint() {
        // Clears when the status bar is not transparent, or when setTintBackgroundColor has
        // painted the tint view.
        if (!statusTrans || tintApplied) {
            if(ImmersiveUtils.INSTANCE.getImmersiveType() == 1 && getStatusBarHeight() > 0) {
                clearTintColor();
            }
        }
    }

    /**
     * Re-applies the tint view. For color 0xffffffff it either turns on fitsSystemWindows when
     * isMiuiDevice or hasSmartBar is true, recording this in statusBarTinted, or switches the
     * status bar color to 0xffbfbfbf.
     */
    private void applySystemBarTint() {
        Checks.checkNotNull(tintManager);
        tintManager.apply();
        if(tintManager.getColor() == 0xffffffff) {
            if( ImmersiveUtils.INSTANCE.isMiuiDevice(tintManager.getView().getContext())
					|| ImmersiveUtils.INSTANCE.hasSmartBar()) {
                statusBarTinted = true;
                tintManager.setFitsSystemWindows(true);
            } else {
                tintManager.setStatusBarColor(0xffbfbfbf);
            }
        }
    }

    /**
     * Does nothing until a tint view exists.
     */
    public void refreshTint() {
        if(tintManager != null) {
            applySystemBarTint();
        }
    }

	/**
	 * Paints the tint view with tintColor; the 0xffffffff branch matches applySystemBarTint but
	 * sets the view background instead of the status bar color. Exceptions are caught and printed,
	 * so a failure here does not propagate to the caller.
	 */
	private void applyTintColor(){
		try {
			if(tintManager == null || tintManager.getView() == null) return;
			tintManager.getView().setBackgroundColor(tintColor);
			if(tintColor == 0xffffffff) {
				if( ImmersiveUtils.INSTANCE.isMiuiDevice(tintManager.getView().getContext())
						|| ImmersiveUtils.INSTANCE.hasSmartBar()) {
					statusBarTinted = true;
					tintManager.getView().setBackgroundColor(tintColor);
					tintManager.setFitsSystemWindows(true);
				} else {
					tintManager.getView().setBackgroundColor(0xffbfbfbf);
				}
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Makes the tint view transparent. The condition groups as (statusBarTinted && isMiuiDevice)
	 * || hasSmartBar, so on hasSmartBar devices fitsSystemWindows is turned off even if it was
	 * never turned on.
	 */
	private void clearTintColor() {
		try {
			if(tintManager == null || tintManager.getView() == null) return;
			tintManager.getView().setBackgroundColor(0);
			if ((statusBarTinted && ImmersiveUtils.INSTANCE.isMiuiDevice(tintManager.getView().getContext())) || ImmersiveUtils.INSTANCE.hasSmartBar()) {
				tintManager.setFitsSystemWindows(false);
				statusBarTinted = false;
			}
		}catch (Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * Returns the inflated root when one exists and titleBarLayout otherwise.
	 */
	public View getTitleBarView(){
		return customView == null? titleBarLayout:customView;
	}

	public RelativeLayout getTitleBarLayout(){
		return titleBarLayout;
	}

    public ViewGroup getTitleBarRoot() {
        return titleBarRoot;
    }

	/**
	 * 关闭标题栏
	 */
	public void hideTitleBar(){
		if (titleBarLayout != null) {
			titleBarLayout.setVisibility(View.GONE);
		}
	}

    /**
     * Expects a View visibility constant such as View.GONE.
     */
    public void setTitleBarVisibility(final int offset) {
        if (titleBarLayout != null) {
            titleBarLayout.setVisibility(offset);
        }
    }

	/**
	 * Only acts on immersive type 1 once a tint view exists; darkFont is passed on to the status
	 * bar.
	 */
	public void setLightStatusBar(boolean darkFont){
		if(ImmersiveUtils.INSTANCE.getImmersiveType() != 1 || tintManager == null) return;
		tintManager.updateStatusBarVisibility(darkFont, 0);
	}

    /**
     * 左箭头返回按钮
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The listener runs first and the activity finishes regardless, so the listener cannot
            // cancel the finish.
            if(backPressListener != null) {
                backPressListener.onBackPressed();
            }
			activity.finish();
        }
    };

    public void setBackPressListener(BackPressListener l) {
        backPressListener = l;
    }

    /**
     * Null when the center uses a caller layout or is empty, because titleText is only set from
     * the default layout.
     */
    public CharSequence getTitleText() {
        if (titleText != null) {
            return titleText.getText();
        }
        return null;
    }

	/*********************
	 * 中间文字实现
	 ***********************/

	public TextView getTitleTextView(){
		return titleText;
	}

	/**
	 * Titles longer than 8 characters are cut to their first 8 plus "...", for example
	 * "Notifications" (13) becomes "Notifica...". title must be non-null, since length() is called
	 * on it.
	 */
	public void setTitleText(final CharSequence title) {
		if (!centerHidden && titleText != null) {
			CharSequence text = title;
			if(title.length() > 8) {
				text = title.subSequence(0, 8) + "...";
			}
			titleText.setText(text);
		}
	}

	public void setTitleImageVisible(boolean visible) {
		if (!centerHidden && titleImage != null) {
			titleImage.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	/**
	 * 设置中间标题图片大小
	 */
	public void setTitleImageLayout(int width, int height){
		if (!centerHidden && titleImage != null) {
			// New params replace the ones from the layout: the image sits right of the title text,
			// vertically centered, with the title_bar_image_left margin on its left.
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width,
					height);
			params.setMargins(activity.getResources().getDimensionPixelSize(ResourceIds.DimenIds
					.title_bar_image_left), 0, 0, 0);
			params.addRule(RelativeLayout.RIGHT_OF, ResourceIds.ViewIds.ivTitleName);
			params.addRule(RelativeLayout.CENTER_VERTICAL);
			titleImage.setLayoutParams(params);
		}
	}

	public void setTitleImageResource(int res) {
		if (!centerHidden && titleImage != null) {
			titleImage.setImageResource(res);
		}
	}

	public void setTitleImageClickListener(View.OnClickListener listener) {
		if (!centerHidden && titleImage != null) {
			titleImage.setOnClickListener(listener);
		}
	}

	public void setTitleTextColor(int color) {
		if (!centerHidden && titleText != null) {
			titleText.setTextColor(color);
		}
	}

	public View getCenterView() {
		return centerView;
	}

	/**
	 * Attaches content after initViews; the bar must already be inflated, because addContent uses
	 * titleBarLayout and titleBarRoot.
	 */
	public void addCustomView(View contentView) {
		if(contentView == null) return;
		addContent(contentView);
	}

	/********
	 * 中间布局实现
	 */
	public void addCenterView(ViewGroup contentView){
		// Ignores centerHidden, so it also works when the center was created empty or with a
		// caller layout.
		RelativeLayout centerContainer = (RelativeLayout) titleBarLayout
				.findViewById(ResourceIds.ViewIds.container_center);
		centerContainer.addView(contentView);
		centerContainer.setVisibility(View.VISIBLE);
	}

	public void setCenterClickListener(View.OnClickListener clickListener) {
		if (!centerHidden && centerView != null) {
			centerView.setOnClickListener(clickListener);
		}
	}

	/**********
	 * 左上角文字实现
	 ***********/


	public void setLeftText(CharSequence text){
		// Also makes the button visible again, undoing setLeftVisible(false).
		if (!leftHidden && leftButton != null) {
			leftButton.setText(text);
			leftButton.setVisibility(View.VISIBLE);
		}
	}

	public TextView getLeftSubText(){
		return leftSubButton;
	}

	/**
	 * Along with the text, this swaps in a fixed selector background and shows the sub button.
	 */
	public void setLeftSubText(CharSequence sequence){
		if(!leftHidden){
			if(leftSubButton != null){
				leftSubButton.setText(sequence);
				leftSubButton.setBackground(activity.getResources().getDrawable(ResourceIds
						.DrawableIds.top_button_right_selector));
				leftSubButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setLeftSubBackground(Drawable drawable){
		if(!leftHidden){
			if(leftSubButton != null){
				leftSubButton.setBackground(drawable);
				leftSubButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setLeftBackground(Drawable drawable){
		if(!leftHidden){
			if(leftButton != null){
				leftButton.setBackground(drawable);
				leftButton.setVisibility(View.VISIBLE);
			}
		}
	}

	public void setLeftVisible(boolean visible) {
		if (!leftHidden && leftButton != null) {
			// Hiding uses INVISIBLE, so the button keeps its space; the sub button and the
			// right-side views use GONE.
			leftButton.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
	}

	public void setLeftSubVisible(boolean visible){
		if(!leftHidden){
			if(leftSubButton != null){
				leftSubButton.setVisibility(visible ? View.VISIBLE : View.GONE);
			}
		}
	}

	public void setLeftClickListener(View.OnClickListener listener) {
		if (!leftHidden && leftButton != null) {
			leftButton.setOnClickListener(listener);
		}
	}

	public void setLeftSubClickListener(View.OnClickListener listener){
		if (!leftHidden && leftSubButton != null) {
			leftSubButton.setOnClickListener(listener);
		}
	}

	/*********
	 * 右边文字实现
	 **************/

	public CharSequence getRightText() {
		if (rightText != null) {
			return rightText.getText();
		}
		return null;
	}

	public void setRightTextContent(CharSequence text){
		if (!rightHidden && rightText != null) {
			rightText.setText(text);
			rightText.setVisibility(View.VISIBLE);
		}
	}

	public void setRightTextSize(float size) {
		if (!rightHidden && rightText != null) {
			// The size is in pixels, not scaled units.
			rightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}

	public void setRightImageDrawable(Drawable drawable) {
		// A null drawable is ignored and does not clear the current image.
		if (!rightHidden && rightImage != null && drawable != null) {
			rightImage.setImageDrawable(drawable);
			rightImage.setVisibility(View.VISIBLE);
		}
	}

	public void setRightImageRes(final int id) {
		if (!rightHidden && rightImage != null) {
			rightImage.setImageResource(id);
			rightImage.setVisibility(View.VISIBLE);
		}
	}

	public void setRightImageClickListener(View.OnClickListener listener) {
		if (!rightHidden && rightImage != null) {
			rightImage.setOnClickListener(listener);
		}
	}

	/**
	 * Only the text view gets this listener; the image has its own setter.
	 */
	public void setRightClickListener(View.OnClickListener listener) {
		if (!rightHidden && rightText != null) {
			rightText.setOnClickListener(listener);
		}
	}

	public void setRightImageVisible(boolean visible) {
		if (!rightHidden && rightImage != null) {
			rightImage.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setRightTextVisible(boolean visible) {
		if (!rightHidden && rightText != null) {
			rightText.setVisibility(visible ? View.VISIBLE : View.GONE);
		}
	}

	public void setRightEnabled(boolean enabled){
		if(!rightHidden && rightText != null){
			rightText.setEnabled(enabled);
		}
	}

	/**
	 * 修改右边字体和颜色，只设置内容
	 */
	public void setRightTextAndColor(String text, int textColor){
		// Non-empty text shows the label on top and clears and hides the right image; the color is
		// applied even when the text is empty.
		if (!rightHidden && rightText != null) {
			if (!TextUtils.isEmpty(text)) {
				rightText.setText(text);
				rightText
						.setVisibility(View.VISIBLE);
				rightText.bringToFront();
				rightImage.setImageResource(NO_TINT);
				rightImage.setBackgroundColor(Color.TRANSPARENT);
				rightImage.setVisibility(View.GONE);
			}
			rightText.setTextColor(textColor);
		}
	}

	/**
	 * 修改右边字体和颜色，只设置内容
	 */
	public void setRightTextColorHex(String text, String textColor){
		if (!rightHidden && rightText != null) {
			if (!TextUtils.isEmpty(text)) {
				rightText.setText(text);
				rightText
						.setVisibility(View.VISIBLE);
				rightText.bringToFront();
				rightImage.setImageResource(NO_TINT);
				rightImage.setBackgroundColor(Color.TRANSPARENT);
				rightImage.setVisibility(View.GONE);
			}
			// An empty color string leaves the color unchanged; a string Color.parseColor cannot
			// parse falls back to 0, which is fully transparent.
			if(!TextUtils.isEmpty(textColor)){
				int value = NO_TINT;
				try {
					value = Color.parseColor(textColor);
				} catch (Exception e) {
					value = NO_TINT;
				}
				rightText.setTextColor(value);
			}
		}
	}

	public TextView getRightLabel(){
		return rightText;
	}

	public ImageView getTrailingImage(){
		return trailingImage;
	}

	/**
	 * Reflects only the hidden flag, not the views' actual visibility.
	 */
	public boolean isRightVisible(){
		return !rightHidden;
	}

	//分割线
	public View getDivider(){
		return divider;
	}

	/**
	 * Notified by the default back button just before the activity finishes.
	 */
	public interface BackPressListener {
        void onBackPressed();
    }

}
