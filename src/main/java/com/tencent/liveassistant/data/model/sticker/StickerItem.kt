/*
 * Holds one sticker's drawing setup. Its id picks one of four drawable resources and, through the
 * two-argument constructor, preset title and content positions, text sizes, colors and length
 * limits. Text, bitmap rect, parent size and zIndex are plain mutable properties that callers fill
 * in. fastjson handles the plain properties, while resId, isTitleOnly and bitmap are marked to be
 * skipped. equals and hashCode cover the same fields, and clone gives a shallow copy.
 */
package com.tencent.liveassistant.data.model.sticker

import android.graphics.Bitmap
import android.graphics.Color
import com.alibaba.fastjson.annotation.JSONField
import com.tencent.liveassistant.R

/**
 * desc    : 贴纸的数据模型
 */
class StickerItem : Cloneable {

    /**
     * STICKER_LIST is indexed directly by id, so only ids 0 to 3 have a resource.
     */
    companion object {
        private const val TAG = "StickerItem"

        //只有标题
        const val TYPE_TITLE = 0

        //带标题和文字的
        const val TYPE_TITLE_AND_CONTENT = 1

        //贴纸格式有4种，按id取对应的资源
        val STICKER_LIST = arrayOf<Int>(
            R.drawable.sticker_res_1_1,
            R.drawable.sticker_res_1_2,
            R.drawable.sticker_res_2_1,
            R.drawable.sticker_res_2_2
        )

    }

    /**
     * Selects both the drawable in STICKER_LIST and the preset block applied in initPosition.
     */
    var id = 0                       //贴纸ID
    var type = 0                     //贴纸类型

    var titleStartX = 0f             //标题起始绘制X位置
    var titleEndX = 0f               //标题终止绘制X位置
    var titleStartY = 0f             //标题起始绘制Y位置
    var titleTextSize = 0f           //标题文字大小
    var titleTextColor = Color.parseColor("#000000")        //标题文字颜色

    var contentStartX = 0f           //文本内容起始绘制X位置
    var contentEndX = 0f             //文本内容终止绘制X位置
    var contentStartY = 0f           //文本内容起始绘制Y位置
    var contentTextSize = 0f         //文本内容大小
    var contentTextColor = Color.parseColor("#000000")      //文本内容颜色

    var title: String = ""          //标题文字
    var content: String = ""        //内容文字
    var bitmapPath: String = ""     //bitmap的路径
    var zIndex: Float = 0f

    /**
     * These are the defaults. initPosition lowers the title limit to 7 for ids 2 and 3.
     */
    var titleTextMaxLength = 8    //标题显示的最大字数
    var contentTextMaxLength = 24 //内容显示的最大字数

    //bitmap的Rect
    var left = 0
    var top = 0
    var right: Int = 0
    var bottom: Int = 0

    //父容器的尺寸
    var fatherWidth: Int = 0
    var fatherHeight: Int = 0

    /**
     * Computed on every read and never stored in JSON. An id outside 0..3 throws
     * ArrayIndexOutOfBoundsException here.
     */
    @get:JSONField(serialize = false, deserialize = false)
    val resId: Int
        get() = STICKER_LIST[id]

    /**
     * Skipped by JSON in both directions, so after deserialization it is null until it is set
     * again.
     */
    @JSONField(serialize = false, deserialize = false)
    var bitmap: Bitmap? = null
        set(value) {
            field = value
        }

    /**
     * True only when type equals TYPE_TITLE (0). Any other type value counts as title plus
     * content.
     */
    @get:JSONField(serialize = false, deserialize = false)
    val isTitleOnly: Boolean
        get() = type == TYPE_TITLE

    /**
     * Leaves every field at its declared default and does not run initPosition.
     */
    constructor()

    /**
     * Only id decides which preset initPosition applies. The type is stored but never consulted
     * there.
     */
    constructor(id: Int, type: Int) {
        this.id = id
        this.type = type
        initPosition()
    }

