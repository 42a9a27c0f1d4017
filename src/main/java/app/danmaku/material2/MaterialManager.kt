/*
 * A singleton that decides how a danmaku item becomes span text and a composed background span.
 * Generators are registered under string keys and looked up by the item's label. Image items with
 * borderColor 1 or 2 use built-in paths: TextMaterialGen for text, and composed or shape
 * background spans for backgrounds. With borderColor 3, they go to the registered generator. Any
 * other case yields null or false, as does a label with no registered generator, so registration
 * has to happen before lookups.
 */
package app.danmaku.material2

import android.content.Context
import android.graphics.Rect
import android.text.SpannableStringBuilder
import app.color.util.DensityUtils
import app.danmaku.span.ComposedBackgroundSpan
import app.danmaku.span.ComposedShapeBackgroundSpan
import app.danmaku.span.ComposedBgSpanDrawData
import app.danmaku.span.ComposedShapeBgSpanDrawData
import app.danmaku.span.ViewLifecycleSpan
import danmaku.DanmakuItem
import danmaku.DrawableDanmaku
import danmaku.ImageDanmaku
import danmaku.RichTextDanmaku
import danmaku.StyledImageDanmaku

//合成管理器
object MaterialManager {
    
    /**
     * Insertion-ordered; registering the same key again replaces the earlier generator.
     */
    private val materialGens = LinkedHashMap<String,MaterialGen<in DanmakuItem>>()

    private val defaultGen = TextMaterialGen()
    
    fun registerMaterialGen(key: String, materialGen: MaterialGen<*>){
        // The cast is unchecked. A generator registered under a label must accept every element
        // type that arrives with that label, or its call fails with ClassCastException.
        materialGens[key] = materialGen as MaterialGen<in DanmakuItem>
    }

    fun genSpannableString(context: Context, baseElement: DanmakuItem): CharSequence? {
        if( baseElement is ImageDanmaku ){
            // For example, an ImageDanmaku with borderColor 3 and label "x" uses the generator
            // registered under "x". Values other than 1, 2 and 3 fall through to the null return
            // below.
            when(baseElement.borderColor){
                1,2 ->{
                    return defaultGen.genSpannableString(context, baseElement)
                }
                3 ->{
                    return materialGens[baseElement.label]?.genSpannableString(context, baseElement)

                }
            }
        }else if( baseElement is RichTextDanmaku ){
            // A RichTextDanmaku reaching this branch is always routed by label.
            return materialGens[baseElement.label]?.genSpannableString(context, baseElement)
        }

        return null
    }

    fun appendSubSpannableString(baseElement: DanmakuItem,context: Context, ssb: SpannableStringBuilder): Boolean {
        var done: Boolean = false
        // Only RichTextDanmaku items can append; every other item leaves the builder untouched and
        // returns false.
        if(baseElement is RichTextDanmaku) {
            val gen = materialGens[baseElement.label]
            if(gen != null){
                done =  gen.appendSubSpannableString(context,ssb,baseElement)
            }
        }
        return done
    }

    fun genComposedSpanBackground(context: Context, imageElement: ImageDanmaku): ViewLifecycleSpan?{
        when(imageElement.borderColor){
            1,2 ->{
                return  if( imageElement is DrawableDanmaku){

                    // Missing URI, caption or alt text become empty strings before the draw data
                    // is built.
                    val imageUrl = imageElement.imageUri ?:""
                    val badgeUrl = imageElement.caption ?: ""
                    val cacheKey = imageElement.altText ?: ""
                    ComposedBackgroundSpan(
                        ComposedBgSpanDrawData(imageUrl, badgeUrl,cacheKey, null)
                    )
                }else if( imageElement is StyledImageDanmaku){
                    // The Rect adds 2dp of top and bottom padding, converted to pixels, and none
                    // on the sides.
                    ComposedShapeBackgroundSpan(ComposedShapeBgSpanDrawData(imageElement.fontFamily,imageElement.fontStyle,imageElement.textShadow,imageElement.textBorder,imageElement.shadowRadius,imageElement.strokeWidth,imageElement.altText,Rect(
                        0,
                        DensityUtils.dpToPx(context, 2),
                        0,
                        DensityUtils.dpToPx(context, 2)
                    )))

                }else{
                    // Other ImageDanmaku types with borderColor 1 or 2 get no background.
                    null
                }
            }
            3 ->{
                return materialGens[imageElement.label]?.genComposedSpanBackground(context,imageElement)
            }
            else->{
                return null
            }
        }
    }

}
