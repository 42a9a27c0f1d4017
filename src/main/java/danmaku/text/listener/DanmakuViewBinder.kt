/*
 * Contract for filling a View from raw data and a DanmakuModel, optionally with an extra argument.
 */
package danmaku.text.listener

import android.view.View
import danmaku.text.model.DanmakuModel

interface DanmakuViewBinder {
    /**
     * 绑定数据
     *
     * @param data           数据
     */
    fun bindView(view: View, data: Any, showData: DanmakuModel)

    fun bindView(view: View, data: Any, showData: DanmakuModel, extra:Any)
}
