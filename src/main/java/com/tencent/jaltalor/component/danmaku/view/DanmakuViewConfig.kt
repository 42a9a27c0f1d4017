/*
 * Mutable holder for a danmaku view's size and left and right padding.
 */
package com.tencent.jaltalor.component.danmaku.view

data class DanmakuViewConfig(var width: Int, var height: Int, var paddingLeft: Int, var paddingRight: Int)
