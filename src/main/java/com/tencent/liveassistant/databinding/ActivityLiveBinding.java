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

import androidx.annotation.h0;
import androidx.annotation.i0;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.m_2;
import androidx.databinding.n0;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.liveassistant.R;
import com.tencent.liveassistant.widget.NetStatusView;
import com.tencent.liveassistant.widget.live.LiveMorePanel;
import com.tencent.liveassistant.widget.live.SendDanmakuPanel;
import com.tencent.liveassistant.widget.live.StickerPanel;
import com.tencent.jaltalor.component.danmaku.business.view.DanmakuPanel;

/**
 * Holds a typed reference to each view of R.layout.activity_live. Instances come from the static
 * inflate and bind methods, which cast the result of ViewDataBinding.a to this type.
 */
public abstract class ActivityLiveBinding extends ViewDataBinding {

    @h0
    public final ImageView playIcon;

    @h0
    public final ImageView giftIcon;

    @h0
    public final ImageView shareIcon;

    @h0
    public final ImageView closeIcon;

    @h0
    public final ImageView muteIcon;

    @h0
    public final ImageView cameraIcon;

    @h0
    public final ImageView micIcon;

    @h0
    public final LinearLayout toolbar;

    @h0
    public final RelativeLayout topPanel;

    @h0
    public final FrameLayout danmakuContainer;

    @h0
    public final DanmakuPanel danmakuPanel;

    @h0
    public final DanmakuPanel danmakuPanelBottom;

    @h0
    public final SimpleDraweeView coverImage;

    @h0
    public final TextView titleText;

    @h0
    public final LinearLayout bottomBar;

    @h0
    public final LinearLayout giftBar;

    @h0
    public final ImageView settingsIcon;

    @h0
    public final SimpleDraweeView avatarImage;

    @h0
    public final ImageView followIcon;

    @h0
    public final RelativeLayout infoPanel;

    @h0
    public final RelativeLayout controlPanel;

    @h0
    public final View divider;

    @h0
    public final LinearLayout sidePanel;

    @h0
    public final LiveMorePanel morePanel;

    @h0
    public final StickerPanel stickerPanel;

    @h0
    public final TextView countText;

    @h0
    public final EditText chatInput;

    @h0
    public final FrameLayout previewContainer;

    @h0
    public final ImageView flashIcon;

    @h0
    public final NetStatusView netStatus;

    @h0
    public final RelativeLayout networkPanel;

    @h0
    public final View overlay;

    @h0
    public final LinearLayout inputBar;

    @h0
    public final SendDanmakuPanel sendPanel;

    @h0
    public final View leftShadow;

    @h0
    public final View rightShadow;

    @h0
    public final LinearLayout emojiBar;

    @h0
    public final RelativeLayout emojiPanel;

    @h0
    public final LinearLayout moreBar;

    @h0
    public final View bottomShadow;

    @h0
    public final RelativeLayout rankPanel;

    @h0
    public final RelativeLayout rewardPanel;

    @h0
    public final TextView viewerCountText;

    @h0
    public final TextView likeCountText;

    @h0
    public final TextView followCountText;

    @h0
    public final TextView timeText;

    @h0
    public final TextView roomNameText;

    @h0
    public final TextView anchorNameText;

    @h0
    public final TextView ticketText;

    @h0
    public final TextView rankText;

    @h0
    public final TextView giftCountText;

    @h0
    public final TextView onlineText;

    @h0
    public final TextView hintText;

    @h0
    public final TextView errorText;

    @h0
    public final androidx.databinding.n0 bottomViewStub;

    @h0
    public final androidx.databinding.n0 topViewStub;

    /**
     * Arguments are stored in declaration order into same-named fields. Many share a type (ten
     * ImageViews, fourteen TextViews, two DanmakuPanels), so a swapped argument still compiles but
     * exposes the wrong view under a field name.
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
        n0 bottomViewStub, n0 topViewStub) {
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
     * The non-deprecated entry points forward to the deprecated overloads with m_2.a() as the
     * component. Only those deprecated methods name R.layout.activity_live, so a layout change
     * means editing those three calls.
     */
    @h0
    public static ActivityLiveBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    @Deprecated
    @h0
    public static ActivityLiveBinding inflate(@h0 LayoutInflater inflater, @i0 ViewGroup root, boolean attachToRoot,
            @i0 Object component) {
        // The cast throws ClassCastException if the binding created for R.layout.activity_live is
        // not an ActivityLiveBinding.
        return (ActivityLiveBinding)ViewDataBinding.a(inflater, R.layout.activity_live, root, attachToRoot, component);
    }

    @h0
    public static ActivityLiveBinding inflate(@h0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    @Deprecated
    @h0
    public static ActivityLiveBinding inflate(@h0 LayoutInflater inflater, @i0 Object component) {
        // The parent is null and attachToRoot is false here, unlike the three-argument form, which
        // forwards the caller's values.
        return (ActivityLiveBinding)ViewDataBinding.a(inflater, R.layout.activity_live, null, false, component);
    }

    public static ActivityLiveBinding bind(@h0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    public static ActivityLiveBinding bind(@h0 View view, @i0 Object component) {
        // The same cast rule as inflate applies, so binding a view whose binding is not an
        // ActivityLiveBinding fails here.
        return (ActivityLiveBinding)ViewDataBinding.a(component, view, R.layout.activity_live);
    }
}
