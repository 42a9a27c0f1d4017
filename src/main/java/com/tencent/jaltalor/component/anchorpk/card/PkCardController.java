/*
 * Keeps both sides' insurance card slots, shelters and freeze background in step with versioned
 * server card lists. onCardUpdate passes each list to applyCardUpdate. That method either redraws
 * a side directly or, for a one-step version change that adds or replaces a single card, plays an
 * appearance WebP and leaves the redraw to CardAppearanceCallback, WebpAnimationCallback and
 * AppearanceAnimatorListener. Updates that arrive meanwhile wait in pendingUpdates until
 * resumeNextCardUpdate. A main-looper handler runs the 500 ms progress loop, which expires cards
 * against a server-anchored clock, along with the detail auto-dismiss and the animation timeout.
 * bindViews must run before any method that touches views.
 */
package com.tencent.jaltalor.component.anchorpk.card;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.graphics.drawable.Animatable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.tencent.jaltalor.component.anchorpk.R;
import com.tencent.jaltalor.component.anchorpk.audience.QuateRelInfo;
import com.tencent.jaltalor.component.anchorpk.audience.CardUpdateInfo;
import app.util.DensityUtil;
import com.tencent.jaltalor.component.anchorpk.util.Logger;
import com.tencent.jaltalor.component.anchorpk.widget.AnchorPkScoreShelterView;
import com.tencent.jaltalor.component.anchorpk.widget.CardDetailView;
import com.tencent.qgame.component.anchorpk.widget.ProgressDraweeView;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import com.facebook.drawee.controller.BaseControllerListener;

/**
 * PK 保险卡和护罩控制类
 */
public class PkCardController implements Handler.Callback, View.OnClickListener {
    public static final String TAG = "PKCard";

    private static final int MSG_UPDATE_PROGRESS = 1;//保险卡进度更新
    private static final int MSG_DISMISS_CARD_DETAIL = 2;//保险卡详情隐藏
    /**
     * Other classes in this package post and remove this message using the literal 3.
     */
    private static final int MSG_CARD_ANIM_TIMEOUT = 3;//webp 动画超时处理

    /**
     * Each side has three slot views, bottom, center and top, addressed as positions 1 to 3.
     */
    private static final int CARD_SLOT_COUNT = 3;
    /**
     * Queue cap checked in onCardUpdate: once more than this many updates are waiting, the queue
     * is dropped and the newest update is applied at once.
     */
    private static final int MAX_PENDING_UPDATES = 2;

    private static final int DISMISS_DETAIL_DELAY_MS = 10 * 1000;// 10 sec
    private static final int UPDATE_INTERVAL_MS = 500;// progress update interval 500ms

    private static final int MILLIS_PER_SECOND = 1000;

    private View rootView;

    //保险卡主容器
    private LinearLayout cardContainer;

    //左侧保险卡容器
    private RelativeLayout leftLayout;
    //左侧动画播放
    private SimpleDraweeView leftAnimView;
    private ProgressDraweeView leftBottomImg;
    private ProgressDraweeView leftCenterImg;
    private ProgressDraweeView leftTopImg;

    //右侧保险卡容器
    private RelativeLayout rightLayout;
    //右侧动画播放
    private SimpleDraweeView rightAnimView;
    private ProgressDraweeView rightTopImg;
    private ProgressDraweeView rightCenterImg;
    private ProgressDraweeView rightBottomImg;

    //freeze background
    private ImageView freezeBackground;
    //left score shelter
    private AnchorPkScoreShelterView hostShelter;
    //right card shelter
    private AnchorPkScoreShelterView guestShelter;
    private CardDetailView cardDetailView;

    //左侧显示的保险卡
    private LinkedList<QuateRelInfo> hostCards = new LinkedList<>();
    //右侧显示的保险卡
    private LinkedList<QuateRelInfo> guestCards = new LinkedList<>();

    /**
     * Last list version drawn on each side. Only higher versions are applied, and hideAllCards
     * sets both back to 0.
     */
    private int hostVersion;
    private int guestVersion;
    /**
     * Compared with a card's cardTime in shouldShowShelter. A match means that card's shelter is
     * not shown again and the side is marked frozen.
     */
    public long hostLastCardTime;
    public long guestLastCardTime;
    public int hostCardState;
    public int guestCardState;
    public boolean hostFrozen;
    public boolean guestFrozen;
    public boolean hostShelterShown;
    public boolean guestShelterShown;
    //主播端展示及观众 uid
    public boolean anchorMode;
    public long audienceId;

    /**
     * Card and view from the last click. showCardDetail acts only for this card and places the
     * detail next to this view.
     */
    private QuateRelInfo selectedCard;
    private View selectedView;
    /**
     * Server time in seconds and the elapsedRealtime reading taken when it arrived; together they
     * give currentTimeSeconds. A value of 0 means no server time has arrived yet.
     */
    private long baseTimeSeconds = 0;
    private long baseElapsedMillis = 0;

