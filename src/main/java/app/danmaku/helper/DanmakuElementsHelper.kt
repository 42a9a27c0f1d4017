/*
 * Keeps a keyed pool of danmaku items, where a string key picks which concrete item class the
 * factory builds when the pool needs a new one. Each helper instance owns its own pool. The pool
 * config sets maxTotal and maxIdle to -1 and minIdle to 0.
 */
package app.danmaku.helper

import app.danmaku.objectpool.GenericKeyedObjectPool
import app.danmaku.objectpool.PoolConfig
import app.danmaku.objectpool.KeyedPooledObjectFactory
import app.danmaku.objectpool.PooledObject
import danmaku.DanmakuItem
import danmaku.DrawableDanmaku
import danmaku.RichTextDanmaku
import danmaku.StyledImageDanmaku
import danmaku.TextDanmaku
import danmaku.StyledTextDanmaku

class DanmakuElementsHelper( ){

    /**
     * Built once, when the helper is constructed; the factory is the only place that maps keys to
     * item classes.
     */
    val pool = run {
        val poolConfig = PoolConfig<DanmakuItem>()
        poolConfig.maxTotal = -1
        poolConfig.minIdle = 0
        poolConfig.maxIdle = -1
        GenericKeyedObjectPool<String, DanmakuItem>(ElementPooledObjectFactory(), poolConfig)
    }

    class ElementPooledObjectFactory : KeyedPooledObjectFactory<String, DanmakuItem>() {

        /**
         * Elements reach the pool wrapped as PooledObject.
         */
        override fun wrapElement(value: DanmakuItem?): PooledObject<DanmakuItem> {
            return PooledObject<DanmakuItem>(value)
        }

        /**
         * Null or unknown keys fall back to StyledTextDanmaku, the same as TYPE_TEXT_KEY, so creation
         * never fails on a bad key.
         */
        override fun createElement(key: String?): DanmakuItem {
            return when (key) {
                TYPE_TEXT_KEY -> StyledTextDanmaku()
                TYPE_IMAGE_KEY -> TextDanmaku()
                TYPE_GIFT_KEY -> DrawableDanmaku()
                TYPE_SYSTEM_KEY -> StyledImageDanmaku()
                TYPE_CUSTOM_KEY -> RichTextDanmaku()
                else -> StyledTextDanmaku()
            }
        }
    }

    /**
     * Pool keys, passed as strings; createElement compares against these exact values, so "6" or
     * null yields a StyledTextDanmaku.
     */
    companion object{
        const val TYPE_TEXT_KEY = "1"
        const val TYPE_IMAGE_KEY = "2"
        const val TYPE_GIFT_KEY = "3"
        const val TYPE_SYSTEM_KEY = "4"
        const val TYPE_CUSTOM_KEY = "5"
    }

}
