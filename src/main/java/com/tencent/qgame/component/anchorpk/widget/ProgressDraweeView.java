/*
 * Draws a SimpleDraweeView image with a circular progress effect. When progress mode is on, onDraw
 * renders the image offscreen and makes a desaturated copy. It then clears a clockwise pie sector
 * of the colored copy, starting at twelve o'clock. Finally it draws the gray copy at reduced
 * opacity under what is left of the colored one. The two offscreen bitmaps persist between frames;
 * setProgress and setProgressEnabled only store state and request a redraw.
 */
package com.tencent.qgame.component.anchorpk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Xfermode;
import android.util.AttributeSet;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class ProgressDraweeView extends SimpleDraweeView {
  private final static String TAG = "ProgressDraweeView";

  /**
   * Static, so all instances share it; painting with it erases destination pixels to transparent.
   */
  private static Xfermode CLEAR_XFERMODE = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);

  /**
   * Percent in 0..100. At 0 nothing is cleared and the image looks fully colored; at 100 only the
   * faded gray copy remains.
   */
  private int progress;

  private boolean progressEnabled;

  Paint paint;

  Rect srcRect;

  RectF dstRect;

  RectF arcRect;

  Bitmap contentBitmap;

  Canvas contentCanvas;

  Bitmap progressBitmap;

  Canvas progressCanvas;

  ColorMatrixColorFilter grayFilter;

  public ProgressDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
    super(context, hierarchy);
    initPaints();
  }

  public ProgressDraweeView(Context context) {
    super(context);
    initPaints();
  }

  public ProgressDraweeView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initPaints();
  }

  public ProgressDraweeView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    initPaints();
  }

  public ProgressDraweeView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
    super(context, attrs, defStyle, defStyleRes);
    initPaints();
  }

  /**
   * Every constructor calls this, so the paint, rectangles and gray filter exist before onDraw
   * runs.
   */
  private void initPaints() {
    paint = new Paint();
    paint.setAntiAlias(true);
    srcRect = new Rect();
    dstRect = new RectF();
    arcRect = new RectF();
    ColorMatrix grayColorMatrix = new ColorMatrix();
    grayColorMatrix.setSaturation(0);
    grayFilter = new ColorMatrixColorFilter(grayColorMatrix);
  }

  /**
   * Values outside 0..100 are ignored, and an unchanged value skips the redraw.
   */
  public void setProgress(int progress) {
    if (progress >= 0 && progress <= 100) {
      if (this.progress != progress) {
        this.progress = progress;
        invalidate();
      }
    }
  }

  public void setProgressEnabled(boolean progressEnabled) {
    this.progressEnabled = progressEnabled;
    invalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    if (progressEnabled) {
      // A bitmap is reallocated only when it is smaller than the view in either dimension. A
      // shrinking view keeps the larger bitmap, and only its top-left part is seen. The old bitmap
      // is recycled first to release its pixels.
      if (contentBitmap == null || contentBitmap.getWidth() < getMeasuredWidth() || contentBitmap.getHeight() < getMeasuredHeight()) {
        if (contentBitmap != null) {
          contentBitmap.recycle();
        }
        contentBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        contentCanvas = new Canvas(contentBitmap);
      }
      if (progressBitmap == null || progressBitmap.getWidth() < getMeasuredWidth() || progressBitmap.getHeight() < getMeasuredHeight()) {
        if (progressBitmap != null) {
          progressBitmap.recycle();
        }
        progressBitmap = Bitmap.createBitmap(getMeasuredWidth(), getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        progressCanvas = new Canvas(progressBitmap);
      }

      // One paint serves every step of every frame, so its xfermode, alpha and filter are reset
      // before the first draw.
      paint.setXfermode(null);
      paint.setAlpha(255);
      paint.setColorFilter(null);

      contentCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
      // Renders the drawee image into the offscreen bitmap instead of the screen; the clear just
      // above drops the previous frame's pixels.
      super.onDraw(contentCanvas);

      progressCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
      paint.setColorFilter(grayFilter);
      // Both bitmaps pass the same size test from the same start, so they match in size and the
      // gray copy is drawn one to one.
      srcRect.set(0, 0, contentBitmap.getWidth(), contentBitmap.getHeight());
      dstRect.set(0, 0, progressBitmap.getWidth(), progressBitmap.getHeight());
      progressCanvas.drawBitmap(contentBitmap, srcRect, dstRect, paint);

      // clear a sector of the colored layer so the grayscale copy shows through
      paint.setXfermode(CLEAR_XFERMODE);
      paint.setColor(Color.BLACK);
      paint.setAlpha(255);
      paint.setColorFilter(null);
      // The arc's bounding square has the view's diagonal as its side and is centered on the view,
      // so the sector reaches every corner. For example, a 300x400 view has diagonal 500, giving
      // the square (-100, -50, 400, 450).
      double diagonal = Math.sqrt(Math.pow(getMeasuredWidth(), 2.0) + Math.pow(getMeasuredHeight(), 2.0));
      // Progress 25 gives a 90 degree sweep; with a start angle of -90 the sweep begins at twelve
      // o'clock and runs clockwise.
      float sweepAngle = 360 * progress * 1.0f / 100;
      int left = (int) ((getMeasuredWidth() - diagonal) / 2.0);
      int top = (int) ((getMeasuredHeight() - diagonal) / 2.0);
      int right = (int) ((getMeasuredWidth() + diagonal) / 2.0);
      int bottom = (int) ((getMeasuredHeight() + diagonal) / 2.0);
      arcRect.set(left, top, right, bottom);
      contentCanvas.drawArc(arcRect, -90, sweepAngle, true, paint);

      paint.setXfermode(null);
      // An alpha of 178 out of 255 is about 70 percent opacity. The gray layer is drawn first so
      // the remaining colored pixels cover it.
      paint.setAlpha(178);
      canvas.drawBitmap(progressBitmap, 0, 0, paint);
      paint.setAlpha(255);
      canvas.drawBitmap(contentBitmap, 0, 0, paint);
    } else {
      // With progress mode off, the image draws directly and the offscreen bitmaps are not
      // touched.
      super.onDraw(canvas);
    }
  }
}
