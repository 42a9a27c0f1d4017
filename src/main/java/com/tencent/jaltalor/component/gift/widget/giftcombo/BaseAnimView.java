/*
 * A plain View base whose constructors only forward to View, with an empty drawContent hook that
 * subclasses can override to draw an animation frame onto a Canvas.
 */
package com.tencent.jaltalor.component.gift.widget.giftcombo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 动画的 View
 *
 */
public class BaseAnimView extends View {
  private long lastFrameTime = 0L;
  private int offsetX = 0;
  private int offsetY = 0;

  private Paint paint;

  public BaseAnimView(Context context) {
    super(context);
  }

  public BaseAnimView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * 按帧数绘制动画
   */
  protected void drawContent(Canvas canvas) {
  }
}
