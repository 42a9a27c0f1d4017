/*
 * Base for image items. attachImage binds the owner and a MediaItem, and refresh then reaches
 * onUpdate, which copies the MediaItem's values into colour, size, URI and caption fields before
 * calling the subclass load. release resets these text fields to empty strings and drops the
 * MediaItem.
 */
package danmaku

import danmaku.style.MediaItem
import app.color.util.DensityUtils

/**
 * 图片弹幕基类
 */
abstract class ImageDanmaku : DanmakuItem() {

    //获取弹幕颜色
    var color: Int? = null
    //获取背景颜色
    var borderColor: Int? = null
    //图片地址
    var imageUri: String? = null
    //作者信息
    var caption: String? = null
    //附属信息
    var altText: String? = null
    //图片最大宽度
    var maxWidth: Int? = null
    //图片最大高度
    var maxHeight: Int? = null

    var imageConfig: MediaItem? = null

    /**
     * 更新字段
     */
    open fun updateFields(){
        color = imageConfig?.width
        borderColor = imageConfig?.height
        // dpToPx turns the config's dp values into pixels for this context.
        maxWidth = DensityUtils.dpToPx(context, imageConfig?.ratio)
        maxHeight = DensityUtils.dpToPx(context, imageConfig?.scale)
        // description takes priority over mediaTitle. If both are empty, imageUri keeps its previous
        // value.
        if (imageConfig?.description.isNullOrEmpty().not()) {
            imageUri = imageConfig?.description
        } else if (imageConfig?.mediaTitle.isNullOrEmpty().not()) {
            imageUri =  "res://${context.applicationContext.packageName}/" +
                    "${context.resources.getIdentifier(
                        imageConfig?.mediaTitle, "drawable", context.packageName)}"
        }
        // A null or empty author gives an empty caption rather than null, and url is handled the
        // same way for altText.
        caption = if (imageConfig?.author.isNullOrEmpty()) "" else imageConfig?.author
        altText = if (imageConfig?.url.isNullOrEmpty()) "" else imageConfig?.url
    }

    override fun onUpdate() {
        updateFields()
        // The fields are updated first so that load reads the current values.
        load()
    }

    /**
     * 加载图片
     */
    abstract fun load()

    override fun release() {
        super.release()
        imageUri = ""
        caption = ""
        altText = ""
        imageConfig = null
    }

    /***
     * 设置样式
     * @param danmaku 当前弹幕区束
     * @param imageConfig 图片样式
     */
    fun attachImage(danmaku: BaseDanmaku, imageConfig: MediaItem) {
        // attach keeps the MediaItem as the generic config, while imageConfig keeps it with its
        // MediaItem type for updateFields.
        attach(danmaku, imageConfig)
        this.imageConfig = imageConfig
    }
}
