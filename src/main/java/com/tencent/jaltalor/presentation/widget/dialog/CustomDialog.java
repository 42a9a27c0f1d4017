/*
 * A general-purpose dialog built from one inflated layout whose title, message, input field,
 * checkbox, progress bar, banner, header image, link text and buttons are shown or hidden by
 * mostly chainable setters. Every constructor calls initViews, which inflates the layout, looks up
 * each part and passes the layout to BaseDialog.setContentView, so it sits inside the
 * orientation-aware wrapper. show and onOrientationChanged both call applyWindowLayout to size the
 * window for landscape or portrait. The closeDisabled flag blocks every dismissal, including the
 * one triggered by buttons, while dismissOnButtonClick applies to the right button only.
 */
package com.tencent.jaltalor.presentation.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.jaltalor.component.common.ui.BaseTextView;
import com.tencent.jaltalor.presentation.widget.banner.BannerView;

import app.util.DeviceUtils;
import app.util.SinkLogger;
import app.popup.binding.ResourceIds;
import network.request.GetRequest;
import requestcenter.RequestCenter;
import requestcenter.RequestException;
import requestcenter.callback.BitmapRequestCallback;

import java.util.List;

/**
 * 通用Dialog
 */
public class CustomDialog extends BaseDialog {
    private static final String TAG = "CustomDialog";

    /**
     * Set in initViews to the constructor context; used for resources, the orientation query and
     * the header image view.
     */
    private Context dialogContext;
    public static final int MODE_NORMAL = 0;
    public static final int MODE_CONFIRM = 1;

    private BannerView bannerView;
    public ViewGroup rootView;
    public FrameLayout headerImageLayout;
    public ViewGroup bodyLayout;
    private TextView titleView;
    public TextView messageView;
    private BaseTextView leftButton;
    private BaseTextView rightButton;
    private BaseTextView linkText;
    private BaseTextView bottomButton;
    public EditText editText;
    private CheckBox checkBox;
    private BaseTextView checkBoxText;
    private ViewGroup checkBoxRoot;
    private ViewGroup buttonLayout;

    private ViewGroup contentView;

    public static final float DEFAULT_HEIGHT = 40;

    /**
     * While true, dismiss only logs and the dialog stays open; it is toggled by disableClose and
     * enableClose.
     */
    private boolean closeDisabled = false;
    /**
     * Read only by the right button's click handler; the left and bottom buttons ignore it.
     */
    private boolean dismissOnButtonClick = true;

    /**
     * In landscape the window gets the fixed dialogBase_max_width width and the content has no
     * side padding; in portrait the window is full width and the content gets
     * dialogBase_min_padding on its left and right. Height always wraps content and x is reset to
     * 0, so repeated calls on rotation fully overwrite the previous layout.
     */
    private void applyWindowLayout(boolean isLandscape) {
        Resources res = dialogContext.getResources();
        int width;
        int padding;
        if (isLandscape) {
            width = res.getDimensionPixelSize(ResourceIds.DimenIds.dialogBase_max_width);
            padding = 0;
        } else {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            padding = res.getDimensionPixelSize(ResourceIds.DimenIds.dialogBase_min_padding);
        }

        Window w = getWindow();
        // Without a window only the content padding is updated.
        if (w != null) {
            WindowManager.LayoutParams wmlp = w.getAttributes();
            wmlp.x = 0;
            wmlp.width = width;
            wmlp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            w.setAttributes(wmlp);
        }

        contentView.setPadding(padding, 0, padding, 0);
    }

    public CustomDialog setDialogTitle(String dialogTitleStr) {
        // A null or empty title hides the view, so passing "" removes a title that was set before.
        if (!TextUtils.isEmpty(dialogTitleStr)) {
            titleView.setText(dialogTitleStr);
            titleView.setContentDescription(dialogTitleStr);
            titleView.setVisibility(View.VISIBLE);
        } else {
            titleView.setVisibility(View.GONE);
        }
        return this;
    }

    private boolean extraFlag = false;

