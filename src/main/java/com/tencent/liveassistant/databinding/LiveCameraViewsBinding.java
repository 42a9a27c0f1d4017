/*
 * Holds typed references to the views of the activity_live_camera_views layout, including two
 * nested toolbar bindings. The same inflate and bind factories as the other bindings are offered,
 * each ending in ViewDataBinding's inflateInternal or bind with that layout id. The constructor
 * takes 44 members and stores each in its own final field. It registers the two nested bindings as
 * contained bindings, then fills a second set of final fields that reuse those same objects under
 * other names. Only references are assigned, so every alias and its source field point at one
 * object for the binding's whole life.
 */
package com.tencent.liveassistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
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
import com.tencent.liveassistant.widget.NetStatusView;
import com.tencent.liveassistant.widget.live.CameraMorePanel;
import com.tencent.liveassistant.widget.live.LiveGiftRankPanel;
import com.tencent.liveassistant.widget.live.LiveMorePanel;
import com.tencent.liveassistant.widget.live.SendDanmakuPanel;
import com.tencent.liveassistant.widget.live.StickerPanel;
import com.tencent.liveassistant.widget.lm.LMMultiPanel;
import com.tencent.liveassistant.widget.lm.LMPanel;
import com.tencent.liveassistant.widget.lm.LMPrePanel;
import com.tencent.liveassistant.widget.pk.PKPanel;
import com.tencent.liveassistant.widget.view.BeautyPanel;
import com.tencent.jaltalor.component.anchorpk.AnchorPkView;
import com.tencent.qgame.component.danmaku.business.view.DanmakuPanel;

public abstract class LiveCameraViewsBinding extends ViewDataBinding {


    /**
     * This is the first of the 44 views passed to the constructor; it is also exposed as
     * roomCoverLayout.
     */
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final AnchorPkView anchorPkView;
    @NonNull
    public final BeautyPanel beautyPanel;
    @NonNull
    public final LMMultiPanel lmMultiPanel;
    @NonNull
    public final LMPrePanel lmPrePanel;
    @NonNull
    public final LMPanel lmPanel;
    @NonNull
    public final CameraMorePanel cameraMorePanel;
    @NonNull
    public final PKPanel pkPanel;
    @NonNull
    public final ImageView topIcon;
    @NonNull
    public final RelativeLayout topBar;
    @NonNull
    public final RelativeLayout bottomBar;
    @NonNull
    public final RelativeLayout giftBar;
    /**
     * This is a nested binding, not a view. Its views are reached through it, and it is also
     * exposed as liveToolbar.
     */
    @NonNull
    public final LiveCameraButtonsAfterLiveBinding overlayView;
    /**
     * This is also a nested binding. It is exposed as previewToolbar and read once more to supply
     * btnPic.
     */
    @NonNull
    public final CameraButtonsBeforeLiveBinding bottomToolbar;
    @NonNull
    public final RelativeLayout liveBannerLayout;
    @NonNull
    public final RelativeLayout moreLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final DanmakuPanel danmakuPanel;
    @NonNull
    public final EditText inputEdit;
    @NonNull
    public final TextView countText;
    @NonNull
    public final SimpleDraweeView avatarImage;
    @NonNull
    public final ImageView coverImage;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final LinearLayout statusLayout;
    @NonNull
    public final ImageView flipIcon;
    @NonNull
    public final LiveGiftRankPanel giftRankPanel;
    @NonNull
    public final RelativeLayout sideLayout;
    @NonNull
    public final LiveMorePanel liveMorePanel;
    @NonNull
    public final RelativeLayout previewLayout;
    @NonNull
    public final ImageView shareIcon;
    @NonNull
    public final TextView liveStatusText;
    @NonNull
    public final NetStatusView netStatusView;
    @NonNull
    public final View dividerView;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RelativeLayout tipLayout;
    @NonNull
    public final ImageView tipIcon;
    @NonNull
    public final SimpleDraweeView tipImage;
    @NonNull
    public final SendDanmakuPanel sendDanmakuPanel;
    @NonNull
    public final TextView sendText;
    @NonNull
    public final StickerPanel stickerPanel;
    @NonNull
    public final TextView fansText;
    @NonNull
    public final TextView rankText;
    @NonNull
    public final TextView followText;
    @NonNull
    public final TextView shareText;

