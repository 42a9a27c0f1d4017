/*
 * Mutable holder for values used with a Drawee controller. Every field starts null except visible,
 * which starts true.
 */
package com.tencent.jaltalor.presentation.widget.fresco.drawee.state

import com.facebook.imagepipeline.drawable.DrawableFactory
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.interfaces.DraweeController

class DraweeControllerState {

  /**
   * Despite its name, this field holds a DraweeController, not an image request.
   */
  var imageRequest: DraweeController? = null

  var callerContext: Any? = null

  var drawableFactory: DrawableFactory? = null

  var controllerListener: ControllerListener<ImageInfo>? = null

  var visible = true
}
