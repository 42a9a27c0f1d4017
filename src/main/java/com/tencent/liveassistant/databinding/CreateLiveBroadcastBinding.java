/*
 * Abstract binding for the activity_create_live_broadcast layout that exposes each view as a final
 * public field and offers static factories to inflate the layout or bind an already inflated view.
 * The factories without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads. Those call ViewDataBinding.inflateInternal or the inherited static bind
 * with the layout id, which look up and create the concrete subclass for that id. The subclass
 * finds the views and hands them to the protected constructor in a fixed order. This class
 * declares no variables or bound expressions, so callers read the views straight from the fields.
 */
package com.tencent.liveassistant.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.tencent.liveassistant.R;

/**
 * Being abstract, it is never created directly; the concrete subclass supplies invalidateAll,
 * executeBindings and the other abstract ViewDataBinding methods.
 */
public abstract class CreateLiveBroadcastBinding extends ViewDataBinding {
    // views
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout root;
    /**
     * Every view field is final and assigned once in the constructor, so it never changes to point
     * at another view after construction.
     */
    @androidx.annotation.NonNull
    public final android.widget.Button startButton;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox checkBoxFirst;
    @androidx.annotation.NonNull
    public final android.widget.CheckBox checkBoxSecond;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutCover;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutCategory;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutTitle;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutLocation;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutPrivacy;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutShare;
    @androidx.annotation.NonNull
    public final android.widget.TextView coverLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView categoryLabel;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout titleContainer;
    @androidx.annotation.NonNull
    public final android.widget.EditText titleInput;
    @androidx.annotation.NonNull
    public final android.widget.ImageView coverImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView categoryIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView locationIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView privacyIcon;
    @androidx.annotation.NonNull
    public final com.facebook.drawee.view.SimpleDraweeView avatarImage;
    @androidx.annotation.NonNull
    public final android.widget.ImageView shareIcon;
    @androidx.annotation.NonNull
    public final android.widget.ImageView arrowIcon;
    @androidx.annotation.NonNull
    public final com.tencent.liveassistant.widget.layout.HeroWallView heroWall;
    @androidx.annotation.NonNull
    public final com.tencent.liveassistant.widget.NewsLooperView newsLooper;
    @androidx.annotation.NonNull
    public final android.widget.ProgressBar progressBar;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutNotice;
    @androidx.annotation.NonNull
    public final android.widget.LinearLayout layoutExtra;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutGame;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout layoutRecord;
    @androidx.annotation.NonNull
    public final com.kyleduo.switchbutton.SwitchButton shareSwitch;
    @androidx.annotation.NonNull
    public final android.widget.TextView shareLabel;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView nameLabel;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView descLabel;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView tagLabel;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView hintLabel;
    @androidx.annotation.NonNull
    public final android.widget.TextView countLabel;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView titleHint;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView subtitleHint;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView footerHint;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView extraHint;
    @androidx.annotation.NonNull
    public final com.tencent.qgame.component.common.ui.BaseTextView tipHint;

