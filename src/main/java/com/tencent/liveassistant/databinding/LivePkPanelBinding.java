/*
 * Gives typed access to the views of the live_pk_panel layout, from the container, list and header
 * views through left and right score panels to bottom panels and buttons, and offers static
 * factories to inflate or attach it. Overloads without a component use DataBindingUtil's default
 * component and delegate to deprecated overloads that pass R.layout.live_pk_panel to
 * ViewDataBinding and cast. The constructor copies each view argument into the matching final
 * field; nothing here sets listeners, adapters or text, so all behaviour comes from code that
 * holds the binding.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.pk.MyPkScoreProgressBar;

public abstract class LivePkPanelBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout frameContainer;

    /**
     * Only the view comes from the layout; no adapter or layout manager is set here, so the code
     * holding the binding must install them before items show.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final TextView countdownText;

    @NonNull
    public final Button startButton;

    /**
     * Typed as the app's MyPkScoreProgressBar, so its own methods are reachable without a cast.
     */
    @NonNull
    public final MyPkScoreProgressBar scoreProgressBar;

    @NonNull
    public final ImageView leftAvatarImage;

    @NonNull
    public final ImageView rightAvatarImage;

    @NonNull
    public final RelativeLayout leftPanel;

    @NonNull
    public final TextView leftScoreText;

    @NonNull
    public final ImageView leftCrownImage;

    /**
     * Declared as plain View, so only base View methods are available without a cast; overlayView
     * is typed the same way.
     */
    @NonNull
    public final View dividerView;

    @NonNull
    public final TextView rightScoreText;

    @NonNull
    public final ImageView rightCrownImage;

    @NonNull
    public final RelativeLayout rightPanel;

    @NonNull
    public final ImageView vsImage;

    /**
     * SimpleDraweeView loads its image from a URI set on it, unlike the ImageView fields, which
     * take drawables or bitmaps.
     */
    @NonNull
    public final SimpleDraweeView ownerAvatar;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final RelativeLayout bottomPanel;

    @NonNull
    public final RelativeLayout cardPanel;

    @NonNull
    public final RelativeLayout emptyPanel;

    @NonNull
    public final ImageView pkIcon;

    @NonNull
    public final TextView pkStatusText;

    @NonNull
    public final ImageView arrowImage;

    @NonNull
    public final ImageView shadowImage;

    @NonNull
    public final TextView timerText;

    @NonNull
    public final TextView totalScoreText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final ImageView trophyImage;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final RelativeLayout infoPanel;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final View overlayView;

    @NonNull
    public final Button confirmButton;

    /**
     * Views are passed positionally, and many parameters share a type, so a reordered argument
     * compiles but fills the wrong field; any new view needs a matching parameter, field and
     * assignment in the same place.
     */
    protected LivePkPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout frameContainer, RecyclerView recyclerView, TextView titleText, ImageView closeImage
            , TextView countdownText, Button startButton, MyPkScoreProgressBar scoreProgressBar, ImageView leftAvatarImage
            , ImageView rightAvatarImage, RelativeLayout leftPanel, TextView leftScoreText, ImageView leftCrownImage
            , View dividerView, TextView rightScoreText, ImageView rightCrownImage, RelativeLayout rightPanel
            , ImageView vsImage, SimpleDraweeView ownerAvatar, RelativeLayout topPanel, RelativeLayout bottomPanel
            , RelativeLayout cardPanel, RelativeLayout emptyPanel, ImageView pkIcon, TextView pkStatusText
            , ImageView arrowImage, ImageView shadowImage, TextView timerText, TextView totalScoreText
            , TextView rankText, ImageView trophyImage, TextView nameText, TextView levelText
            , RelativeLayout infoPanel, TextView hintText, View overlayView, Button confirmButton) {
        // _localFieldCount goes straight to ViewDataBinding and sizes its observable-field slots;
        // this class registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        this.frameContainer = frameContainer;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.closeImage = closeImage;
        this.countdownText = countdownText;
        this.startButton = startButton;
        this.scoreProgressBar = scoreProgressBar;
        this.leftAvatarImage = leftAvatarImage;
        this.rightAvatarImage = rightAvatarImage;
        this.leftPanel = leftPanel;
        this.leftScoreText = leftScoreText;
        this.leftCrownImage = leftCrownImage;
        this.dividerView = dividerView;
        this.rightScoreText = rightScoreText;
        this.rightCrownImage = rightCrownImage;
        this.rightPanel = rightPanel;
        this.vsImage = vsImage;
        this.ownerAvatar = ownerAvatar;
        this.topPanel = topPanel;
        this.bottomPanel = bottomPanel;
        this.cardPanel = cardPanel;
        this.emptyPanel = emptyPanel;
        this.pkIcon = pkIcon;
        this.pkStatusText = pkStatusText;
        this.arrowImage = arrowImage;
        this.shadowImage = shadowImage;
        this.timerText = timerText;
        this.totalScoreText = totalScoreText;
        this.rankText = rankText;
        this.trophyImage = trophyImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.infoPanel = infoPanel;
        this.hintText = hintText;
        this.overlayView = overlayView;
        this.confirmButton = confirmButton;
    }

    /**
     * With a non-null root, LayoutInflater takes layout parameters from it, and attachToRoot true
     * also adds the panel to it.
     */
    @NonNull
    public static LivePkPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LivePkPanelBinding bind(@NonNull View view) {
        // The view must be the root inflated from live_pk_panel for the cast in the deprecated
        // overload to hold.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LivePkPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast relies on ViewDataBinding building a binding of this type for
        // R.layout.live_pk_panel, which this overload always passes.
        return ((LivePkPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_pk_panel, root, attachToRoot, component));
    }

    /**
     * Inflates without a parent, so container layout parameters are unknown until the caller
     * attaches the root.
     */
    @NonNull
    public static LivePkPanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LivePkPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Fixed null root and false: the caller must add binding.getRoot() to a hierarchy, for
        // example through setContentView or addView.
        return ((LivePkPanelBinding) ViewDataBinding.inflateInternal(inflater, R.layout.live_pk_panel, null, false, component));
    }

    @Deprecated
    public static LivePkPanelBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the component first and the view second, the reverse of this method's own
        // parameter order.
        return ((LivePkPanelBinding) ViewDataBinding.bind(component, view, R.layout.live_pk_panel));
    }
}
