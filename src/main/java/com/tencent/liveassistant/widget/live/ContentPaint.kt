/*
 * Holds one piece of text with its drawing position, line and index.
 */
package com.tencent.liveassistant.widget.live

data class ContentPaint(val content: String, var x: Float, val y: Float, val line: Int, val index: Int)