    /**
     * 等待处理的保险卡更新
     */
    private LinkedList<CardUpdateInfo> pendingUpdates = new LinkedList<>();
    /**
     * True while an appearance animation owns the card area; while it is set, new updates are
     * queued instead of applied.
     */
    boolean cardAnimating;
    /**
     * Bound to the main looper with this class as its callback, so every message lands in
     * handleMessage on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper(), this);
    private PkAnimationFactory animFactory = new PkAnimationFactory();

    public OnCardClickListener cardClickListener;
    public CardDetailView.CardDetailListener detailListener;
    public ShelterListener shelterListener;

    /**
     * Server seconds advanced by the monotonic time since they arrived. For example, base 1000 s
     * with 2500 ms elapsed gives 1002, because of integer division. Before any server timestamp,
     * the device wall clock is used.
     */
    private long currentTimeSeconds() {
        if (this.baseTimeSeconds > 0) {
            long offsetMs = SystemClock.elapsedRealtime() - this.baseElapsedMillis;

            return this.baseTimeSeconds + offsetMs / MILLIS_PER_SECOND;
        }
        return System.currentTimeMillis() / MILLIS_PER_SECOND;
    }

    /**
     * Runs every 500 ms. It drops each card whose endTime has passed, along with its remove
     * animation and shelter, and advances the progress ring of the rest.
     */
    private void refreshCardProgress() {
        long currentTimeSeconds = currentTimeSeconds();

        //左侧event
        List<QuateRelInfo> _leftScoreEvents = new ArrayList<>();
        for (int i = 0; i < hostCards.size(); i++) {
            QuateRelInfo cardInfo = hostCards.get(i);
            // List index i maps to slot i + 1, so the first card sits in the bottom view.
            ProgressDraweeView progressView = getCardView(i + 1, false);
            if (currentTimeSeconds > cardInfo.endTime) {
                if (cardInfo.equals(selectedCard)) {
                    hideCardDetail();
                }
                // Called before hostCards is rebuilt, so the animation still sees the old list
                // size. The animation's end handler then redraws from the rebuilt list.
                playCardRemoveAnim(i + 1, false);

                if (cardInfo.hasShelter) {
                    setShelterVisible(false, false, cardInfo.cardTime);
                }
            } else {
                _leftScoreEvents.add(cardInfo);
                if (cardInfo.hasProgress) {
                    // Percent of the card's lifetime elapsed: start 100, end 200 and now 150 give
                    // 50. The float cast stops the division from truncating to 0.
                    int progress = (int) ((float) (currentTimeSeconds - cardInfo.startTime) / (cardInfo.endTime - cardInfo.startTime) * 100);
                    progressView.setProgress(progress);
                    cardInfo.progress = progress;
                }
            }
        }
        // Only unexpired cards stay, so later cards shift to lower slots once the remove animation
        // ends.
        hostCards.clear();
        hostCards.addAll(_leftScoreEvents);

        // The same buffer is reused for the guest side; its contents have already been copied into
        // hostCards.
        _leftScoreEvents.clear();

        //右侧event
        for (int i = 0; i < guestCards.size(); i++) {
            QuateRelInfo cardInfo = guestCards.get(i);
            ProgressDraweeView progressView = getCardView(i + 1, true);

            if (currentTimeSeconds > cardInfo.endTime) {
                if (cardInfo.equals(selectedCard)) {
                    hideCardDetail();
                }
                playCardRemoveAnim(i + 1, true);

                if (cardInfo.hasShelter) {
                    setShelterVisible(false, true, cardInfo.cardTime);
                }
            } else {
                _leftScoreEvents.add(cardInfo);
                if (cardInfo.hasProgress) {
                    int progress = (int) ((float) (currentTimeSeconds - cardInfo.startTime) / (cardInfo.endTime - cardInfo.startTime) * 100);
                    progressView.setProgress(progress);
                    cardInfo.progress = progress;
                }
            }
        }
        guestCards.clear();
        guestCards.addAll(_leftScoreEvents);
    }

    /**
     * 开始进度轮询处理
     */
    public void startUpdateLoop() {
        // Each MSG_UPDATE_PROGRESS reposts itself in handleMessage, so one call starts a loop that
        // runs until the handler's messages are removed. Each further call starts another chain.
        handler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
    }

    /**
     * 释放资源，取消计时器
     */
    public void releaseTimers() {
        // Clears every pending message: the progress loop, the detail dismissal and any animation
        // timeout.
        handler.removeCallbacksAndMessages(null);
        animFactory.cancelAll();
    }

    /**
     * 隐藏保险卡相关
     */
    public void hideAllCards() {
        cardContainer.setVisibility(View.GONE);
        leftLayout.setVisibility(View.GONE);
        rightLayout.setVisibility(View.GONE);

        freezeBackground.setVisibility(View.GONE);
        hostShelter.setVisibility(View.GONE);
        guestShelter.setVisibility(View.GONE);
        cardDetailView.setVisibility(View.GONE);

        leftBottomImg.setVisibility(View.GONE);
        leftCenterImg.setVisibility(View.GONE);
        leftTopImg.setVisibility(View.GONE);

        rightTopImg.setVisibility(View.GONE);
        rightCenterImg.setVisibility(View.GONE);
        rightBottomImg.setVisibility(View.GONE);

        // This also stops the progress loop and timers, so startUpdateLoop must be called again to
        // resume expiry and progress.
        handler.removeCallbacksAndMessages(null);
        // With both versions at 0, the next list with any positive version is treated as new.
        hostVersion = 0;
        guestVersion = 0;
    }

