package com.tencent.jaltalor.presentation.widget.fresco

import android.graphics.PointF
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

/**
 * 图片裁剪(region)与缩放(resize)相关的参数
 * @property imgWidth 图片的裁剪宽
 * @property imgHeight 图片的裁剪高
 * @property resizeWidth 调整图片最终的宽度
 * @property resizeHeight 调整图片最终的高度
 * @property actualImageScaleType fresco里面的ScaleType
 * @property focusPoint 裁剪焦点
 * @property fraction 比例, 取值0~1
 * @property flag 裁剪标记
 */
data class FrescoResizeParameter(

  var imgWidth: Int = 0,

  var imgHeight: Int = 0,

  var resizeWidth: Int = 0,

  var resizeHeight: Int = 0,

  @IntRange(from = 0L, to = 8L)
  var actualImageScaleType: Int = 6,

  var focusPoint: PointF = PointF(0.5F, 0.5F),

  @FloatRange(from = 0.0, to = 1.0)
  var fraction: Float = 1F,

  var flag: Int = 5
)
