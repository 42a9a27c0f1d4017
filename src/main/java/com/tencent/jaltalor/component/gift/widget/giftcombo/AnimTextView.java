/*
 * Shows the gift combo count as "x<number>" with two stacked copies of the same text and plays a
 * shrink-and-flash animation over them. setTextAndDraw writes the same spanned text and a
 * level-based gradient into both copies; mainText is the visible layer, and flashText sits behind
 * it at alpha 0. playAnimation chooses a short or a long animation from the time since its
 * previous call, builds that animation on first use and keeps it in animators, then restarts it.
 * getGradient caches one LinearGradient per level in shaderCache, so repeated calls with the same
 * level reuse one shader object.
 */
package com.tencent.jaltalor.component.gift.widget.giftcombo;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CubicBezier;
import app.util.DensityUtil;
import app.util.SinkLogger;

import com.tencent.qgame.component.common.ui.BaseTextView;

/**
 * 连击数字文本，带放大缩小和闪烁的动画
 */
public class AnimTextView extends FrameLayout {
  private static final String TAG = "AnimTextView";

  /** 两次连续点击的时间间隔拉低到 {@link #DOUBLE_TAP_INTERVAL_MS} 以内认为是双击的 */
  private static final int DOUBLE_TAP_INTERVAL_MS = 350;
  /** 非双击下播放短动画 */
  private static final int DURATION_SHORT = 350;
  /** 双击连击的情况下播放长动画 */
  private static final int DURATION_LONG = 600;

  /**
   * Size in dp used both for the digits and for the gradient height in getGradient, so the
   * gradient spans one line of text.
   */
  private static final int TEXT_SIZE = 32;
  private static final String DEFAULT_TEXT = "1";
  private BaseTextView mainText;
  private BaseTextView flashText;
  /**
   * Keyed by level; each level's gradient is built at most once and then shared by both text
   * views.
   */
  private SparseArray<LinearGradient> shaderCache = new SparseArray<>();
  private LinearGradient currentShader;
  /**
   * Uptime in milliseconds of the previous playAnimation call; starting at 0 makes the first call
   * usually pick the short animation.
   */
  private long lastTapTime = 0;
  /**
   * Slot 0 holds the short animation and slot 1 the long one, each created the first time it is
   * needed.
   */
  private Animator[] animators = new Animator[2];

  public AnimTextView(@NonNull Context context) {
    super(context);
    initViews(context);
  }

