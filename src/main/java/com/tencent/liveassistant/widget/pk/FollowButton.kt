/*
 * Lays out a horizontal row, centred vertically, holding one white 12sp single-line TextView that
 * ends in an ellipsis when too long; callers set the name through nameView.
 */
package com.tencent.liveassistant.widget.pk

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * PK对方主播的关注按钮：显示对方昵称，点击打开主播资料卡关注
 */
class FollowButton : LinearLayout {

    val nameView: TextView

    /**
     * Buttons created in code go through the attrs constructor with no attributes.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        nameView = TextView(context)
        nameView.setTextColor(Color.WHITE)
        nameView.textSize = 12f
        nameView.setSingleLine(true)
        nameView.ellipsize = TextUtils.TruncateAt.END
        addView(nameView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }
}
