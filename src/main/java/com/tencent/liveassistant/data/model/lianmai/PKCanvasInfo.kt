package com.tencent.liveassistant.data.model.lianmai

/**
 * The size of the canvas the multi-anchor PK picture is composed on.
 */
class PKCanvasInfo(val width: Int, val height: Int)