    /**
     * 显示保险卡详情
     *
     * @param anchorName 主播名称
     * @param anchorLogo 主播logo
     */
    public void showCardDetail(QuateRelInfo cardInfo, String anchorName, String anchorLogo) {
        // Acts only for the card chosen in onClick, where selectedView is set together with
        // selectedCard.
        if (cardInfo.equals(selectedCard)) {
            int viewId = selectedView.getId();
            boolean isRightCard = false;
            // The side is read from which slot view was clicked, not from the card data.
            if (viewId == R.id.anchor_pk_card_right_img_top
                    || viewId == R.id.anchor_pk_card_right_img_center
                    || viewId == R.id.anchor_pk_card_right_img_bottom) {
                isRightCard = true;
            }
            cardDetailView.setData(anchorLogo, anchorName, cardInfo, isRightCard);
            cardDetailView.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cardDetailView.getLayoutParams();
            // Drops the opposite alignment first, so the two parent-edge rules do not both apply.
            lp.removeRule(isRightCard ? RelativeLayout.ALIGN_PARENT_LEFT : RelativeLayout.ALIGN_PARENT_RIGHT);
            lp.addRule(isRightCard ? RelativeLayout.ALIGN_PARENT_RIGHT : RelativeLayout.ALIGN_PARENT_LEFT);

            // The clicked view's top within its parent, plus the container's top, sets the
            // detail's vertical position.
            int topMargin = selectedView.getTop() + cardContainer.getTop();

            // A 52.5 dp inset from the edge the detail is aligned to: the left edge for host
            // cards, the right edge for guest cards.
            lp.setMargins(isRightCard ? 0 : DensityUtil.dpToPx(selectedView.getContext(), 52.5f),
                    topMargin,
                    isRightCard ? DensityUtil.dpToPx(selectedView.getContext(), 52.5f) : 0,
                    0);
            // Restarts the 10 second auto-hide on every show.
            handler.removeMessages(MSG_DISMISS_CARD_DETAIL);
            handler.sendEmptyMessageDelayed(MSG_DISMISS_CARD_DETAIL, DISMISS_DETAIL_DELAY_MS);
        }
    }

    /**
     * 隐藏保险卡详情
     */
    public void hideCardDetail() {
        // Clearing the selection means the next click on any card selects it again instead of
        // closing the detail.
        cardDetailView.setVisibility(View.GONE);
        selectedView = null;
        selectedCard = null;
    }

    /**
     * Applies the oldest queued update. Only one update is taken per call, and this runs whenever
     * an appearance ends, fails or times out.
     */
    void resumeNextCardUpdate() {
        Logger.debug(TAG, "resumeNextCardUpdate");
        if (pendingUpdates.size() > 0) {
            applyCardUpdate(pendingUpdates.pop());
        } else {
            Logger.debug(TAG, "resumeNextCardUpdate no next update");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_UPDATE_PROGRESS:
                refreshCardProgress();
                // Reposting after the refresh keeps a 500 ms gap between runs.
                handler.sendEmptyMessageDelayed(MSG_UPDATE_PROGRESS, UPDATE_INTERVAL_MS);
                break;
            case MSG_DISMISS_CARD_DETAIL:
                Logger.debug(TAG, "MSG_DISMISS_CARD_DETAIL dismiss card detail");
                hideCardDetail();
                break;
            // Fallback for when the WebP never reports a stop. arg1 of 1 means the guest side, and
            // the update is drawn without the slide animation.
            case MSG_CARD_ANIM_TIMEOUT:
                if (msg.obj instanceof CardUpdateInfo) {
                    Logger.debug(TAG, "card appearance anim timeout");

                    boolean isGuest = msg.arg1 == 1;
                    refreshSide((CardUpdateInfo) msg.obj, isGuest);
                    SimpleDraweeView draweeView = isGuest ? rightAnimView : leftAnimView;
                    draweeView.setVisibility(View.GONE);

                    cardAnimating = false;
                    resumeNextCardUpdate();
                }
                break;
        }
        // Returning true marks every message as handled by this callback.
        return true;
    }

    @Override
    public void onClick(View v) {
        // Slot views carry their card as a tag. resetCardView clears the tag, so clicks on empty
        // slots do nothing.
        if (v.getTag() instanceof QuateRelInfo) {
            QuateRelInfo cardInfo = (QuateRelInfo) v.getTag();

            // Clicking the selected card again closes the detail. A newly clicked card is only
            // recorded and reported; showCardDetail must be called for its detail to appear.
            if (cardInfo.equals(selectedCard)) {
                hideCardDetail();
            } else {
                selectedCard = cardInfo;
                selectedView = v;
                if (cardClickListener != null) {
                    cardClickListener.onCardSelected(cardInfo);
                }
            }
        }
    }

