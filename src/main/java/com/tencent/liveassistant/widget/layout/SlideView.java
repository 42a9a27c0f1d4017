/*
 * Horizontal row that can be dragged left to reveal a button beside its content, snapping open or
 * shut on release. onTouchEvent decides when a drag counts as a slide and scrolls the view with
 * scrollTo, clamped to 0..maxScrollDistance. On finger up or cancel, settleScroll animates to an
 * end position through the Scroller, which computeScroll advances each frame. Content is added
 * with setContentView. setSlideDisabled hands every touch to the default LinearLayout handling.
 */
package com.tencent.liveassistant.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.tencent.liveassistant.R;

/**
 * 侧滑视图
 */
public class SlideView extends LinearLayout {

  private static final String TAG = "SlideView";

  // 水平位移至少为竖直位移的倍数才认为是侧滑
  private static final int SLIDE_ANGLE_RATIO = 2;

  private Scroller scroller;

  /**
   * Given in dp and converted to pixels once in init: 80 dp at density 2 becomes 160 px.
   */
  private int maxScrollDistance = 80;

  private LinearLayout contentView;

  private TextView deleteButton;

  private SlideListener slideListener;

  /**
   * X of the previous touch event; each move scrolls by the difference from it.
   */
  private int lastX = 0;

  private int touchSlop;

  /**
   * True once the current gesture has been recognised as a horizontal slide.
   */
  private boolean sliding = false;

  private int downX = 0;

  private int downY = 0;

  private boolean slideDisabled = false;

  /**
   * 滑动的不同状态
   */
  public interface SlideListener {
    int STATE_SCROLLING = 1;
    int STATE_OPEN = 2;
    int STATE_CLOSED = 0;

    void onSlideStateChanged(View slideView, int state);
  }

  public SlideView(Context context) {
    super(context);
    this.init();
  }

