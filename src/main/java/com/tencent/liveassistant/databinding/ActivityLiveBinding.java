/*
 * Holds typed, final references to the views of the activity_live layout, so callers reach them
 * without findViewById, and provides static factories that either inflate that layout or attach to
 * a view tree already built from it. The abstract class only declares and stores the views. A
 * concrete subclass locates each view in the tree and hands it to the protected constructor. Every
 * factory ends in a ViewDataBinding helper called with R.layout.activity_live, and callers then
 * read the public fields. The two ViewStubProxy fields wrap stubs whose content exists only after
 * each stub has been inflated.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.NetStatusView;
import com.tencent.liveassistant.widget.live.LiveMorePanel;
import com.tencent.liveassistant.widget.live.SendDanmakuPanel;
import com.tencent.liveassistant.widget.live.StickerPanel;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;

public abstract class ActivityLiveBinding extends ViewDataBinding {

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView giftIcon;

    @NonNull
    public final ImageView shareIcon;

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final ImageView muteIcon;

    @NonNull
    public final ImageView cameraIcon;

    @NonNull
    public final ImageView micIcon;

    @NonNull
    public final LinearLayout toolbar;

    @NonNull
    public final RelativeLayout topPanel;

    @NonNull
    public final FrameLayout danmakuContainer;

    /**
     * danmakuPanel and danmakuPanelBottom are two separate DanmakuPanel instances, so code that
     * drives one has no effect on the other.
     */
    @NonNull
    public final DanmakuPanel danmakuPanel;

    @NonNull
    public final DanmakuPanel danmakuPanelBottom;

    @NonNull
    public final SimpleDraweeView coverImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout bottomBar;

    @NonNull
    public final LinearLayout giftBar;

    @NonNull
    public final ImageView settingsIcon;

    @NonNull
    public final SimpleDraweeView avatarImage;

    @NonNull
    public final ImageView followIcon;

    @NonNull
    public final RelativeLayout infoPanel;

    @NonNull
    public final RelativeLayout controlPanel;

    @NonNull
    public final View divider;

    @NonNull
    public final LinearLayout sidePanel;

    @NonNull
    public final LiveMorePanel morePanel;

    @NonNull
    public final StickerPanel stickerPanel;

    @NonNull
    public final TextView countText;

    @NonNull
    public final EditText chatInput;

    @NonNull
    public final FrameLayout previewContainer;

    @NonNull
    public final ImageView flashIcon;

    @NonNull
    public final NetStatusView netStatus;

    @NonNull
    public final RelativeLayout networkPanel;

    @NonNull
    public final View overlay;

    @NonNull
    public final LinearLayout inputBar;

    @NonNull
    public final SendDanmakuPanel sendPanel;

    @NonNull
    public final View leftShadow;

    @NonNull
    public final View rightShadow;

    @NonNull
    public final LinearLayout emojiBar;

    @NonNull
    public final RelativeLayout emojiPanel;

    @NonNull
    public final LinearLayout moreBar;

    @NonNull
    public final View bottomShadow;

    @NonNull
    public final RelativeLayout rankPanel;

    @NonNull
    public final RelativeLayout rewardPanel;

    @NonNull
    public final TextView viewerCountText;

    @NonNull
    public final TextView likeCountText;

    @NonNull
    public final TextView followCountText;

    @NonNull
    public final TextView timeText;

    @NonNull
    public final TextView roomNameText;

    @NonNull
    public final TextView anchorNameText;

    @NonNull
    public final TextView ticketText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView giftCountText;

    @NonNull
    public final TextView onlineText;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final TextView errorText;

    /**
     * The proxy object itself is never null, but the view and binding it wraps exist only once the
     * stub has inflated; check isInflated() before using them.
     */
    @NonNull
    public final ViewStubProxy bottomViewStub;

    @NonNull
    public final ViewStubProxy topViewStub;

    /**
     * The concrete subclass calls this after it has found the views. Each argument is stored in
     * the field at the same position, so swapping two parameters of the same type would still
     * compile but would wire the wrong view.
     */
    protected ActivityLiveBinding(Object bindingComponent, View root, int localFieldCount,
        ImageView playIcon, ImageView giftIcon, ImageView shareIcon, ImageView closeIcon,
        ImageView muteIcon, ImageView cameraIcon, ImageView micIcon, LinearLayout toolbar,
        RelativeLayout topPanel, FrameLayout danmakuContainer,
        DanmakuPanel danmakuPanel, DanmakuPanel danmakuPanelBottom,
        SimpleDraweeView coverImage, TextView titleText, LinearLayout bottomBar,
        LinearLayout giftBar, ImageView settingsIcon, SimpleDraweeView avatarImage,
        ImageView followIcon, RelativeLayout infoPanel, RelativeLayout controlPanel, View divider,
        LinearLayout sidePanel, LiveMorePanel morePanel, StickerPanel stickerPanel,
        TextView countText, EditText chatInput, FrameLayout previewContainer,
        ImageView flashIcon, NetStatusView netStatus, RelativeLayout networkPanel, View overlay,
        LinearLayout inputBar, SendDanmakuPanel sendPanel, View leftShadow,
        View rightShadow, LinearLayout emojiBar, RelativeLayout emojiPanel,
        LinearLayout moreBar, View bottomShadow, RelativeLayout rankPanel,
        RelativeLayout rewardPanel, TextView viewerCountText, TextView likeCountText,
        TextView followCountText, TextView timeText, TextView roomNameText,
        TextView anchorNameText, TextView ticketText, TextView rankText, TextView giftCountText,
        TextView onlineText, TextView hintText, TextView errorText,
        ViewStubProxy bottomViewStub, ViewStubProxy topViewStub) {
        // localFieldCount tells ViewDataBinding how many observable slots to reserve for change
        // listeners; the super call has to run before any field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.playIcon = playIcon;
        this.giftIcon = giftIcon;
        this.shareIcon = shareIcon;
        this.closeIcon = closeIcon;
        this.muteIcon = muteIcon;
        this.cameraIcon = cameraIcon;
        this.micIcon = micIcon;
        this.toolbar = toolbar;
        this.topPanel = topPanel;
        this.danmakuContainer = danmakuContainer;
        this.danmakuPanel = danmakuPanel;
        this.danmakuPanelBottom = danmakuPanelBottom;
        this.coverImage = coverImage;
        this.titleText = titleText;
        this.bottomBar = bottomBar;
        this.giftBar = giftBar;
        this.settingsIcon = settingsIcon;
        this.avatarImage = avatarImage;
        this.followIcon = followIcon;
        this.infoPanel = infoPanel;
        this.controlPanel = controlPanel;
        this.divider = divider;
        this.sidePanel = sidePanel;
        this.morePanel = morePanel;
        this.stickerPanel = stickerPanel;
        this.countText = countText;
        this.chatInput = chatInput;
        this.previewContainer = previewContainer;
        this.flashIcon = flashIcon;
        this.netStatus = netStatus;
        this.networkPanel = networkPanel;
        this.overlay = overlay;
        this.inputBar = inputBar;
        this.sendPanel = sendPanel;
        this.leftShadow = leftShadow;
        this.rightShadow = rightShadow;
        this.emojiBar = emojiBar;
        this.emojiPanel = emojiPanel;
        this.moreBar = moreBar;
        this.bottomShadow = bottomShadow;
        this.rankPanel = rankPanel;
        this.rewardPanel = rewardPanel;
        this.viewerCountText = viewerCountText;
        this.likeCountText = likeCountText;
        this.followCountText = followCountText;
        this.timeText = timeText;
        this.roomNameText = roomNameText;
        this.anchorNameText = anchorNameText;
        this.ticketText = ticketText;
        this.rankText = rankText;
        this.giftCountText = giftCountText;
        this.onlineText = onlineText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.bottomViewStub = bottomViewStub;
        this.topViewStub = topViewStub;
    }

    /**
     * The non-deprecated entry points forward to the deprecated overloads with DataBindingUtil.getDefaultComponent() as the
     * component. Only those deprecated methods name R.layout.activity_live, so a layout change
     * means editing those three calls.
     */
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Passes the app-wide default component, so any DataBindingUtil.setDefaultComponent call
        // made earlier decides which binding adapters apply here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // If attachToRoot is true, the inflated tree is added to root. If it is false and root is
        // non-null, root still supplies LayoutParams for the top view. With a null root, neither
        // happens.
        return (ActivityLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and false, so the top view's layout_ attributes are not turned into
        // LayoutParams, and the caller has to add the returned root to a container itself.
        return (ActivityLiveBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_live, null, false, component);
    }

    public static ActivityLiveBinding bind(@NonNull View view) {
        // Inflates nothing: use this for a view tree already inflated from activity_live, for
        // example one set through setContentView.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the binding library which layout the view came from, so it can build
        // the matching concrete subclass.
        return (ActivityLiveBinding)ViewDataBinding.bind(component, view, R.layout.activity_live);
    }
}