  public AnimTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews(context);
  }

  public AnimTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews(context);
  }

  private void initViews(Context context) {
    // flashText is added first so FrameLayout draws it under mainText, and its alpha of 0 keeps it
    // hidden until the animation fades it in.
    flashText = createTextView(context);
    flashText.setAlpha(0.0f);
    addView(flashText);

    mainText = createTextView(context);
    addView(mainText);
    showDefaultText();
  }

  private BaseTextView createTextView(Context context) {
    BaseTextView textView = new BaseTextView(context);
    try {
      // If the asset font fails to load, the error is logged and the view keeps its default
      // typeface.
      Typeface typeface = Typeface.createFromAsset(context.getAssets(), "fonts/num_game_update_ty.ttf");
      textView.setTypeface(typeface);
    } catch (Exception e) {
      SinkLogger.error(TAG, e.toString());
    }

    textView.setTextColor(Color.BLACK);
    textView.setIncludeFontPadding(false);
    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, TEXT_SIZE);
    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
    // Both views get identical params and sizes, so they overlap exactly and scale around the same
    // default centre pivot.
    layoutParams.leftMargin = DensityUtil.dpToPx(context, 64.0f);
    textView.setLayoutParams(layoutParams);
    // A hardware layer lets scale and alpha changes reuse the rendered text; onDetachedFromWindow
    // drops it to release the layer.
    textView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    return textView;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    flashText.setLayerType(View.LAYER_TYPE_NONE, null);
    mainText.setLayerType(View.LAYER_TYPE_NONE, null);
  }

  private void showDefaultText() {
    setTextAndDraw(DEFAULT_TEXT, 1);
  }

  /** 启动动画，不论双击还是长动画都在这里 */
  public void playAnimation() {
    long curTime = SystemClock.uptimeMillis();
    int index = 0;
    // Calls 200 ms apart fall within 350 ms and select the long animation in slot 1; calls 500 ms
    // apart select slot 0.
    if (curTime - lastTapTime <= DOUBLE_TAP_INTERVAL_MS) {
      index = 1;
    }
    lastTapTime = curTime;
    if (animators[index] == null) {
      animators[index] = createAnimator(mainText, flashText, (index != 0));
    }
    // end() snaps a running animation to its final values before start() replays it from keyframe
    // 0, so rapid taps restart rather than overlap.
    if (animators[index].isRunning()) {
      animators[index].end();
    }
    animators[index].start();
  }

  /** 最主要的用来刷数的方法，填充数字 */
  public void setTextAndDraw(String text, int level) {
    SinkLogger.debug(TAG, "setTextAndDraw:level=" + level + "，text=" + text);
    // 前面拖一个x
    SpannableString spannableString = new SpannableString("x" + text);
    // The span covers only index 0, the "x", and draws it at 16 dp beside the 32 dp digits.
    spannableString.setSpan(new SizedTextSpan(DensityUtil.dpToPx(getContext(), 16)), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
    mainText.setText(spannableString);
    // The same cached shader object is set on both paints, and paint alpha stays at 255 because
    // visibility is driven by the view's own alpha.
    mainText.getPaint().setShader(getGradient(level));
    mainText.getPaint().setAlpha(255);

    flashText.setText(spannableString);
    flashText.getPaint().setShader(getGradient(level));
    flashText.getPaint().setAlpha(255);
  }

  /** 创建短动画或长动画 */
  private Animator createAnimator(final View mainView, View flashView, boolean isLong) {
    final AnimatorSet animatorSet = new AnimatorSet();
    final float duration = isLong ? DURATION_LONG : DURATION_SHORT;
    // point is the fraction where motion stops, leaving the last 150 ms static: short
    // (350-150)/350 ≈ 0.571, long (600-150)/600 = 0.75.
    float point = (duration - 150) / duration;

    // The main text is smallest at peek*point: short 0.6*0.571 ≈ 0.343, about 120 ms; long
    // 0.8*0.75 = 0.6, 360 ms.
    float peek = isLong ? 0.8f : 0.6f;
    // The main text starts at 2x, shrinks to 0.5x, grows back to 1x by point, then holds.
    PropertyValuesHolder scaleX = PropertyValuesHolder.ofKeyframe(
        "scaleX",
        Keyframe.ofFloat(0.0f, 2.0f),
        Keyframe.ofFloat(peek * point, 0.5f),
        Keyframe.ofFloat(point, 1.0f),
        Keyframe.ofFloat(1.0f, 1.0f)
    );
    PropertyValuesHolder scaleY = PropertyValuesHolder.ofKeyframe(
        "scaleY",
        Keyframe.ofFloat(0.0f, 2.0f),
        Keyframe.ofFloat(peek * point, 0.5f),
        Keyframe.ofFloat(point, 1.0f),
        Keyframe.ofFloat(1.0f, 1.0f)
    );
    ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(mainView, scaleX, scaleY);
    AnimatorSet animatorSet2 = new AnimatorSet();
    // The flash copy stays at 0.5x until the main text reaches its smallest size, then grows to
    // 1.8x by the end.
    PropertyValuesHolder scaleXFlash = PropertyValuesHolder.ofKeyframe(
        "scaleX",
        Keyframe.ofFloat(0.0f, 0.5f),
        Keyframe.ofFloat(peek * point, 0.5f),
        Keyframe.ofFloat(1.0f, 1.8f)
    );
    PropertyValuesHolder scaleYFlash = PropertyValuesHolder.ofKeyframe(
        "scaleY",
        Keyframe.ofFloat(0.0f, 0.5f),
        Keyframe.ofFloat(peek * point, 0.5f),
        Keyframe.ofFloat(1.0f, 1.8f)
    );
    ObjectAnimator objectAnimatorFlash1 = ObjectAnimator.ofPropertyValuesHolder(flashView, scaleXFlash, scaleYFlash);
    // Two keyframes at the same fraction make the alpha jump from 0 to 1 at that moment, then fade
    // back to 0 by the end.
    PropertyValuesHolder alpha = PropertyValuesHolder.ofKeyframe(
        "alpha",
        Keyframe.ofFloat(0.0f, 0.0f),
        Keyframe.ofFloat(peek * point, 0.0f),
        Keyframe.ofFloat(peek * point, 1.0f),
        Keyframe.ofFloat(1.0f, 0.0f)
    );
    ObjectAnimator objectAnimatorFlash2 = ObjectAnimator.ofPropertyValuesHolder(flashView, alpha);
    animatorSet2.playTogether(objectAnimatorFlash1, objectAnimatorFlash2);
    // The set's duration overrides its children's, so every keyframe fraction above is a fraction
    // of the whole 350 or 600 ms.
    animatorSet.setDuration((long) duration);
    animatorSet.playTogether(objectAnimator, animatorSet2);
    // Only the long animation gets the cubic-bezier timing; the short one keeps its animators'
    // default interpolator.
    if (isLong) {
      final CubicBezier bezier = new CubicBezier(0.67f, 0.21f, 0.67f, 0.21f);
      animatorSet.setInterpolator(new TimeInterpolator() {
        @Override
        public float getInterpolation(float input) {
          return bezier.evaluate(input);
        }
      });
    }
    return animatorSet;
  }

  /** 返回一个梯度 */
  public LinearGradient getGradient(int level) {
    // A cache hit also updates currentShader, so currentShader always holds the last gradient
    // returned.
    currentShader = shaderCache.get(level);
    if (currentShader != null) return currentShader;
    int top;
    int bottom;
    switch (level) {
      case 1:
        top = 0xFF64CF8A;
        bottom = 0xFF00AD28;
        break;
      case 2:
        top = 0xFFE5E619;
        bottom = 0xFFC7AE02;
        break;
      case 3:
        top = 0xFFFFE035;
        bottom = 0xFFFF7F37;
        break;
      case 4:
        top = 0xFFFCB13B;
        bottom = 0xFFFF310F;
        break;
      case 5:
      case 6:
      case 7:
        top = 0xFFFF0024;
        bottom = 0xFFFF3600;
        break;
      // Any level outside 1–7 gets this colour pair.
      default:
        top = 0xFF00DF34;
        bottom = 0xFF23D788;
        break;
    }
    // A vertical gradient from y = 0 to 32 dp in pixels; CLAMP extends the end colours beyond that
    // range.
    currentShader = new LinearGradient(0, 0, 0, DensityUtil.dpToPx(getContext(), TEXT_SIZE),
        new int[]{top, bottom},
        new float[]{0.0f, 1.0f},
        Shader.TileMode.CLAMP);
    shaderCache.put(level, currentShader);
    return currentShader;
  }
}