  public SlideView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.init();
  }

  /**
   * Snaps open only when the scroll passes three quarters of maxScrollDistance: with 160 px, 121
   * px opens and 120 px closes. The listener gets the target state when the animation starts, not
   * when it ends. Releasing the parent's intercept lock undoes the request made when the slide
   * began.
   */
  private void settleScroll() {
    int moveStatus = getScrollX();
    if (moveStatus - maxScrollDistance * 0.75 > 0) {
      moveStatus = this.maxScrollDistance;
    } else {
      moveStatus = 0;
    }

    this.smoothScrollTo(moveStatus);
    if (this.slideListener != null) {
      this.slideListener.onSlideStateChanged(this, moveStatus == 0
              ? SlideListener.STATE_CLOSED : SlideListener.STATE_OPEN);
    }

    this.sliding = false;
    if (getParent() != null) {
      getParent().requestDisallowInterceptTouchEvent(false);
    }
  }

  /**
   * 初始化
   */
  private void init() {
    Context context = getContext();
    this.scroller = new Scroller(context);
    this.setOrientation(HORIZONTAL);
    View.inflate(context, R.layout.slide_view_merge, this);
    this.contentView = (LinearLayout) this.findViewById(R.id.view_content);
    // This must run before any touch handling, because the clamp and the snap threshold use the
    // pixel value.
    this.maxScrollDistance = Math.round(TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 
            (float) this.maxScrollDistance, this.getResources().getDisplayMetrics()));
    this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    this.deleteButton = (TextView) this.findViewById(R.id.delete);
  }

  private void cancelSlide() {
    if (!this.scroller.isFinished()) {
      this.scroller.abortAnimation();
    }

    if (this.slideListener != null) {
      this.slideListener.onSlideStateChanged(this, SlideListener.STATE_SCROLLING);
    }

  }

  /**
   * 重置
   */
  public void reset() {
    int scrollOffset = getScrollX();
    if (scrollOffset != 0) {
      this.scrollTo(0, 0);
    }

  }

  /**
   * 关闭
   */
  public void close() {
    int scrollOffset = getScrollX();
    if (scrollOffset != 0) {
      this.smoothScrollTo(0);
    }
  }

  @Override
  public void computeScroll() {
    // 重新计算滚动
    if (this.scroller.computeScrollOffset()) {
      this.scrollTo(this.scroller.getCurrX(), this.scroller.getCurrY());
      this.postInvalidate();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    int x = (int) event.getX();
    int y = (int) event.getY();
    int scrollX = this.getScrollX();
    if (this.slideDisabled) {
      return super.onTouchEvent(event);
    } else {
      int action = event.getAction();
      int offset;
      // The action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel.
      switch(action) {
        case 0:
          this.downX = x;
          this.downY = y;
          this.sliding = false;
          // Passing the down event on lets the default handling see the whole gesture, so it can
          // still treat it as a click if no slide follows.
          super.onTouchEvent(event);
          break;
        case 1:
          if (!this.sliding) {
            return super.onTouchEvent(event);
          }

          this.settleScroll();
          break;
        case 2:
          offset = x - this.downX;
          int offsetY = y - this.downY;
          if (!this.sliding) {
            // A slide needs horizontal travel of at least the touch slop and at least twice the
            // vertical travel: 30 px across and 10 px down qualifies, while 30 across and 20 down
            // does not.
            if (Math.abs(offset) >= this.touchSlop && Math.abs(offset) >= SLIDE_ANGLE_RATIO * Math.abs(offsetY)) {
              this.sliding = true;
              // Starting from downX makes the first slide step apply all the movement since the
              // press, not only the movement since the last event.
              this.lastX = this.downX;
              if (this.getParent() != null) {
                // Stops the parent, such as a list, from taking over the gesture while the row is
                // sliding.
                this.getParent().requestDisallowInterceptTouchEvent(true);
              }
            } else {
              this.lastX = x;
              // Until the gesture qualifies as a slide, move events are consumed without
              // scrolling.
              return true;
            }
          }

          if (this.sliding) {
            int delta = x - this.lastX;
            // Moving the finger left gives a negative delta, so scrollX grows and the button is
            // revealed.
            int nextX = scrollX - delta;
            if (delta != 0) {
              if (nextX < 0) {
                nextX = 0;
              } else if (nextX > this.maxScrollDistance) {
                nextX = this.maxScrollDistance;
              }

              this.scrollTo(nextX, 0);
            }
          } else {
            super.onTouchEvent(event);
          }
          break;
        case 3:
          if (!this.sliding) {
            return super.onTouchEvent(event);
          }

          this.settleScroll();
      }

      // Every handled event updates lastX, so the next move scrolls by its own step only.
      this.lastX = x;
      return true;
    }
  }

  /**
   * 设置按钮点击监听
   */
  public void setButtonListener(OnClickListener listener) {
    if (this.deleteButton != null) {
      this.deleteButton.setOnClickListener(listener);
    }
  }

  /**
   * 设置按钮文字
   */
  public void setButtonText(CharSequence buttonText) {
    if (this.deleteButton != null) {
      this.deleteButton.setText(buttonText);
    }
  }

  /**
   * 设置内容视图
   */
  public void setContentView(View contentView) {
    // The content fills the width and wraps its height inside the content container.
    ViewGroup.LayoutParams params =
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 
            ViewGroup.LayoutParams.WRAP_CONTENT);
    this.contentView.addView(contentView, params);
  }

  public void setOnSlideListener(SlideListener slideListener) {
    this.slideListener = slideListener;
  }

  public void setSlideDisabled(boolean disabled) {
    this.slideDisabled = disabled;
  }

  /**
   * 平滑移动点
   */
  private void smoothScrollTo(int x) {
    int startX = this.getScrollX();
    int dx = x - startX;
    // The animation lasts 3 ms per pixel, so closing from 160 px takes 480 ms.
    this.scroller.startScroll(startX, 0, dx, 0, 3 * Math.abs(dx));
    this.invalidate();
  }
}
