/*
 * Turns a bitmap grey in place as a postprocess callback. A colour matrix with saturation 0 is set
 * as a paint filter, and the bitmap is drawn onto a canvas backed by the same bitmap.
 */
package com.tencent.jaltalor.presentation.widget.fresco.postprocess;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * 将图像变成灰度图像
 */
public class GrayscalePostprocessor implements CallbackPostprocessor.Callback {
  @Override
  public void onProcessed(Bitmap bitmap) {
    toGrayscale(bitmap);
  }

  /**
   * 将图像变灰（直接在传入的bitmap上绘制）
   */
  public static Bitmap toGrayscale(Bitmap bmpOriginal)
  {
    // A canvas over the source bitmap writes straight into it, so the bitmap must be mutable.
    Canvas c = new Canvas(bmpOriginal);
    Paint paint = new Paint();
    ColorMatrix cm = new ColorMatrix();
    cm.setSaturation(0);
    ColorMatrixColorFilter f = new ColorMatrixColorFilter(cm);
    paint.setColorFilter(f);
    c.drawBitmap(bmpOriginal, 0, 0, paint);
    // Returns the same object it was given, now grey, not a new bitmap.
    return bmpOriginal;
  }
}
