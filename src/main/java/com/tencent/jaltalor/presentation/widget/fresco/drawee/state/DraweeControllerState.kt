package com.tencent.jaltalor.presentation.widget.fresco.drawee.state

import com.facebook.imagepipeline.drawable.DrawableFactory
import com.facebook.imagepipeline.image.ImageInfo
import e.d.h.e.d_2
import e.d.h.j.a_2

/**
 * Mutable holder of controller inputs. Every field starts null except visible, which starts true.
 */
class DraweeControllerState {

  var imageRequest: a_2? = null

  var callerContext: Any? = null

  var drawableFactory: DrawableFactory? = null

  var controllerListener: d_2<ImageInfo>? = null

  var visible = true
}