    // The same views under the names LiveCameraActivity reads them by (their ids' names), and the
    // two toolbars: previewToolbar before the live, liveToolbar while live.
    @NonNull public final RelativeLayout bottomBarLayout, changeTitleLayout, containerAccountInfo;
    /**
     * Each of these is final and assigned once in the constructor from a parameter already stored
     * above, so none of them adds a view of its own.
     */
    @NonNull public final RelativeLayout liveTopLayout, liveVipContainer, loadingLayer;
    @NonNull public final RelativeLayout previewSettingLayout, roomCoverLayout;
    /**
     * btnPic differs from the rest: it comes from a field of the nested bottomToolbar binding, not
     * from a constructor parameter.
     */
    @NonNull public final ImageView btnPic, muteIcon, roomClose;
    @NonNull public final TextView coverHelp, coverStatusText, gameChooserEntry, liveTimeText;
    @NonNull public final TextView nickNameText, onlineCountText, startLiveButton, vipCountText;
    @NonNull public final DanmakuPanel danmakuView;
    @NonNull public final EditText edRoomTitle;
    @NonNull public final View pkBottomLayout;
    @NonNull public final SimpleDraweeView roomCover;
    @NonNull public final LiveCameraButtonsAfterLiveBinding liveToolbar;
    @NonNull public final CameraButtonsBeforeLiveBinding previewToolbar;