    /**
     * Arguments are positional and must follow the field order; many share a type (several
     * RelativeLayout and BaseTextView parameters), so swapping two of them still compiles but
     * stores the wrong widget in a field.
     */
    protected CreateLiveBroadcastBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.RelativeLayout root
        , android.widget.Button startButton
        , android.widget.CheckBox checkBoxFirst
        , android.widget.CheckBox checkBoxSecond
        , android.widget.RelativeLayout layoutCover
        , android.widget.RelativeLayout layoutCategory
        , android.widget.RelativeLayout layoutTitle
        , android.widget.RelativeLayout layoutLocation
        , android.widget.RelativeLayout layoutPrivacy
        , android.widget.RelativeLayout layoutShare
        , android.widget.TextView coverLabel
        , android.widget.TextView categoryLabel
        , android.widget.LinearLayout titleContainer
        , android.widget.EditText titleInput
        , android.widget.ImageView coverImage
        , android.widget.ImageView categoryIcon
        , android.widget.ImageView locationIcon
        , android.widget.ImageView privacyIcon
        , com.facebook.drawee.view.SimpleDraweeView avatarImage
        , android.widget.ImageView shareIcon
        , android.widget.ImageView arrowIcon
        , com.tencent.liveassistant.widget.layout.HeroWallView heroWall
        , com.tencent.liveassistant.widget.NewsLooperView newsLooper
        , android.widget.ProgressBar progressBar
        , android.widget.RelativeLayout layoutNotice
        , android.widget.LinearLayout layoutExtra
        , android.widget.RelativeLayout layoutGame
        , android.widget.RelativeLayout layoutRecord
        , com.kyleduo.switchbutton.SwitchButton shareSwitch
        , android.widget.TextView shareLabel
        , com.tencent.qgame.component.common.ui.BaseTextView nameLabel
        , com.tencent.qgame.component.common.ui.BaseTextView descLabel
        , com.tencent.qgame.component.common.ui.BaseTextView tagLabel
        , com.tencent.qgame.component.common.ui.BaseTextView hintLabel
        , android.widget.TextView countLabel
        , com.tencent.qgame.component.common.ui.BaseTextView titleHint
        , com.tencent.qgame.component.common.ui.BaseTextView subtitleHint
        , com.tencent.qgame.component.common.ui.BaseTextView footerHint
        , com.tencent.qgame.component.common.ui.BaseTextView extraHint
        , com.tencent.qgame.component.common.ui.BaseTextView tipHint
        ) {
        // _root becomes the view that getRoot() returns, and _localFieldCount sets how many
        // observable fields the binding can watch; both values come from the subclass.
        super(_bindingComponent, _root, _localFieldCount);
        // The root field is a view inside the layout and is stored apart from the _root handed to
        // super, so root and getRoot() are two separate references even when they hold the same
        // view.
        this.root = root;
        this.startButton = startButton;
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.layoutCover = layoutCover;
        this.layoutCategory = layoutCategory;
        this.layoutTitle = layoutTitle;
        this.layoutLocation = layoutLocation;
        this.layoutPrivacy = layoutPrivacy;
        this.layoutShare = layoutShare;
        this.coverLabel = coverLabel;
        this.categoryLabel = categoryLabel;
        this.titleContainer = titleContainer;
        this.titleInput = titleInput;
        this.coverImage = coverImage;
        this.categoryIcon = categoryIcon;
        this.locationIcon = locationIcon;
        this.privacyIcon = privacyIcon;
        this.avatarImage = avatarImage;
        this.shareIcon = shareIcon;
        this.arrowIcon = arrowIcon;
        this.heroWall = heroWall;
        this.newsLooper = newsLooper;
        this.progressBar = progressBar;
        this.layoutNotice = layoutNotice;
        this.layoutExtra = layoutExtra;
        this.layoutGame = layoutGame;
        this.layoutRecord = layoutRecord;
        this.shareSwitch = shareSwitch;
        this.shareLabel = shareLabel;
        this.nameLabel = nameLabel;
        this.descLabel = descLabel;
        this.tagLabel = tagLabel;
        this.hintLabel = hintLabel;
        this.countLabel = countLabel;
        this.titleHint = titleHint;
        this.subtitleHint = subtitleHint;
        this.footerHint = footerHint;
        this.extraHint = extraHint;
        this.tipHint = tipHint;
    }

    /**
     * With attachToRoot true the inflated layout is added to root; with false, root only supplies
     * layout parameters and may be null, as in LayoutInflater.inflate.
     */
    @androidx.annotation.NonNull
    public static CreateLiveBroadcastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and delegates to the deprecated overload, so the layout
        // id is written only in the three deprecated methods.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the top view has no layout parameters from a container until
     * the caller adds it to one.
     */
    @androidx.annotation.NonNull
    public static CreateLiveBroadcastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * The view must have been inflated from activity_create_live_broadcast, because the lookup in
     * the inherited bind is keyed by that layout id.
     */
    public static CreateLiveBroadcastBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Explicit-component form of the three-argument inflate; the cast assumes inflateInternal
     * yields a binding of this type for the layout id.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static CreateLiveBroadcastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object bindingComponent) {
        return (CreateLiveBroadcastBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_live_broadcast, root, attachToRoot, bindingComponent);
    }
    /**
     * Same as the overload above, with a null parent and attachToRoot false.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static CreateLiveBroadcastBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable Object bindingComponent) {
        return (CreateLiveBroadcastBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.activity_create_live_broadcast, null, false, bindingComponent);
    }
    @Deprecated
    public static CreateLiveBroadcastBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object bindingComponent) {
        // This bind(Object, View, int) is ViewDataBinding's static helper, not a recursive call to
        // the two-argument bind, since its parameters differ in number and order.
        return (CreateLiveBroadcastBinding)bind(bindingComponent, view, R.layout.activity_create_live_broadcast);
    }
}
