/*
 * Moves text up or down by half of ascent plus descent, in both the draw and the measure pass, so
 * layout and rendering get the same shift. The shift adds to any baselineShift already set.
 */
package app.danmaku.span;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

import androidx.annotation.NonNull;

public class BaselineShiftSpan extends MetricAffectingSpan {
    /**
     * With ascent -30 and descent 10 this gives (-30 + 10) / 2 = -10, a shift of 10 pixels upward;
     * the cast truncates toward zero.
     */
    private int computeBaselineShift(TextPaint textPaint) {
        return (int) ((textPaint.ascent() + textPaint.descent()) / 2.0f);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.baselineShift = textPaint.baselineShift + computeBaselineShift(textPaint);
    }

    @Override
    public void updateMeasureState(@NonNull TextPaint textPaint) {
        textPaint.baselineShift = textPaint.baselineShift + computeBaselineShift(textPaint);
    }
}