    /**
     * Parameter order must match what the subclass passes. Several neighbours share a type; for
     * example, topBar, bottomBar and giftBar are all RelativeLayout. Swapping two of them still
     * compiles but puts views under the wrong names, aliases included.
     */
    protected LiveCameraViewsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout container, AnchorPkView anchorPkView, BeautyPanel beautyPanel
        , LMMultiPanel lmMultiPanel, LMPrePanel lmPrePanel, LMPanel lmPanel
        , CameraMorePanel cameraMorePanel, PKPanel pkPanel, ImageView topIcon
        , RelativeLayout topBar, RelativeLayout bottomBar, RelativeLayout giftBar
        , LiveCameraButtonsAfterLiveBinding overlayView, CameraButtonsBeforeLiveBinding bottomToolbar, RelativeLayout liveBannerLayout
        , RelativeLayout moreLayout, TextView titleText, DanmakuPanel danmakuPanel
        , EditText inputEdit, TextView countText, SimpleDraweeView avatarImage
        , ImageView coverImage, TextView timeText, LinearLayout statusLayout
        , ImageView flipIcon, LiveGiftRankPanel giftRankPanel, RelativeLayout sideLayout
        , LiveMorePanel liveMorePanel, RelativeLayout previewLayout, ImageView shareIcon
        , TextView liveStatusText, NetStatusView netStatusView, View dividerView
        , ProgressBar loadingBar, RelativeLayout tipLayout, ImageView tipIcon
        , SimpleDraweeView tipImage, SendDanmakuPanel sendDanmakuPanel, TextView sendText
        , StickerPanel stickerPanel, TextView fansText, TextView rankText
        , TextView followText, TextView shareText) {
        // The base constructor runs first, so the root and binding component are already held by
        // ViewDataBinding when the fields below are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.anchorPkView = anchorPkView;
        this.beautyPanel = beautyPanel;
        this.lmMultiPanel = lmMultiPanel;
        this.lmPrePanel = lmPrePanel;
        this.lmPanel = lmPanel;
        this.cameraMorePanel = cameraMorePanel;
        this.pkPanel = pkPanel;
        this.topIcon = topIcon;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.giftBar = giftBar;
        this.overlayView = overlayView;
        // Of all 44 members, only the two nested bindings are passed to setContainedBinding, each right after its
        // field is assigned.
        setContainedBinding(overlayView);
        this.bottomToolbar = bottomToolbar;
        setContainedBinding(bottomToolbar);
        this.liveBannerLayout = liveBannerLayout;
        this.moreLayout = moreLayout;
        this.titleText = titleText;
        this.danmakuPanel = danmakuPanel;
        this.inputEdit = inputEdit;
        this.countText = countText;
        this.avatarImage = avatarImage;
        this.coverImage = coverImage;
        this.timeText = timeText;
        this.statusLayout = statusLayout;
        this.flipIcon = flipIcon;
        this.giftRankPanel = giftRankPanel;
        this.sideLayout = sideLayout;
        this.liveMorePanel = liveMorePanel;
        this.previewLayout = previewLayout;
        this.shareIcon = shareIcon;
        this.liveStatusText = liveStatusText;
        this.netStatusView = netStatusView;
        this.dividerView = dividerView;
        this.loadingBar = loadingBar;
        this.tipLayout = tipLayout;
        this.tipIcon = tipIcon;
        this.tipImage = tipImage;
        this.sendDanmakuPanel = sendDanmakuPanel;
        this.sendText = sendText;
        this.stickerPanel = stickerPanel;
        this.fansText = fansText;
        this.rankText = rankText;
        this.followText = followText;
        this.shareText = shareText;
        // From here on, each line only gives an existing object a second name. Because the fields
        // are final, the object behind a name can never differ from its alias later.
        this.bottomBarLayout = bottomBar;
        this.changeTitleLayout = giftBar;
        // For example, containerAccountInfo is topBar, so hiding it through either field hides the
        // same RelativeLayout.
        this.containerAccountInfo = topBar;
        this.liveTopLayout = moreLayout;
        this.liveVipContainer = previewLayout;
        this.loadingLayer = tipLayout;
        this.previewSettingLayout = liveBannerLayout;
        this.roomCoverLayout = container;
        // Reads filterButton from the nested binding during construction. A null bottomToolbar
        // therefore throws NullPointerException here, and btnPic keeps whatever filterButton holds
        // at this moment.
        this.btnPic = bottomToolbar.filterButton;
        this.muteIcon = coverImage;
        this.roomClose = tipIcon;
        this.coverHelp = titleText;
        this.coverStatusText = fansText;
        this.gameChooserEntry = countText;
        this.liveTimeText = timeText;
        this.nickNameText = followText;
        this.onlineCountText = shareText;
        // startLiveButton has sendText's TextView type, because an alias must match the type of
        // the parameter it reuses.
        this.startLiveButton = sendText;
        this.vipCountText = liveStatusText;
        // danmakuView and danmakuPanel are one DanmakuPanel, so either name reaches the same
        // panel.
        this.danmakuView = danmakuPanel;
        this.edRoomTitle = inputEdit;
        // pkBottomLayout is declared as plain View because its source, dividerView, is one.
        this.pkBottomLayout = dividerView;
        this.roomCover = tipImage;
        // These two name the nested bindings already registered through setContainedBinding above,
        // so they are not registered again.
        this.liveToolbar = overlayView;
        this.previewToolbar = bottomToolbar;
    }


    /**
     * Fills in the default component, which DataBindingUtil returns as null unless one was set.
     */
    @NonNull
    public static LiveCameraViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LiveCameraViewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Expects a view inflated from activity_live_camera_views, the layout id that the deprecated
     * bind passes.
     */
    public static LiveCameraViewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LiveCameraViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal returns a ViewDataBinding, so the cast relies on the layout id resolving
        // to a binding of this type.
        return (LiveCameraViewsBinding)inflateInternal(inflater, R.layout.activity_live_camera_views, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static LiveCameraViewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and leaves the view unattached, so the caller must add the
        // returned root to a view tree.
        return (LiveCameraViewsBinding)inflateInternal(inflater, R.layout.activity_live_camera_views, null, false, bindingComponent);
    }

    @Deprecated
    public static LiveCameraViewsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds rather than inflates, so the views must already exist under view.
        return (LiveCameraViewsBinding)bind(bindingComponent, view, R.layout.activity_live_camera_views);
    }
}
