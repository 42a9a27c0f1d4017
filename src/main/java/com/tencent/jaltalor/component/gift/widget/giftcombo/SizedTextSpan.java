/*
 * A ReplacementSpan that draws its text with a copy of the line's paint set to a fixed size. The
 * copy keeps the shader and colour, so the smaller "x" matches the rest of the text. getSize
 * reports the width at that size, and draw centres the glyphs vertically on the line.
 */
package com.tencent.jaltalor.component.gift.widget.giftcombo;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ReplacementSpan;

/**
 * 小一点的 X 字
 *
 */
public class SizedTextSpan extends ReplacementSpan {
  private float textSize;

  public SizedTextSpan(float size) {
    textSize = size;
  }

  private TextPaint createTextPaint(Paint paint) {
    // Copying the paint leaves the line's own paint and text size untouched for the other
    // characters.
    TextPaint textPaint = new TextPaint(paint);
    textPaint.setTextSize(textSize);
    return textPaint;
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
    CharSequence spanText = text.subSequence(start, end);
    TextPaint textPaint = createTextPaint(paint);
    Paint.FontMetricsInt fm = textPaint.getFontMetricsInt();
    // The baseline shifts so the glyph centre meets the line centre. With y=100, ascent -40,
    // descent 10, top 50 and bottom 110, the text centre is 85 and the line centre is 80, so the
    // text draws at 95.
    canvas.drawText(spanText.toString(), x, y - ((y + fm.descent + y + fm.ascent) / 2 - (bottom + top) / 2), textPaint);
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    CharSequence spanText = text.subSequence(start, end);
    TextPaint textPaint = createTextPaint(paint);
    // fm is left unchanged, so line height comes from the full-size text around the span.
    return (int) textPaint.measureText(spanText.toString());
  }
}