    @Override
    public void dismiss() {
        // Blocked dismissals never reach BaseDialog, so its isShowing guard and exception logging
        // are skipped as well.
        if (closeDisabled) {
            SinkLogger.info(TAG, "dismiss can't closeable");
        } else {
            super.dismiss();
            SinkLogger.info(TAG, "dismiss success");
        }
    }

    public CustomDialog updateProgress(int progress) {
        // The progress bar is looked up on every call and made visible on the first update. The
        // value is read against the bar's max, which is 100 by default, so 40 shows as 40 percent.
        ProgressBar progressBar = (ProgressBar) contentView.findViewById(ResourceIds.ViewIds.dialog_progress_bar);
        if (progressBar.getVisibility() == View.GONE) {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(progress);
        return this;
    }

    /**
     * Returns the typed text, or the hint when nothing is typed, or "" when there is no hint or no
     * editText. For example, an empty field with hint "Nickname" returns "Nickname".
     */
    public String getInputText() {
        if (editText != null) {
            if (TextUtils.isEmpty(editText.getText())) {
                return editText.getHint() == null ? "" : editText.getHint().toString();
            } else {
                return editText.getText().toString();
            }
        }
        return "";
    }

    public boolean isCloseDisabled() {
        return closeDisabled;
    }

    public boolean isCheckBoxChecked() {
        return checkBox.isChecked();
    }

    /**
     * Undoes hideLeftButton: the left button shows again and the right button takes back its
     * two-button background.
     */
    public void showTwoButtons() {
        leftButton.setVisibility(View.VISIBLE);
        rightButton.setBackgroundResource(ResourceIds.DrawableIds.common_dialog_btn_right);
    }

    public CustomDialog(Context context) {
        super(context);
        initViews(context);
    }

    public void enableClose() {
        closeDisabled = false;
    }

    public CustomDialog hideProgress() {
        ProgressBar progressBar = (ProgressBar) contentView.findViewById(ResourceIds.ViewIds.dialog_progress_bar);
        if (progressBar.getVisibility() == View.VISIBLE) {
            progressBar.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomDialog centerMessage() {
        messageView.setGravity(Gravity.CENTER);
        return this;
    }

    public void disableClose() {
        closeDisabled = true;
    }

    public CustomDialog hideLeftButton() {
        leftButton.setVisibility(View.GONE);
        // With only one button left, the right button switches to the single-button background.
        rightButton.setBackgroundResource(ResourceIds.DrawableIds.common_dialog_single_btn);
        return this;
    }

    @Override
    public void show() {
        // The orientation is read from the device on each show, and the window is sized before
        // super.show displays it.
        boolean isLandscape = DeviceUtils.getScreenOrientation(dialogContext) == Configuration.ORIENTATION_LANDSCAPE;
        applyWindowLayout(isLandscape);
        super.show();
    }

    /**
     * Called from every constructor right after super, so all view fields are set before any
     * setter can run. The views are found by id inside contentView, so the layout must contain
     * each id.
     */
    private void initViews(Context context) {
        dialogContext = context;
        contentView = (ViewGroup) LayoutInflater.from(context).inflate(ResourceIds.LayoutIds.custom_dialog, null, false);
        rootView = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.dialog_real_root);
        titleView = (TextView) contentView.findViewById(ResourceIds.ViewIds.dialogTitle);
        messageView = (TextView) contentView.findViewById(ResourceIds.ViewIds.dialogText);
        editText = (EditText) contentView.findViewById(ResourceIds.ViewIds.editText);
        checkBox = (CheckBox) contentView.findViewById(ResourceIds.ViewIds.dialog_checkbox);
        checkBoxRoot = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.checkbox_root);
        checkBoxText = (BaseTextView) contentView.findViewById(ResourceIds.ViewIds.dialog_checkbox_text);
        bottomButton = (BaseTextView) contentView.findViewById(ResourceIds.ViewIds.bottom_btn);
        linkText = (BaseTextView) contentView.findViewById(ResourceIds.ViewIds.linkText);
        buttonLayout = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.btnLayout);
        bannerView = (BannerView) contentView.findViewById(ResourceIds.ViewIds.dialogBanner);
        leftButton = (BaseTextView) contentView.findViewById(ResourceIds.ViewIds.dialogLeftBtn);
        rightButton = (BaseTextView) contentView.findViewById(ResourceIds.ViewIds.dialogRightBtn);
        bodyLayout = (ViewGroup) contentView.findViewById(ResourceIds.ViewIds.bodyLayout);
        headerImageLayout = (FrameLayout) contentView.findViewById(ResourceIds.ViewIds.dialog_header_image);

        // This resolves to BaseDialog's override, which wraps contentView in the orientation-aware
        // layout.
        setContentView(contentView);
    }

