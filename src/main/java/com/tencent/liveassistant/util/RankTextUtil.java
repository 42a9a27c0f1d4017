/*
 * Builds display text for ranking figures: a sentence whose rank and exposure count are
 * highlighted in one color, and a compact count string that switches to a ten-thousand unit.
 */
package com.tencent.liveassistant.util;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

import com.tencent.liveassistant.LiveAssistantApplication;
import com.tencent.liveassistant.R;

/**
 * 用于构建描述排名的文本内容
 *
 */
public class RankTextUtil {

    public static SpannableStringBuilder buildRankText(int rank, long amount) {
        String rankStr = rank + "";
        String amountStr = amount + "";
        SpannableStringBuilder ssb = new SpannableStringBuilder(
                "当前分类下排名" + rankStr +"名，获得"+ amountStr + "曝光");

        ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#E6B035"));
        // Offset 7 is the length of the fixed prefix before the rank. E.g. rank 3 and amount 1200
        // give spans [7,8) for "3" and [12,16) for "1200"; the added 4 skips the fixed text
        // between them.
        ssb.setSpan(colorSpan, 7, 7 + rankStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#E6B035"));
        ssb.setSpan(colorSpan2, 7+rankStr.length()+4,
                7+rankStr.length()+4+amountStr.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return ssb;
    }

    public static String formatCount(long count) {
        String amount = "";

        // Below 10000 the number is shown as is. E.g. 12345 becomes "1.2" plus the unit string,
        // formatted with the default locale's decimal separator.
        if (count < 10000L) {
            amount = String.valueOf(count);
        } else {
            amount = String.format("%.1f", count / 10000.f) + LiveAssistantApplication.getInstance()
                    .getApplicationContext().getString(R.string.unit_wan);
        }

        return amount;
    }
}