    //删除保险卡动画
    final Animator createCardDeleteAnimator(int position, boolean isRight) {
        ProgressDraweeView cardView = getCardView(position, isRight);
        // getCardView returns null for any position outside 1 to 3, such as replaceSlot 0 on a
        // plain add, so callers must accept a null animator.
        if (cardView == null) {
            Logger.debug(TAG, "getCardDeleteAnim no target view position = " + position);
            return null;
        }

        // Animation type 13 is used for the left side and 14 for the right.
        return animFactory.getAnimator(isRight ? 14 : 13, cardView);
    }

    //恢复保险卡view的初始位置、状态
    void resetCardView(View view) {
        // Undoes the scale and translation left by the animators, and clears the tag so the view
        // no longer responds as a card.
        view.setScaleX(1f);
        view.setScaleY(1f);
        view.setTranslationX(0);
        view.setTranslationY(0);
        view.setVisibility(View.GONE);
        view.setTag(null);
    }

    /**
     * Must run before any other method that uses views. All six slot views share this instance as
     * their click listener.
     */
    public void bindViews(View root) {
        rootView = root;
        cardContainer = (LinearLayout) root.findViewById(R.id.anchor_pk_card_container);

        leftLayout = (RelativeLayout) root.findViewById(R.id.anchor_pk_card_left_layout);
        leftAnimView = (SimpleDraweeView) root.findViewById(R.id.anchor_pk_card_left_anim);
        rightLayout = (RelativeLayout) root.findViewById(R.id.anchor_pk_card_right_layout);
        rightAnimView = (SimpleDraweeView) root.findViewById(R.id.anchor_pk_card_right_anim);

        leftBottomImg = (ProgressDraweeView) root.findViewById(R.id.anchor_pk_card_left_img_bottom);
        leftBottomImg.setOnClickListener(this);
        leftCenterImg = (ProgressDraweeView) root.findViewById(R.id.anchor_pk_card_left_img_center);
        leftCenterImg.setOnClickListener(this);
        leftTopImg = (ProgressDraweeView) root.findViewById(R.id.anchor_pk_card_left_img_top);
        leftTopImg.setOnClickListener(this);
        rightBottomImg = (ProgressDraweeView) root.findViewById(R.id.anchor_pk_card_right_img_bottom);
        rightBottomImg.setOnClickListener(this);
        rightCenterImg = (ProgressDraweeView) root.findViewById(R.id.anchor_pk_card_right_img_center);
        rightCenterImg.setOnClickListener(this);
        rightTopImg = (ProgressDraweeView) root.findViewById(R.id.anchor_pk_card_right_img_top);
        rightTopImg.setOnClickListener(this);

        freezeBackground = (ImageView) root.findViewById(R.id.anchor_pk_freeze_bg);

        hostShelter = (AnchorPkScoreShelterView) root.findViewById(R.id.anchor_pk_score_shelter_host);
        guestShelter = (AnchorPkScoreShelterView) root.findViewById(R.id.anchor_pk_score_shelter_guest);

        cardDetailView = (CardDetailView) root.findViewById(R.id.anchor_pk_card_detail);
        cardDetailView.setListener(internalDetailListener);
    }

    //位置从1到3
    final ProgressDraweeView getCardView(int position, boolean isRight) {
        // Position 1 is the bottom view, 2 the center and 3 the top; any other value returns null.
        ProgressDraweeView progressDraweeView = null;
        switch (position) {
            case 1:
                progressDraweeView = isRight ? rightBottomImg : leftBottomImg;
                break;
            case 2:
                progressDraweeView = isRight ? rightCenterImg : leftCenterImg;
                break;
            case 3:
                progressDraweeView = isRight ? rightTopImg : leftTopImg;
                break;
        }
        return progressDraweeView;
    }

    /**
     * 设置屏幕中轴线的位置
     *
     * @param center PK view 水平居中的位置
     */
    public void setShelterMargin(int center) {
        // Each shelter sits 13 dp out from the center line, the host through its left margin and
        // the guest through its right margin. For example, a center of 200 px at density 2 gives
        // 226 px.
        RelativeLayout.LayoutParams hostShelterParams = (RelativeLayout.LayoutParams) hostShelter.getLayoutParams();
        hostShelterParams.leftMargin = DensityUtil.dpToPx(rootView.getContext(), 13) + center;
        hostShelter.setLayoutParams(hostShelterParams);

        RelativeLayout.LayoutParams guestShelterParams = (RelativeLayout.LayoutParams) guestShelter.getLayoutParams();
        guestShelterParams.rightMargin = center + DensityUtil.dpToPx(rootView.getContext(), 13);
        guestShelter.setLayoutParams(guestShelterParams);
    }