    public CustomDialog setCheckBoxText(String hint) {
        // A null or empty hint hides the whole checkbox row, not only its label.
        if (!TextUtils.isEmpty(hint)) {
            checkBoxRoot.setVisibility(View.VISIBLE);
            checkBoxText.setText(hint);
        } else {
            checkBoxRoot.setVisibility(View.GONE);
        }
        return this;
    }

    @Override
    protected void onOrientationChanged(int orientation) {
        super.onOrientationChanged(orientation);
        // Here the orientation comes from the new configuration, while show asks DeviceUtils
        // instead.
        boolean isLandscape = orientation == Configuration.ORIENTATION_LANDSCAPE;
        applyWindowLayout(isLandscape);

    }

    public CustomDialog enableMessageLinks(boolean enable) {
        // Passing false does nothing, so it cannot undo an earlier enable.
        if (enable) {
            messageView.setMovementMethod(LinkMovementMethod.getInstance());
            messageView.setHighlightColor(Color.TRANSPARENT); // 设置点击后的颜色为透明，否则会一直出现高亮
        }
        return this;
    }

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        initViews(context);
    }

    public CustomDialog setRightButton(int textId, final DialogInterface.OnClickListener onClickListener) {
        // Resolves the string resource and delegates to the String overload.
        return setRightButton(getContext().getString(textId), onClickListener);
    }

    public CustomDialog setInputHint(String hint) {
        if (!TextUtils.isEmpty(hint)) {
            editText.setHint(hint);
            editText.setContentDescription(hint);
            editText.setVisibility(View.VISIBLE);
        } else {
            editText.setVisibility(View.GONE);
        }
        return this;
    }
    
    public void setDismissOnButtonClick(boolean dismissOnButtonClick) {
        this.dismissOnButtonClick = dismissOnButtonClick;
    }

    public CustomDialog setRightButton(String text, final DialogInterface.OnClickListener onClickListener) {
        // Looks the view up by the same id that filled rightButton, so it is the same view.
        TextView tv = (TextView) contentView.findViewById(ResourceIds.ViewIds.dialogRightBtn);
        tv.setText(text);
        tv.setContentDescription(text + getContext().getResources().getString(ResourceIds.StringIds.button));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    // The caller's listener always runs first and gets which = 0; it runs even
                    // when the dialog then stays open.
                    onClickListener.onClick(CustomDialog.this, 0);
                }
                // The dialog closes only when close is allowed and dismissOnButtonClick is true;
                // any exception during dismissal is swallowed.
                if (!closeDisabled && dismissOnButtonClick) {
                    try {
                        if(isShowing())
                            dismiss();
                    } catch (Exception e) {
                      
                    }
                }
            }
        });
        return this;
    }

    protected CustomDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initViews(context);
    }

    public CustomDialog setMessageMaxLines(int maxLines) {
        // Zero or negative values are ignored, keeping whatever line limit was set before.
        if (maxLines > 0) {
            messageView.setMaxLines(maxLines);
        }
        return this;
    }

    public CustomDialog setMessage(CharSequence textStr) {
        // Takes a CharSequence so styled or linked text can be shown; null or empty hides the
        // message.
        if (!TextUtils.isEmpty(textStr)) {
            messageView.setText(textStr);
            messageView.setContentDescription(textStr);
            messageView.setVisibility(View.VISIBLE);
        } else {
            messageView.setVisibility(View.GONE);
        }
        return this;
    }

    public CustomDialog setMessageStyle(int size, int color, Rect padding) {
        // The color is always applied. The size is applied in pixels only when positive, so 0
        // keeps the current size, and null padding keeps the current padding.
        messageView.setTextColor(color);
        if (size > 0) {
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
        if (padding != null) {
            messageView.setPadding(padding.left, padding.top, padding.right, padding.bottom);
        }
        return this;
    }

    public CustomDialog setLeftButton(int textId, final DialogInterface.OnClickListener onClickListener) {
        // Resolves the string resource and delegates to the CharSequence overload.
        return setLeftButton((CharSequence) getContext().getString(textId), onClickListener);
    }

    public CustomDialog setLeftButton(CharSequence text, final DialogInterface.OnClickListener onClickListener) {
        leftButton.setText(text);
        leftButton.setContentDescription(text + getContext().getResources().getString(ResourceIds.StringIds.button));
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickListener != null) {
                    onClickListener.onClick(CustomDialog.this, 0);
                }
                // Unlike the right button, this one ignores dismissOnButtonClick and closes
                // whenever close is allowed.
                if (!closeDisabled) {
                    try {
                        if(isShowing())
                            dismiss();
                    } catch (Exception e) {
                    }
                }
            }
        });
        return this;
    }

    /**
     * Reuses the first child of headerImageLayout when there is one, so repeated calls replace the
     * image instead of stacking views. The child has full width and wrapped height, so aspectRatio
     * (width over height) sets its height: a ratio of 2 at 600px wide gives 300px. The body
     * background is replaced by the given drawable resource.
     */
    public void setHeaderImage(String url, float aspectRatio, int bodyBackgroud) {
        SimpleDraweeView sdv;
        if (headerImageLayout.getChildCount() > 0) {
            sdv = (SimpleDraweeView) headerImageLayout.getChildAt(0);
        } else {
            sdv = new SimpleDraweeView(dialogContext);
            sdv.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            headerImageLayout.addView(sdv);
        }
        headerImageLayout.setVisibility(View.VISIBLE);

        sdv.setImageURI(url);
        sdv.setAspectRatio(aspectRatio);

        rootView.setBackgroundResource(bodyBackgroud);
    }

    /**
     * Hides the whole left/right button row in favour of a single bottom button.
     */
    public CustomDialog setBottomButton(String text, final DialogInterface.OnClickListener onClickListener) {
        bottomButton.setVisibility(View.VISIBLE);
        buttonLayout.setVisibility(View.GONE);
        bottomButton.setText(text);
        bottomButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check and the dialog is not dismissed, so
                // the caller must pass a listener and close the dialog itself.
                onClickListener.onClick(CustomDialog.this, 0);
            }
        });
        return this;
    }

    public void setLinkText(int id, View.OnClickListener listener) {
        // setFlags replaces every paint flag with underline alone, which is why anti-aliasing is
        // turned back on just after.
        linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        linkText.getPaint().setAntiAlias(true);//抗锯齿
        linkText.setVisibility(View.VISIBLE);
        linkText.setText(id);
        linkText.setOnClickListener(listener);
    }

    public CustomDialog setBannerImages(List<String> list) {
        // A null or empty list hides the banner. Otherwise each item is a URL whose ImageView is
        // returned at once while its bitmap loads asynchronously in RGB_565, and any single failed
        // load hides the whole banner.
        if (bannerView != null) {
            if (list != null && list.size() > 0) {
                bannerView.setVisibility(View.VISIBLE);
                bannerView.setViewFactory(new BannerView.ViewFactory<String>() {
                    @Override
                    public View createView(String data, int position, ViewGroup parent) {
                        final ImageView imageView = new ImageView(parent.getContext());
                        GetRequest getRequest = new GetRequest(data);
                        RequestCenter.getInstance().executeRequest(getRequest, new BitmapRequestCallback(0, 0, ImageView.ScaleType.FIT_XY, Bitmap.Config.RGB_565) {
                            @Override
                            public void onSuccess(Bitmap bitmap) {
                                imageView.setImageBitmap(bitmap);
                                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                            }

                            @Override
                            public void onError(RequestException t) {
                                bannerView.setVisibility(View.GONE);
                            }
                        });
                        return imageView;
                    }
                });
                bannerView.setDataList(list);
                // The data list is set before start, so the banner starts with its items in place.
                bannerView.start();
            } else {
                bannerView.setVisibility(View.GONE);
            }
        }

        return this;
    }

}
