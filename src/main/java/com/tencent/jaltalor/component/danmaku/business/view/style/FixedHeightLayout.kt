/*
 * Keeps every BaseLayout value except height, which it fixes at 40.
 */
package com.tencent.jaltalor.component.danmaku.business.view.style

class FixedHeightLayout : BaseLayout() {

    override var height: Int = 40
}
