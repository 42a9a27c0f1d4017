/*
 * Draws a sticker's art and text from its StickerItem, and lets the user drag the sticker around
 * its parent and tap it. Its position is kept as translationX/Y on top of wherever the parent lays
 * the view out. onLayout applies a saved position once, moveTo clamps drags to the parent, and
 * commit turns layout plus translation back into item coordinates. onDraw and commit both go
 * through drawSticker, so the saved bitmap matches what is on screen. commit needs a laid-out
 * view, because the bitmap is only made when width and height are above zero.
 */
package com.tencent.liveassistant.widget.live

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.TextPaint
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.tencent.liveassistant.R
import com.tencent.liveassistant.data.model.sticker.StickerItem
import com.tencent.liveassistant.widget.DraggerViewLayout

/**
 * One sticker placed on the sticker panel: the sticker's art with its title (and, unless the sticker
 * is title only, its content in lines) drawn where the item says (dp within the art), moved by
 * dragging inside its parent. While its controls show (the sticker being edited) it has a frame, a
 * delete mark at the top-left and an edit mark at the top-right; tapping them tells the panel (action 1
 * delete, 0 edit). commit() writes the sticker's picture and place back into its item.
 */
class StickerView(context: Context, val stickerItem: StickerItem) : View(context) {

    val stickerId: Int
        get() = stickerItem.id

    private var onStickerViewClick: ((action: Int, stickerItem: StickerItem) -> Unit)? = null
    private var controlsVisible = false
    /**
     * Set by the first onLayout, so the saved position is applied once and later layout passes
     * keep the translation the user dragged to.
     */
    private var placed = false

