/*
 * Builds a dialog's whole layout in code inside one padded vertical column: close icon, title,
 * message, a custom-content frame and a row of three equal-width buttons. Title, message and the
 * middle button start hidden and appear as they are set or enabled. The chaining setters fill the
 * views. setButton wires each button to close the dialog when autoDismiss is on, then call the
 * caller's listener. A horizontal progress bar can be added to the custom frame on demand.
 */
package com.tencent.liveassistant.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.DensityUtil;

/**
 * 通用对话框：关闭按钮、标题、消息、自定义内容区和一排按钮（取消、中间、确定）。
 * 按钮的 id 是 android.R.id.button2 / button3 / button1，点击后对话框关闭，再回调 which 为
 * DialogInterface.BUTTON_NEGATIVE / BUTTON_NEUTRAL / BUTTON_POSITIVE。
 */
public class CustomDialog extends Dialog {

    private final ImageView closeButton;
    private final TextView titleView;
    private final TextView messageView;
    private final FrameLayout customContent;
    private final TextView negativeButton;
    private final TextView middleButton;
    private final TextView positiveButton;
    /**
     * Created only on the first showProgress or setProgress.
     */
    private android.widget.ProgressBar progressBar;
    /**
     * Read when a button is clicked, so changing it after the buttons are set still takes effect.
     */
    private boolean autoDismiss = true;

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        // dp2px converts 16dp once; the same padding surrounds the dialog and sits above the
        // button row.
        int padding = DensityUtil.dp2px(context, 16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(padding, padding, padding, padding);

        closeButton = new ImageView(context);
        closeButton.setId(android.R.id.closeButton);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        // The close icon only dismisses; no button listener is called.
        closeButton.setOnClickListener(v -> dismiss());
        LinearLayout.LayoutParams closeParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        closeParams.gravity = Gravity.END;
        root.addView(closeButton, closeParams);

        titleView = new TextView(context);
        titleView.setId(android.R.id.title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(17);
        // Hidden until setTitle gets non-empty text.
        titleView.setVisibility(View.GONE);
        root.addView(titleView);

        messageView = new TextView(context);
        messageView.setId(android.R.id.message);
        messageView.setVisibility(View.GONE);
        root.addView(messageView);

        customContent = new FrameLayout(context);
        root.addView(customContent);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setPadding(0, padding, 0, 0);
        // Standard button ids from left to right: button2 negative, button3 neutral, button1
        // positive.
        negativeButton = addButton(buttons, android.R.id.button2);
        middleButton = addButton(buttons, android.R.id.button3);
        // The middle button stays hidden until enableThreeButtons.
        middleButton.setVisibility(View.GONE);
        positiveButton = addButton(buttons, android.R.id.button1);
        root.addView(buttons);

        setContentView(root);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // A phone's dialog width: the window does not shrink to the close button in a full-screen activity.
        getWindow().setLayout((int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85f),
                ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView addButton(LinearLayout row, int id) {
        TextView button = new TextView(getContext());
        button.setId(id);
        button.setGravity(Gravity.CENTER);
        button.setMinHeight(DensityUtil.dp2px(getContext(), 40));
        // Width 0 with weight 1 splits the row evenly among the visible buttons; a GONE button
        // takes no share, so two visible buttons each get half.
        row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    private void setButton(TextView button, CharSequence text, int which, final DialogInterface.OnClickListener listener) {
        button.setText(text);
        // The dismiss comes before the listener, so the listener runs with the dialog already
        // closing; with autoDismiss off, the dialog stays open unless the listener closes it.
        button.setOnClickListener(v -> {
            if (autoDismiss) {
                dismiss();
            }
            if (listener != null) {
                // which is the DialogInterface constant that the button's setter fixed, not an
                // index.
                listener.onClick(CustomDialog.this, which);
            }
        });
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
    }

    /** setTitle for a chain of setters (Dialog's setTitle returns nothing). */
    public CustomDialog withTitle(CharSequence title) {
        setTitle(title);
        return this;
    }

    public CustomDialog setMessage(CharSequence message) {
        // An empty or null message hides the view, the same as the title.
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * 消息居中显示
     */
    public CustomDialog centerMessage() {
        messageView.setGravity(Gravity.CENTER);
        return this;
    }

    /**
     * 消息中的链接可点击
     */
    public CustomDialog setMessageClickable(boolean clickable) {
        // LinkMovementMethod makes link spans in the message respond to taps; null turns that off.
        messageView.setMovementMethod(clickable ? LinkMovementMethod.getInstance() : null);
        return this;
    }

    public CustomDialog setCloseButtonVisibility(int visibility) {
        closeButton.setVisibility(visibility);
        return this;
    }

    /**
     * 标题和消息之下放自定义内容
     */
    public CustomDialog setCustomContentView(View view, int width, int height) {
        // Clears the frame first, so each call leaves just the given view there.
        customContent.removeAllViews();
        customContent.addView(view, new FrameLayout.LayoutParams(width, height));
        return this;
    }

    public CustomDialog setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(negativeButton, text, DialogInterface.BUTTON_NEGATIVE, listener);
        return this;
    }

    public CustomDialog setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
        // getText keeps any styling spans of the string resource.
        return setNegativeButton(getContext().getText(textId), listener);
    }

    public CustomDialog setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(positiveButton, text, DialogInterface.BUTTON_POSITIVE, listener);
        return this;
    }

    public CustomDialog setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(getContext().getText(textId), listener);
    }

    public CustomDialog setMiddleButton(CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(middleButton, text, DialogInterface.BUTTON_NEUTRAL, listener);
        return this;
    }

    /** Whether a button click also closes the dialog (it does unless turned off). */
    public void setAutoDismiss(boolean autoDismiss) {
        this.autoDismiss = autoDismiss;
    }

    /** The plain look: no close button, the message centred. */
    public void applyDefaultStyle() {
        closeButton.setVisibility(View.GONE);
        centerMessage();
    }

    public void hideNegativeButton() {
        // Only the visibility changes; the button keeps its text and listener for
        // showNegativeButton.
        negativeButton.setVisibility(View.GONE);
    }

    public void showNegativeButton() {
        negativeButton.setVisibility(View.VISIBLE);
    }

    /** Shows a progress bar (0-100) under the message. */
    public void showProgress() {
        if (progressBar == null) {
            // Horizontal style with max 100, so values above 100 fill the bar.
            progressBar = new android.widget.ProgressBar(getContext(), null, android.R.attr.progressBarStyleHorizontal);
            progressBar.setMax(100);
            // Added to the custom frame, which stacks its children, so the bar draws over any
            // custom view set there.
            customContent.addView(progressBar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        progressBar.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        // Does nothing if the bar was never created.
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void setProgress(int progress) {
        // Creates and shows the bar if needed, so setProgress can be called without calling
        // showProgress first.
        showProgress();
        progressBar.setProgress(progress);
    }

    /**
     * 显示中间按钮，成为三个按钮
     */
    public void enableThreeButtons() {
        middleButton.setVisibility(View.VISIBLE);
    }

    /**
     * 只留确定按钮
     */
    public void useSingleButton() {
        // Only the positive button is left, stretched across the row.
        negativeButton.setVisibility(View.GONE);
        middleButton.setVisibility(View.GONE);
    }
}
