/*
 * Holds one gift banner view and its combo counter. bind fills the view from a GiftBannerInfo,
 * marks the banner in use and reads the sender's combo record from GiftComboManager to set the
 * starting count and the per-tick delay. BannerManager then calls fadeIn, showNextCombo on each
 * tick and refreshComboRecord to pick up newer combo data. fadeOut clears isUsed and hides the
 * view when it ends. The view starts GONE, and its visibility is what isShowing reports.
 */
package com.tencent.liveassistant.widget.jallera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.danmaku.config.GiftComboManager;
import app.util.DensityUtil;

import com.tencent.liveassistant.R;
import com.tencent.liveassistant.data.model.gift.GiftBannerInfo;
import com.tencent.liveassistant.databinding.GiftBannerLayoutBinding;
import com.tencent.liveassistant.ui.viewmodel.gift.GiftBannerViewModel;

/**
 * 礼物横幅
 */
public class GiftBanner {

    public static final String TAG = "JalleRa";

    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;

    public static final int STATE_IDLE = 0;

    /**
     * Delay before the first count tick after the banner is shown.
     */
    public static final int SHOW_DELAY_MS = 50;

    /**
     * Upper bound for the delay between count ticks.
     */
    public static final int MAX_DURATION_MS = 350;
    public static final int FADE_DURATION_MS = 800;

    /**
     * Set in bind and cleared only when fadeOut ends or by BannerFactory.clearBanners.
     */
    public volatile boolean isUsed = false; // 是否在使用中
    public GiftBannerLayoutBinding binding;
    public boolean dismissable = true;
    public int type = 1;
    public long uid;
    public String comboId;

    /**
     * Milliseconds to wait after the last tick before re-checking for new combo data.
     */
    public int duration;
    public int durationPerCombo;
    public GiftComboManager.ComboRecord comboRecord;
    /**
     * The next count to display; showNextCombo shows it and then increments it.
     */
    public int remainingCount;
    public int measuredWidth;

    private GiftBannerViewModel viewModel;
    private int giftId;
    private int measuredHeight;
    private int cachedWidth;
    private int cachedHeight;
    private AnimatorSet showAnimator;
    private AnimatorSet hideAnimator;

    /**
     * Fixed at 171 dp wide; a secondary banner gets a 5 dp top margin to separate it from the
     * banner above.
     */
    public GiftBanner(Context context, int type) {
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.gift_banner_layout, null,
                false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtil.dpToPxInt(context, 171),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        this.type = type;
        if (type == TYPE_SECONDARY) {
            params.topMargin = (int) DensityUtil.dpToPx(context, 5);
        }
        binding.bannerContainer.setLayoutParams(params);
        binding.bannerContainer.setVisibility(View.GONE);
    }

    public void bind(GiftBannerInfo bannerInfo) {
        // The view model is created from the first info and rebound with each later info.
        if (viewModel == null) {
            viewModel = new GiftBannerViewModel(bannerInfo);
        }
        giftId = bannerInfo.giftId;
        // Restores full opacity, because a finished fadeOut leaves alpha at 0.
        binding.bannerContainer.setAlpha(1);
        binding.setVariable(GiftBannerViewModel.getViewType(), viewModel);
        viewModel.bind(bannerInfo);
        binding.executePendingBindings();

        isUsed = true;
        duration = bannerInfo.duration;
        uid = bannerInfo.uid;
        comboId = bannerInfo.comboId;

        comboRecord = GiftComboManager.getInstance().pollRecvCombo(uid, comboId);
        // With no combo record, the banner shows a count of 1.
        if (comboRecord == null) {
            remainingCount = 1;
        } else {
            // Example: comboTotal 10 with incrComboCount 4 starts the display at 7 and counts up
            // toward 10.
            remainingCount = comboRecord.comboTotal - comboRecord.incrComboCount + 1;
        }

        durationPerCombo = calcDurationPerCombo();
        // Reflects the last measure pass and stays 0 if the view has not been measured.
        measuredWidth = binding.bannerContainer.getMeasuredWidth();
    }

    /**
     * Spreads the combo increment over about 3 seconds, capped at 350 ms. Example: incrComboCount
     * 5 gives 600, capped to 350; incrComboCount 20 gives 150.
     */
    public int calcDurationPerCombo() {
        int per = MAX_DURATION_MS;
        if (comboRecord != null) {
            int perCombo = (3 * 1000) / comboRecord.incrComboCount;
            if (perCombo <= per) {
                per = perCombo;
            }
        }
        return per;
    }

    public boolean isShowing() {
        return binding.bannerContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Shows the current remainingCount without advancing it; the first showNextCombo tick shows
     * the same value.
     */
    public void fadeIn() {
        if (!isShowing()) {
            binding.bannerContainer.setVisibility(View.VISIBLE);
            binding.executePendingBindings();
        }
        if (showAnimator == null) {
            showAnimator = new AnimatorSet();
            View fadeView = binding.bannerContainer;
            showAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    binding.bannerContainer.setVisibility(View.VISIBLE);
                    binding.executePendingBindings();
                }
            });
            // Alpha goes from 1 to 1 with zero duration, so the banner appears at once.
            ObjectAnimator fadeInAnim = ObjectAnimator.ofFloat(fadeView, "alpha", 1f, 1f);
            showAnimator.play(fadeInAnim);
            showAnimator.setDuration(0);
        }
        showAnimator.start();
       viewModel.setComboCount(remainingCount);
    }


    public void showNextCombo() {
        if (!isShowing()) {
            binding.bannerContainer.setVisibility(View.VISIBLE);
            binding.executePendingBindings();
        }
        setRemainingCount(remainingCount);
        remainingCount++;
    }

    @Override
    public String toString() {
        return "JalleRa{"
                + "isUsed=" + isUsed
                + ", comboId='" + comboId + '\''
                + ", type=" + type
                + ", duration=" + duration
                + ", durationEachCombo=" + durationPerCombo
                + ", giftId=" + giftId
                + '}';
    }

    /**
     * When no record is found, remainingCount is kept, the tick delay returns to 350 ms and false
     * is returned.
     */
    public boolean refreshComboRecord() {
        comboRecord = GiftComboManager.getInstance().pollRecvCombo(uid, comboId);
        durationPerCombo = calcDurationPerCombo();
        if (comboRecord != null) {
            remainingCount = comboRecord.comboTotal - comboRecord.incrComboCount + 1;
            return true;
        }
        return false;
    }

    public void onRecycle() {
    }

    public void setRemainingCount(int remainCount) {
        this.remainingCount = remainCount;
        viewModel.setComboCount(remainCount);
    }

    /**
     * Fades alpha from 1 to 0 over 800 ms. The animator and its end listener are built on the
     * first call only, so later calls notify the listener given first.
     */
    public void fadeOut(final BannerManager.BannerEndListener listener) {
        if (hideAnimator == null) {
            hideAnimator = new AnimatorSet();
            View fadeView = binding.bannerContainer;
            hideAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    isUsed = false;
                    binding.bannerContainer.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onBannerEnd();
                    }
                }
            });
            ObjectAnimator fadeOutAnim = ObjectAnimator.ofFloat(fadeView, "alpha", 1f, 0f);
            hideAnimator.playTogether(fadeOutAnim);
            hideAnimator.setDuration(FADE_DURATION_MS);
        }
        hideAnimator.start();
    }
}
