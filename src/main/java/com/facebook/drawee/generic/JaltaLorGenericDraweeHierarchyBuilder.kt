/*
 * Builds Fresco drawee hierarchy builders from XML. The standard inflater applies the usual
 * attributes first, then the JaltaLorDraweeView styleable sets two rounding flags. Overlays live
 * in this class's own field, which setOverlay, setOverlays and getOverlays all go through, and
 * build() rejects null entries before passing itself to GenericHierarchy.
 */
package com.facebook.drawee.generic

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import com.app.live.widget.R
import com.facebook.common.internal.Preconditions
import com.facebook.imagepipeline.systrace.FrescoSystrace
import java.util.Arrays

class JaltaLorGenericDraweeHierarchyBuilder : GenericDraweeHierarchyBuilder {
    companion object {
        fun inflateBuilder(context: Context, attrs: AttributeSet?): GenericDraweeHierarchyBuilder {
            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.beginSection("GenericDraweeHierarchyBuilder#inflateBuilder")
            }
            val builder = JaltaLorGenericDraweeHierarchyBuilder(context.resources)
            // 继承父类的xml配置
            val updateBuilder = GenericDraweeHierarchyInflater.updateBuilder(builder, context, attrs)

            // 继承自己的xml配置
            if (attrs != null) {
                val typedArray = context.obtainStyledAttributes(attrs, R.styleable.JaltaLorDraweeView)
                try {
                    // Only attributes present in the XML are visited, so absent ones keep the
                    // field defaults: false for placeholder rounding, true for overlay rounding.
                    for (i in 0 until typedArray.indexCount) {
                        val attr = typedArray.getIndex(i)
                        when (attr) {
                            R.styleable.JaltaLorDraweeView_placeHolderNeedRound -> {
                                builder.placeHolderNeedRound = typedArray.getBoolean(attr, false)
                            }
                            R.styleable.JaltaLorDraweeView_overlayNeedRound -> {
                                // 当前默认是true
                                builder.overlayNeedRound = typedArray.getBoolean(attr, true)
                            }
                        }
                    }
                } finally {
                    // Recycling in finally returns the TypedArray even if reading an attribute
                    // throws.
                    typedArray.recycle()
                }
            }

            if (FrescoSystrace.isTracing()) {
                FrescoSystrace.endSection();
            }
            // Fresco's updateBuilder returns the builder it was given, so the returned object
            // carries the flags set above.
            return updateBuilder
        }
    }

    constructor(resources: Resources) : super(resources) {

    }

    private var overlays: List<Drawable>? = null
    var placeHolderNeedRound = false
    var overlayNeedRound = true

    private fun validate() {
        // A null list passes, but any null entry, possible when the list comes from Java, makes
        // checkNotNull throw at build time.
        overlays?.forEach {
            Preconditions.checkNotNull(it)
        }
    }

    override fun setOverlay(overlay: Drawable?): GenericDraweeHierarchyBuilder {
        // A null overlay clears the list instead of storing a one-element list holding null, so
        // validate() does not fail on it.
        this.overlays = if (overlay == null) {
            null
        } else {
            Arrays.asList(overlay)
        }
        return this
    }

    override fun getOverlays(): List<Drawable>? {
        return overlays
    }

    override fun build(): GenericDraweeHierarchy {
        validate()
        return GenericHierarchy(this)
    }

    override fun setOverlays(overlays: List<Drawable>?): GenericDraweeHierarchyBuilder {
        this.overlays = overlays
        return this
    }
}
