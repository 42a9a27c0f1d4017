/*
 * Declares typed fields for 51 views of the activity_main layout, among them layouts, buttons,
 * image buttons, text views, images, two RedDotView instances, an AnchorInfoCardView and a
 * progress bar. It also provides static methods that produce a binding for that layout. A subclass
 * looks the views up and hands them to the protected constructor, which stores each one in a final
 * field, so callers reach views as fields instead of searching by id. The inflate overloads build
 * a new tree from R.layout.activity_main, and the bind overloads attach to a tree that already
 * exists; both cast the library's result to this type.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.reddot.RedDotView;
import com.tencent.liveassistant.widget.quaterel.AnchorInfoCardView;
import com.tencent.qgame.component.common.ui.BaseTextView;

/**
 * Abstract because ViewDataBinding's binding methods are left to the concrete subclass the library
 * creates for this layout; this class only fixes the field set and the factories.
 */
public abstract class MainActivityBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout headerLayout;
    @NonNull
    public final LinearLayout bodyLayout;
    @NonNull
    public final AnchorInfoCardView anchorInfoCard;
    @NonNull
    public final View dividerView;
    @NonNull
    public final View shadowView;
    @NonNull
    public final BaseTextView nameText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final BaseTextView hostText;
    @NonNull
    public final LinearLayout followLayout;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final RelativeLayout liveContainer;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final RelativeLayout pkLayout;
    @NonNull
    public final Button startButton;
    @NonNull
    public final ImageButton settingsButton;
    @NonNull
    public final ImageButton closeButton;
    @NonNull
    public final Button pushButton;
    @NonNull
    public final Button shareButton;
    @NonNull
    public final Button stopButton;
    @NonNull
    public final RelativeLayout drawerLayout;
    @NonNull
    public final RelativeLayout menuLayout;
    @NonNull
    public final LinearLayout toolbarLayout;
    @NonNull
    public final RelativeLayout notifyLayout;
    @NonNull
    public final Button loginButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView bannerImage;
    @NonNull
    public final Button rechargeButton;
    @NonNull
    public final TextView balanceText;
    @NonNull
    public final RelativeLayout gameLayout;
    @NonNull
    public final RelativeLayout chatLayout;
    @NonNull
    public final RelativeLayout rankLayout;
    @NonNull
    public final RelativeLayout giftLayout;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final SimpleDraweeView logoImage;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final RelativeLayout badgeLayout;
    @NonNull
    public final BaseTextView subtitleText;
    @NonNull
    public final LinearLayout tagLayout;
    @NonNull
    public final BaseTextView descriptionText;
    @NonNull
    public final LinearLayout rowLayout;
    @NonNull
    public final ImageButton backImageButton;
    @NonNull
    public final BaseTextView captionText;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final BaseTextView summaryText;
    @NonNull
    public final ImageButton moreImageButton;
    @NonNull
    public final ImageButton helpImageButton;
    @NonNull
    public final RedDotView redDotView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RedDotView secondRedDotView;
    @NonNull
    public final BaseTextView tipText;
    @NonNull
    public final View spacerView;

    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout headerLayout, LinearLayout bodyLayout, AnchorInfoCardView anchorInfoCard, View dividerView, View shadowView, BaseTextView nameText, LinearLayout infoLayout, BaseTextView hostText, LinearLayout followLayout, ImageView coverImage, RelativeLayout liveContainer, SimpleDraweeView avatarImage, RelativeLayout pkLayout, Button startButton, ImageButton settingsButton, ImageButton closeButton, Button pushButton, Button shareButton, Button stopButton, RelativeLayout drawerLayout, RelativeLayout menuLayout, LinearLayout toolbarLayout, RelativeLayout notifyLayout, Button loginButton, TextView titleText, ImageView bannerImage, Button rechargeButton, TextView balanceText, RelativeLayout gameLayout, RelativeLayout chatLayout, RelativeLayout rankLayout, RelativeLayout giftLayout, LinearLayout bottomLayout, SimpleDraweeView logoImage, ImageView arrowImage, RelativeLayout badgeLayout, BaseTextView subtitleText, LinearLayout tagLayout, BaseTextView descriptionText, LinearLayout rowLayout, ImageButton backImageButton, BaseTextView captionText, LinearLayout footerLayout, BaseTextView summaryText, ImageButton moreImageButton, ImageButton helpImageButton, RedDotView redDotView, ProgressBar progressBar, RedDotView secondRedDotView, BaseTextView tipText, View spacerView) {
        // ViewDataBinding receives _localFieldCount unchanged and uses it as the number of
        // observable fields this binding can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.anchorInfoCard = anchorInfoCard;
        this.dividerView = dividerView;
        this.shadowView = shadowView;
        this.nameText = nameText;
        this.infoLayout = infoLayout;
        this.hostText = hostText;
        this.followLayout = followLayout;
        this.coverImage = coverImage;
        this.liveContainer = liveContainer;
        this.avatarImage = avatarImage;
        this.pkLayout = pkLayout;
        this.startButton = startButton;
        this.settingsButton = settingsButton;
        this.closeButton = closeButton;
        this.pushButton = pushButton;
        this.shareButton = shareButton;
        this.stopButton = stopButton;
        this.drawerLayout = drawerLayout;
        this.menuLayout = menuLayout;
        this.toolbarLayout = toolbarLayout;
        this.notifyLayout = notifyLayout;
        this.loginButton = loginButton;
        this.titleText = titleText;
        this.bannerImage = bannerImage;
        this.rechargeButton = rechargeButton;
        this.balanceText = balanceText;
        this.gameLayout = gameLayout;
        this.chatLayout = chatLayout;
        this.rankLayout = rankLayout;
        this.giftLayout = giftLayout;
        this.bottomLayout = bottomLayout;
        this.logoImage = logoImage;
        this.arrowImage = arrowImage;
        this.badgeLayout = badgeLayout;
        this.subtitleText = subtitleText;
        this.tagLayout = tagLayout;
        this.descriptionText = descriptionText;
        this.rowLayout = rowLayout;
        this.backImageButton = backImageButton;
        this.captionText = captionText;
        this.footerLayout = footerLayout;
        this.summaryText = summaryText;
        this.moreImageButton = moreImageButton;
        this.helpImageButton = helpImageButton;
        this.redDotView = redDotView;
        this.progressBar = progressBar;
        this.secondRedDotView = secondRedDotView;
        this.tipText = tipText;
        this.spacerView = spacerView;
    }

    /**
     * Use this overload when the parent is known, so that layout params come from it; attachToRoot
     * decides whether the view is added now.
     */
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot) {
        // The short overloads supply DataBindingUtil.getDefaultComponent() as the binding component and delegate to
        // the deprecated overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Gets a binding for a tree that already exists, looked up against activity_main, without
     * inflating anything.
     */
    public static MainActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form called with a null root and attachToRoot false;
        // bindingComponent may be null.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }

    @Deprecated
    public static MainActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Passes activity_main so the library returns the binding for that layout;
        // bindingComponent may be null and is handed through unchanged.
        return (MainActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_main);
    }

    @Deprecated
    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the new tree is added to root. With false, a non-null root only
        // supplies layout params and the view stays detached. Either way, the result is cast to
        // this type.
        return (MainActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root,
                attachToRoot, bindingComponent);
    }

}
