/*
 * Text view that shows a fan-guardian medal as "Lv<level> <name>" in white on an orange rounded
 * badge. bindMedal sizes it for the compact or normal list and hides it when there is no medal.
 */
package com.tencent.liveassistant.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.qgame.component.danmaku.business.protocol.JaltaLorFansGuardian.SFansGuardianMedal;

/**
 * The fan-guardian medal a user wears in the guardian lists: its level and name on a rounded badge,
 * smaller in the compact list; hidden when the user wears none.
 */
public class GuardianMedalView extends AppCompatTextView {

    public GuardianMedalView(Context context) {
        this(context, null);
    }

    public GuardianMedalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setSingleLine(true);
        setTextColor(Color.WHITE);
    }

    public void bindMedal(SFansGuardianMedal medal, boolean compact) {
        // A medal without a name counts as none: the text is cleared and the view is GONE, so it
        // takes no space.
        if (medal == null || TextUtils.isEmpty(medal.name)) {
            setText("");
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        float density = getResources().getDisplayMetrics().density;
        // Compact: 9sp text and 4dp side padding; otherwise 12sp text and 6dp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, compact ? 9 : 12);
        int padding = (int) ((compact ? 4 : 6) * density);
        setPadding(padding, 0, padding, 0);
        // A new drawable is made on each bind, with 8dp corners converted to pixels.
        GradientDrawable badge = new GradientDrawable();
        badge.setCornerRadius(8 * density);
        badge.setColor(0xFFFF8A00);
        setBackground(badge);
        // A level 3 medal named "Star" shows "Lv3 Star".
        setText("Lv" + medal.level + " " + medal.name);
    }
}