    /**
     * Each id overwrites a fixed set of fields. Ids 0 and 1 set only the title fields, so the
     * content fields stay at 0f and black. Any id other than 0 to 3 matches no branch and changes
     * nothing.
     */
    private fun initPosition() {
        //id=0时，只定制标题的字号、位置
        if (id == 0) {
            titleStartX = 32f
            titleEndX = 38f
            titleStartY = 30f
            titleTextSize = 12f
            titleTextColor = Color.parseColor("#000000")
        }
        //id=1时，只定制标题的字号、位置
        else if (id == 1) {
            titleStartX = 35f
            titleEndX = 35f
            titleStartY = 31f
            titleTextSize = 12f
            titleTextColor = Color.parseColor("#ffffff")
        }
        //id=2时，定制标题和内容的字号、位置
        else if (id == 2) {
            // Id 2 is the first preset that also places the content text, for example a content
            // start at (24f, 75f) with size 12f.
            titleStartX = 35f
            titleEndX = 35f
            titleStartY = 39f
            titleTextSize = 12f
            titleTextColor = Color.parseColor("#000000")
            titleTextMaxLength = 7

            contentStartX = 24f
            contentEndX = 23f
            contentStartY = 75f
            contentTextSize = 12f
            contentTextColor = Color.parseColor("#000000")

        } else if (id == 3) {
            // Same layout as id 2 but with white text, the title at y 27f and the content at y
            // 68f.
            titleStartX = 35f
            titleEndX = 35f
            titleStartY = 27f
            titleTextSize = 12f
            titleTextColor = Color.parseColor("#ffffff")
            titleTextMaxLength = 7

            contentStartX = 24f
            contentEndX = 24f
            contentStartY = 68f
            contentTextSize = 12f
            contentTextColor = Color.parseColor("#ffffff")
        }

    }

    /**
     * Compares every property, including the bitmap reference holder, so two stickers with the
     * same layout but different text or rect are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as StickerItem

        if (id != other.id) return false
        if (type != other.type) return false
        if (titleStartX != other.titleStartX) return false
        if (titleEndX != other.titleEndX) return false
        if (titleStartY != other.titleStartY) return false
        if (titleTextSize != other.titleTextSize) return false
        if (titleTextColor != other.titleTextColor) return false
        if (contentStartX != other.contentStartX) return false
        if (contentEndX != other.contentEndX) return false
        if (contentStartY != other.contentStartY) return false
        if (contentTextSize != other.contentTextSize) return false
        if (contentTextColor != other.contentTextColor) return false
        if (title != other.title) return false
        if (content != other.content) return false
        if (bitmapPath != other.bitmapPath) return false
        if (zIndex != other.zIndex) return false
        if (titleTextMaxLength != other.titleTextMaxLength) return false
        if (contentTextMaxLength != other.contentTextMaxLength) return false
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        if (bottom != other.bottom) return false
        if (fatherWidth != other.fatherWidth) return false
        if (fatherHeight != other.fatherHeight) return false
        if (bitmap != other.bitmap) return false

        return true
    }

    /**
     * Folds the same fields as equals with the multiplier 31. Color ints and max lengths are added
     * as they are, and a null bitmap adds 0.
     */
    override fun hashCode(): Int {
        var result = id
        result = 31 * result + type
        result = 31 * result + titleStartX.hashCode()
        result = 31 * result + titleEndX.hashCode()
        result = 31 * result + titleStartY.hashCode()
        result = 31 * result + titleTextSize.hashCode()
        result = 31 * result + titleTextColor
        result = 31 * result + contentStartX.hashCode()
        result = 31 * result + contentEndX.hashCode()
        result = 31 * result + contentStartY.hashCode()
        result = 31 * result + contentTextSize.hashCode()
        result = 31 * result + contentTextColor
        result = 31 * result + title.hashCode()
        result = 31 * result + content.hashCode()
        result = 31 * result + bitmapPath.hashCode()
        result = 31 * result + zIndex.hashCode()
        result = 31 * result + titleTextMaxLength
        result = 31 * result + contentTextMaxLength
        result = 31 * result + left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        result = 31 * result + fatherWidth
        result = 31 * result + fatherHeight
        result = 31 * result + (bitmap?.hashCode() ?: 0)
        return result
    }

    /**
     * Object.clone copies the fields one by one, so the copy shares the same Bitmap instance and
     * String objects with the original.
     */
    public override fun clone(): StickerItem {
        return super.clone() as StickerItem
    }

}