    private val density = resources.displayMetrics.density
    private val art: Drawable? = ContextCompat.getDrawable(context, stickerItem.resId)
    private val deleteIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_delete)
    private val editIcon: Drawable? = ContextCompat.getDrawable(context, R.drawable.icon_tool)
    private val controlSize = (20 * density).toInt()
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val framePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = density
        color = 0xFFFFFFFF.toInt()
    }

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Raw screen coordinates are used because the view moves under the finger while dragging,
     * which would shift view-local coordinates.
     */
    private var downX = 0f
    private var downY = 0f
    private var downTranslationX = 0f
    private var downTranslationY = 0f
    private var dragging = false

    init {
        z = stickerItem.zIndex
    }

    fun setOnStickerViewClick(click: ((action: Int, stickerItem: StickerItem) -> Unit)?) {
        onStickerViewClick = click
    }

    fun setControlsVisible(visible: Boolean) {
        controlsVisible = visible
        invalidate()
    }

    fun isEditing(): Boolean = controlsVisible

    fun updateContent(title: String, content: String) {
        stickerItem.title = title
        stickerItem.content = content
        invalidate()
    }

    /** Writes the sticker as drawn (without its controls), its place in the parent and its z into the item. */
    fun commit() {
        val parentView = parent as? View
        stickerItem.fatherWidth = parentView?.width ?: 0
        stickerItem.fatherHeight = parentView?.height ?: 0
        // The saved place is the layout position plus the drag, in parent pixels: a view laid out
        // at left 0 and dragged 150px right gives left 150 and right 150 + width.
        stickerItem.left = (left + translationX).toInt()
        stickerItem.top = (top + translationY).toInt()
        stickerItem.right = stickerItem.left + width
        stickerItem.bottom = stickerItem.top + height
        stickerItem.zIndex = z
        // Before the first layout the size is 0 and Bitmap.createBitmap would throw, so the item
        // keeps any bitmap it already had.
        if (width > 0 && height > 0) {
            val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            drawSticker(Canvas(bitmap))
            stickerItem.bitmap = bitmap
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Measure specs are ignored. The view takes the art's intrinsic size, or a 96dp square
        // (288px at density 3) when there is no art or the art has no intrinsic size.
        val w = art?.intrinsicWidth?.takeIf { it > 0 } ?: (96 * density).toInt()
        val h = art?.intrinsicHeight?.takeIf { it > 0 } ?: (96 * density).toInt()
        setMeasuredDimension(w, h)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // a saved sticker goes back where it was committed
        if (!placed) {
            placed = true
            // Only an item committed while attached has a parent size, so a new sticker stays
            // where it is laid out. The translation is the saved left minus the new layout left:
            // saved 150 and laid out at 0 gives 150.
            if (stickerItem.fatherWidth > 0 && stickerItem.fatherHeight > 0) {
                translationX = (stickerItem.left - left).toFloat()
                translationY = (stickerItem.top - top).toFloat()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawSticker(canvas)
        if (controlsVisible) {
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), framePaint)
            deleteIcon?.setBounds(0, 0, controlSize, controlSize)
            deleteIcon?.draw(canvas)
            editIcon?.setBounds(width - controlSize, 0, width, controlSize)
            editIcon?.draw(canvas)
        }
    }

    private fun drawSticker(canvas: Canvas) {
        art?.setBounds(0, 0, width, height)
        art?.draw(canvas)
        textPaint.textSize = stickerItem.titleTextSize * density
        textPaint.color = stickerItem.titleTextColor
        drawLines(canvas, stickerItem.title, stickerItem.titleStartX, stickerItem.titleEndX, stickerItem.titleStartY, 1)
        if (!stickerItem.isTitleOnly) {
            textPaint.textSize = stickerItem.contentTextSize * density
            textPaint.color = stickerItem.contentTextColor
            drawLines(canvas, stickerItem.content, stickerItem.contentStartX, stickerItem.contentEndX, stickerItem.contentStartY, Int.MAX_VALUE)
        }
    }

    /** The text in lines centred between startX and endX (dp from the left and right edges), the first line's top at startY. */
    private fun drawLines(canvas: Canvas, text: String, startX: Float, endX: Float, startY: Float, maxLines: Int) {
        val left = startX * density
        // Room for each line: with width 300px, density 2, startX 10 and endX 20, left is 20 and
        // available is 300 - 20 - 40 = 240.
        val available = width - left - endX * density
        if (text.isEmpty() || available <= 0 || textPaint.textSize <= 0) {
            return
        }
        val metrics = textPaint.fontMetrics
        // ascent is negative, so this is the full line height. Each baseline sits at startY plus
        // whole lines minus ascent, which puts the first line's top at startY.
        val lineHeight = metrics.descent - metrics.ascent
        var index = 0
        var line = 0
        while (index < text.length && line < maxLines) {
            // breakText counts the characters that fit in the available width. At least one is
            // taken, so a single character wider than the room still advances and the loop ends.
            val count = textPaint.breakText(text, index, text.length, true, available, null).coerceAtLeast(1)
            val paint = ContentPaint(text.substring(index, index + count), left, startY * density + line * lineHeight - metrics.ascent, line, index)
            paint.x += (available - textPaint.measureText(paint.content)) / 2
            canvas.drawText(paint.content, paint.x, paint.y, textPaint)
            index += count
            line++
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.rawX
                downY = event.rawY
                downTranslationX = translationX
                downTranslationY = translationY
                dragging = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = event.rawX - downX
                val dy = event.rawY - downY
                // Once dragging, the sticker follows the finger from where it was at touch down,
                // so passing the slop does not make it jump.
                if (!dragging && (Math.abs(dx) > touchSlop || Math.abs(dy) > touchSlop)) {
                    dragging = true
                }
                if (dragging) {
                    moveTo(downTranslationX + dx, downTranslationY + dy)
                }
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    onTap(event.x, event.y)
                }
                dragging = false
            }
            MotionEvent.ACTION_CANCEL -> dragging = false
        }
        return true
    }

    /** Keeps the whole sticker inside its parent. */
    private fun moveTo(x: Float, y: Float) {
        val parentView = parent as? View
        if (parentView == null || parentView.width <= 0 || parentView.height <= 0) {
            translationX = x
            translationY = y
            return
        }
        // The bounds keep the left edge at or right of 0 and the right edge within the parent: a
        // parent 1000 wide with left 100 and right 400 gives a range of -100 to 600. For a sticker
        // wider than its parent, the upper bound is raised to the lower one, since coerceIn throws
        // when max is below min.
        translationX = x.coerceIn((-left).toFloat(), (parentView.width - right).toFloat().coerceAtLeast((-left).toFloat()))
        translationY = y.coerceIn((-top).toFloat(), (parentView.height - bottom).toFloat().coerceAtLeast((-top).toFloat()))
    }

    private fun onTap(x: Float, y: Float) {
        // The corner squares only react while the marks are shown. Any other tap, including one on
        // those corners while the marks are hidden, takes z from a DraggerViewLayout parent's incZ
        // and then shows the controls.
        if (controlsVisible && x < controlSize && y < controlSize) {
            onStickerViewClick?.invoke(1, stickerItem)
        } else if (controlsVisible && x > width - controlSize && y < controlSize) {
            onStickerViewClick?.invoke(0, stickerItem)
        } else {
            (parent as? DraggerViewLayout)?.let { z = it.incZ }
            setControlsVisible(true)
        }
    }
}