    /**
     * 保险卡信息更新
     *
     * @param updateInfo PK 双方保险卡信息
     * @param state      PK状态
     */
    public void onCardUpdate(CardUpdateInfo updateInfo, int state) {
        // The clock reference is refreshed even for updates rejected below.
        updateBaseTime(updateInfo.timestamp);
        // Any state other than 50 is logged and dropped.
        if (state != 50) {
            Logger.warn(TAG, "updateCardInfo pk is not underway");
        } else if (cardAnimating || pendingUpdates.size() > 0) {
            // Queue sizes 0 to 2 still enqueue, so at most three updates wait. The next update,
            // with three waiting, discards them all and is applied at once, even mid-animation.
            if (pendingUpdates.size() > MAX_PENDING_UPDATES) {
                Logger.warn(TAG, "updateCardInfo updateList overflow do update immediately");
                pendingUpdates.clear();
                applyCardUpdate(updateInfo);
            } else {
                // Updates also queue while the queue is non-empty, so they stay in arrival order
                // behind older ones.
                pendingUpdates.add(updateInfo);
            }
        } else {
            applyCardUpdate(updateInfo);
        }
    }

    /**
     * Handles the host side from currentList and the guest side from nextList separately. Both
     * sides may start an appearance in the same call, sharing the single cardAnimating flag.
     */
    private void applyCardUpdate(CardUpdateInfo updateInfo) {
        if (updateInfo == null) {
            Logger.error(TAG, "updateCardInfo updateInfo is null");
            return;
        }

        // Stale or repeated versions are ignored: with 5 stored, an incoming 5 is only logged.
        if (updateInfo.currentList != null && updateInfo.currentList.version > hostVersion) {
            hostCardState = updateInfo.currentList.freezeScore;
            leftLayout.setVisibility(View.VISIBLE);
            cardContainer.setVisibility(View.VISIBLE);
            boolean refreshed = true;
            // Only a step of exactly one version is diffed for an animation; with 4 stored, an
            // incoming 7 goes straight to refreshSide.
            if (updateInfo.currentList.version == hostVersion + 1) {
                // Clears the transforms, tag and visibility left on the animation view by the
                // previous appearance.
                resetCardView(leftAnimView);
                AppearPosition slot = getAppearSlot(hostCards, updateInfo.currentList.cards);
                if (slot.hasAppearSlot()) {
                    // Set before loading, so onCardUpdate queues anything that arrives during the
                    // animation.
                    cardAnimating = true;
                    QuateRelInfo cardInfo = updateInfo.currentList.cards.get(slot.cardIndex);

                    playCardAppearance(leftAnimView, cardInfo, slot, updateInfo, false);
                    if (cardInfo.hasShelter) {
                        setShelterVisible(true, false, cardInfo.cardTime);
                    }
                    // The list and hostVersion are written later, by refreshSide when the
                    // animation ends, fails or times out.
                    refreshed = false;
                }
            }

            // Draws the list now and stores its version.
            if (refreshed) {
                //update stored host version
                refreshSide(updateInfo, false);
                Logger.debug(TAG, "updateCardInfo no card appearance animation, update host card directly");
            }
        } else if (updateInfo.currentList != null) {
            Logger.debug(TAG, "updateCardInfo version is small or equal: host version = "
                    + updateInfo.currentList.version + " current host version = " + hostVersion);
        }

        if (updateInfo.nextList != null && updateInfo.nextList.version > guestVersion) {
            guestCardState = updateInfo.nextList.freezeScore;
            cardContainer.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.VISIBLE);
            // A guest update also reveals the host layout.
            if (leftLayout.getVisibility() != View.VISIBLE) {
                leftLayout.setVisibility(View.VISIBLE);
            }

            boolean refreshed = true;
            if (updateInfo.nextList.version == guestVersion + 1) {
                resetCardView(rightAnimView);
                AppearPosition slot = getAppearSlot(guestCards, updateInfo.nextList.cards);
                if (slot.hasAppearSlot()) {
                    cardAnimating = true;
                    QuateRelInfo cardInfo = updateInfo.nextList.cards.get(slot.cardIndex);

                    playCardAppearance(rightAnimView, cardInfo, slot, updateInfo, true);

                    if (cardInfo.hasShelter) {
                        setShelterVisible(true, true, cardInfo.cardTime);
                    }
                    refreshed = false;
                }
            }

            if (refreshed) {
                //update stored guest version
                refreshSide(updateInfo, true);
                Logger.debug(TAG, "updateCardInfo no card appearance animation, update guest card directly");
            }
        } else if (updateInfo.nextList != null) {
            Logger.debug(TAG, "updateCardInfo version is small or equal: quest version = "
                    + updateInfo.nextList.version + " current guest version = " + guestVersion);
        }
    }

    //获取出现的保险卡位置，showSlot 为 0 时不播放出现动画
    private AppearPosition getAppearSlot(List<QuateRelInfo> currentList, List<QuateRelInfo> updateList) {
        // Diffs the stored list against the new one. showSlot 0 means no animation; otherwise it
        // is the 1-based slot that receives the card at cardIndex.
        AppearPosition appearPosition = new AppearPosition();

        // Indexes of current cards not yet matched; whatever remains after the scan was removed.
        ArrayList<Integer> oldCardIndexes = new ArrayList<>();
        for (int i = 0; i < currentList.size(); i++) {
            oldCardIndexes.add(i);
        }

        int newCardIndex = -1;
        for (int i = 0; i < updateList.size(); i++) {
            QuateRelInfo updateCard = updateList.get(i);

            boolean brandNew = true;
            for (int j = 0; j < currentList.size(); j++) {
                QuateRelInfo currentCard = currentList.get(j);
                if (currentCard.equals(updateCard)) {
                    brandNew = false;
                    // Removes by value, not by position, because j is boxed.
                    oldCardIndexes.remove(Integer.valueOf(j));
                }
            }

            if (brandNew) {
                // A second new card ends the scan with no animation.
                if (newCardIndex != -1) {
                    Logger.error(TAG, "getShowAnimPosition add card count > 1");
                    newCardIndex = -1;
                    break;
                } else {
                    newCardIndex = i;
                }
            }
        }

        if (newCardIndex > -1) {
            // More than one card gone means several changes at once, so no animation plays.
            if (oldCardIndexes.size() > 1) {
                Logger.error(TAG, "getShowAnimPosition delete card count > 1");
                return appearPosition;
            }

            int oldCardIndex = oldCardIndexes.size() == 1 ? oldCardIndexes.get(0) : -1;
            appearPosition.cardIndex = newCardIndex;

            // Add case: current [A, B] and new [A, B, C] give C at index 2, landing in slot 3.
            // With three current cards and nothing removed, showSlot stays 0.
            if (oldCardIndex == -1 && currentList.size() < CARD_SLOT_COUNT) {
                //添加保险卡
                appearPosition.showSlot = currentList.size() + 1;
            } else if (oldCardIndex >= 0) {
                //替换保险卡
                appearPosition.showSlot = oldCardIndex + 1;
                // Replace case: current [A, B, C] and new [A, D, C] leave index 1 unmatched, so D
                // shows in slot 2 and the card in slot 2 gets the delete animator.
                appearPosition.replaceSlot = oldCardIndex + 1;
            }
        }

        if (appearPosition.showSlot == 0) {
            Logger.debug(TAG, "getShowAnimPosition error do not show appearance animation");
        }

        return appearPosition;
    }

    //保险卡动画
    final Animator createAppearAnimator(View view, int slot, boolean isRight, Animator deleteAnimator) {
        // Appear type 4 to 9 is chosen by slot and side. When there is a delete animator, both are
        // passed to playSequence, with the delete first.
        Animator appearAnimator = animFactory.getAnimator(getCardAnimType(slot, isRight), view);
        if (deleteAnimator != null) {
            List<Animator> animatorList = new ArrayList<>();
            animatorList.add(deleteAnimator);
            animatorList.add(appearAnimator);
            appearAnimator = animFactory.playSequence(animatorList, 1, 0);
        }
        return appearAnimator;
    }

    /**
     * Writes one side's list into its slots and records its version; the matching list in
     * updateInfo must be non-null.
     */
    void refreshSide(CardUpdateInfo updateInfo, boolean isRight) {
        Logger.debug(TAG, "updateCards hostVersion = " + (updateInfo.currentList != null ? updateInfo.currentList.version : hostVersion)
                + " guest version = " + (updateInfo.nextList != null ? updateInfo.nextList.version : guestVersion));

        if (isRight) {
            doUpdateCards(guestCards, updateInfo.nextList.cards, true);
            guestVersion = updateInfo.nextList.version;
        } else {
            doUpdateCards(hostCards, updateInfo.currentList.cards, false);
            hostVersion = updateInfo.currentList.version;
        }
    }

    /**
     * Redraws slots from the update, reloading an image only when the card in that slot changed,
     * and hides slots left over from a longer old list.
     */
    private void doUpdateCards(List<QuateRelInfo> currentList, List<QuateRelInfo> updateList, boolean isRight) {
        Logger.debug(TAG, "doUpdateCards currentList size = " + currentList.size() + " updateList size = " + updateList.size() + " isGuest = " + isRight);

        LinkedList<QuateRelInfo> _leftScoreEvents = new LinkedList<>();
        for (QuateRelInfo cardInfo : updateList) {
            // Cards at or past endTime are dropped here, whereas the progress loop drops them only
            // once the time is strictly past endTime.
            if (currentTimeSeconds() >= cardInfo.endTime) {
                continue;
            }
            _leftScoreEvents.add(cardInfo);
        }

        for (int i = 0; i < _leftScoreEvents.size(); i++) {
            QuateRelInfo newCard = _leftScoreEvents.get(i);
            if (currentList.size() > i) {
                QuateRelInfo oldCard = currentList.get(i);
                // Unchanged cards keep their loaded image and progress.
                if (!oldCard.equals(newCard)) {
                    setStaticCardImage(i + 1, isRight, newCard);
                }
            } else {
                setStaticCardImage(i + 1, isRight, newCard);
            }
            // Every surviving card with a shelter requests it, and setShelterVisible decides
            // whether it is actually shown.
            if (newCard.hasShelter) {
                setShelterVisible(true, isRight, newCard.cardTime);
            }
            ProgressDraweeView progressDraweeView = getCardView(i + 1, isRight);
            progressDraweeView.setTag(newCard);
        }

        // For example, with an old size of 3 and a new size of 1, slots 2 and 3 are reset and
        // hidden.
        for (int i = _leftScoreEvents.size(); i < currentList.size() && i < CARD_SLOT_COUNT; i++) {
            resetCardView(getCardView(i + 1, isRight));
        }

        // The current list becomes the unexpired cards, so its order matches slot order.
        currentList.clear();
        currentList.addAll(_leftScoreEvents);
    }

    private void setStaticCardImage(final int viewPos, final boolean isRight, QuateRelInfo cardInfo) {
        Logger.debug(TAG, "setStaticCardImg viewPos = " + viewPos + " isGuest = " + isRight);

        ProgressDraweeView progressView = getCardView(viewPos, isRight);
        if (progressView != null) {
            // The progress ring stays off until the new image is set; then the listener restores
            // the card's stored progress, if it has any.
            progressView.setProgressEnabled(false);
            progressView.setProgress(0);

            final ProgressDraweeView _progressView = progressView;
            final QuateRelInfo _cardInfo = cardInfo;
            BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    super.onFinalImageSet(id, imageInfo, anim);
                    Logger.debug(TAG, "setStaticCardImg onFinalImageSet viewPos = " + viewPos + " isGuest = " + isRight);
                    if (_cardInfo.hasProgress) {
                        _progressView.setProgress(_cardInfo.progress);
                        _progressView.setProgressEnabled(true);
                    }
                }
            };
            // Loads the static image through Fresco; the tag lets onClick map this view back to
            // its card.
            progressView.setController(Fresco.newDraweeControllerBuilder()
                    .setUri(cardInfo.staticImageUrl)
                    .setControllerListener(controllerListener)
                    .build());
            progressView.setVisibility(View.VISIBLE);
            progressView.setTag(cardInfo);
        }
    }

    private void playCardAppearance(SimpleDraweeView view, QuateRelInfo cardInfo, AppearPosition slot, CardUpdateInfo updateInfo, boolean isRight) {
        // The callback receives the slot and the update so it can finish the side after the WebP;
        // the update itself is drawn only then.
        CardAppearanceCallback callback = new CardAppearanceCallback(this, slot, isRight, view, updateInfo);
        view.setController(Fresco.newDraweeControllerBuilder()
                .setUri(cardInfo.appearAnimUrl)
                .setControllerListener(callback)
                .build());
        view.setVisibility(View.VISIBLE);
    }

    /**
     * 播放保险卡删除动画
     *
     * @param slot    删除卡位置
     * @param isRight 是否为右侧
     */
    private void playCardRemoveAnim(int slot, final boolean isRight) {
        ProgressDraweeView removeView = getCardView(slot, isRight);
        // Delete animation type 10 is used for the left side and 11 for the right.
        int deleteAnimType = isRight ? 11 : 10;

        Animator deleteAnim = animFactory.getAnimator(deleteAnimType, removeView);

        List<QuateRelInfo> updateList = isRight ? guestCards : hostCards;
        // Compared with the list before refreshCardProgress rebuilds it; removing the last card
        // needs no shift.
        if (slot < updateList.size()) {
            //删除不是最后面的，后面的都需要前移
            List<Animator> moveLeftAnims = new ArrayList<>();
            // Runs from the removed slot through the last occupied slot. For example, three cards
            // with slot 1 removed give move animators for slots 1, 2 and 3.
            for (int i = slot; i <= updateList.size(); i++) {
                ProgressDraweeView __removeView = getCardView(i, isRight);
                Animator moveAnim = animFactory.getAnimator(12, __removeView);
                moveLeftAnims.add(moveAnim);
            }
            AnimatorSet moveLeftSet = animFactory.playSequence(moveLeftAnims, 1, 0);

            List<Animator> animatorList = new ArrayList<>();
            animatorList.add(deleteAnim);
            animatorList.add(moveLeftSet);
            // The delete animation and the shift set are passed to playSequence together.
            deleteAnim = animFactory.playSequence(animatorList, 2, 0);
        }
        deleteAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Redraws the side from its list as it stands when the animation ends, putting the
                // remaining cards back at their resting positions.
                resetCardViews(isRight);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        deleteAnim.start();
    }

    void resetCardViews(boolean isRight) {
        List<QuateRelInfo> cards = isRight ? guestCards : hostCards;
        // Resets all three slots, then reloads the first cards.size() of them from the list.
        for (int i = 0; i < CARD_SLOT_COUNT; i++) {
            ProgressDraweeView leftCardView = getCardView(i + 1, isRight);
            resetCardView(leftCardView);
            if (i < cards.size()) {
                setStaticCardImage(i + 1, isRight, cards.get(i));
                leftCardView.setVisibility(View.VISIBLE);
                leftCardView.setTag(cards.get(i));
            }
        }
    }

    /**
     * 显示/隐藏护罩
     *
     * @param show       true/false--显示/隐藏
     * @param isRight    true/false--右边/左边
     * @param cardUnique 护罩对应卡的唯一标识
     */
    private void setShelterVisible(boolean show, boolean isRight, long cardUnique) {
        RelativeLayout showShelter = isRight ? guestShelter : hostShelter;

        // Recorded before the branches, so the hide path can tell whether the other side still
        // needs the freeze background.
        if (isRight) {
            guestShelterShown = show;
        } else {
            hostShelterShown = show;
        }

        if (show) {
            if (shelterListener != null) {
                shelterListener.onShelterShow();
            }
            // Fades the freeze background in from alpha 0 only when it is not yet visible; later
            // shows leave it alone.
            if (freezeBackground.getVisibility() != View.VISIBLE) {
                freezeBackground.setAlpha(0);
                freezeBackground.setVisibility(View.VISIBLE);
                Animator freezeAnimator = animFactory.getAnimator(1, freezeBackground);
                if (freezeAnimator != null) {
                    freezeAnimator.start();
                }
            }

            // refresh freeze state
            if (isRight) {
                // A side counts as frozen when this card's cardTime equals that side's last card
                // time; in that case the shelter is hidden.
                this.guestFrozen = !this.shouldShowShelter(cardUnique, true);
            } else {
                this.hostFrozen = !this.shouldShowShelter(cardUnique, false);
            }

            // 如果需要展示护罩
            if (shouldShowShelter(cardUnique, isRight)) {
                // Slides the shelter in from alpha 0 only if it is not already showing, using
                // animation type 2 for the host and 3 for the guest.
                if (showShelter.getVisibility() != View.VISIBLE) {
                    showShelter.setAlpha(0.0f);
                    showShelter.setVisibility(View.VISIBLE);

                    int type = isRight ? 3 : 2;
                    Animator cardSlideIn = animFactory.getAnimator(type, showShelter);
                    if (cardSlideIn != null) {
                        cardSlideIn.start();
                    }
                }
            } else {
                showShelter.setVisibility(View.GONE);
            }
        } else {
            // The freeze background is hidden only when neither side has a shelter flagged as
            // shown.
            if (!hostShelterShown && !guestShelterShown) {
                freezeBackground.setVisibility(View.GONE);
            }
            showShelter.setVisibility(View.GONE);
            if (shelterListener != null) {
                shelterListener.onShelterHide();
            }
        }
    }

    /**
     * 已经显示护罩的根据cardUnique不要重复显示了
     */
    private boolean shouldShowShelter(long cardUnique, boolean isRight) {
        // right
        if (isRight) {
            // Returns false exactly when cardUnique equals the side's last card time.
            return (cardUnique != this.guestLastCardTime);
        }
        return cardUnique != hostLastCardTime;
    }

    private void updateBaseTime(long timestamp) {
        // Only newer timestamps move the reference: 1000 followed by 998 keeps 1000 and its
        // elapsed reading.
        if (timestamp > this.baseTimeSeconds) {
            this.baseElapsedMillis = SystemClock.elapsedRealtime();
            this.baseTimeSeconds = timestamp;
        }
    }

    /**
     * Result of getAppearSlot. All fields stay 0 when no appearance should play, and replaceSlot
     * stays 0 for a plain add.
     */
    class AppearPosition {
        /**
         * 显示位置，值为 1，2,3，共三种可能值，为正数的话，说明有需要显示的动画
         */
        int showSlot;
        /**
         * 替换位置，值为 1，2,3，共三种可能值，为正数的话，说明有需要替换的动画
         */
        int replaceSlot;
        /**
         * 出现的卡在列表中的位置
         */
        int cardIndex;

        private AppearPosition() {
        }

        boolean hasAppearSlot() {
            return showSlot > 0;
        }
    }

    private int getCardAnimType(int slot, boolean isRight) {
        // Any slot outside 1 to 3 yields type 0.
        int animType = 0;
        switch (slot) {
            case 1:
                animType = isRight ? 9 : 6;
                break;
            case 2:
                animType = isRight ? 8 : 5;
                break;
            case 3:
                animType = isRight ? 7 : 4;
                break;
        }

        return animType;
    }

    public interface ShelterListener {
        void onShelterHide();

        void onShelterShow();
    }

    public interface OnCardClickListener {
        void onCardSelected(QuateRelInfo cardInfo);
    }

    /**
     * Forwards a detail click to the outside listener, then closes the detail and clears the
     * selection.
     */
    private CardDetailView.CardDetailListener internalDetailListener = new CardDetailView.CardDetailListener() {
        @Override
        public void onCardDetailClick(QuateRelInfo cardInfo) {
            if (detailListener != null) {
                detailListener.onCardDetailClick(cardInfo);
            }
            hideCardDetail();
        }
    };

    /**
     * Wraps a Fresco animation backend and overrides only the loop count it reports;
     * CardAppearanceCallback passes 1 so the WebP plays once.
     */
    public class LoopCountDrawable extends com.facebook.fresco.animation.backend.AnimationBackendDelegate<com.facebook.fresco.animation.backend.AnimationBackend> {

        private int loopCount;

        public LoopCountDrawable(@org.jetbrains.annotations.Nullable com.facebook.fresco.animation.backend.AnimationBackend drawable, int loopCount) {
            super(drawable);
            this.loopCount = loopCount;
        }

        @Override
        public int getLoopCount() {
            return loopCount;
        }
    }
}
