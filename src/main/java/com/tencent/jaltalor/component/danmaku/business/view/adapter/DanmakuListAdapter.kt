/*
 * Shows a live stream of danmaku in a RecyclerView and appends new entries at the bottom. Batches
 * enter through addDanmakus. While isVisible is false they are parked in a cache that
 * flushCachesDanmakus later replays. Otherwise they are filtered and then either appended at once
 * or spread over a period by delayed messages to mainHandler, which handleMessage turns into
 * single appends. Each append wraps the entry in a GroupDanmaku, marks a repeated latest entry,
 * trims the list at maxViewCount and may scroll to the bottom, with mDanmakuList shared under
 * LOCK_DATA by the count, view-type, bind and add paths.
 */
package com.tencent.jaltalor.component.danmaku.business.view.adapter

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.danmaku.binding.layouts.AppHolder
import app.danmaku.config.DanmakuConfigManager
import app.danmaku.model.VideoDanmaku
import danmaku.util.DanmakuFilter
import danmaku.util.FakeDanmakuUtil
import app.danmaku.helper.DanmakuElementsHelper
import danmaku.BaseDanmaku
import danmaku.GroupDanmaku
import danmaku.text.model.DanmakuModel as DanmakuData
import danmaku.text.listener.DanmakuViewBinder
import e.j.l.b.c.parser.DanmakuParser as BaseDanmakuParser
import e.j.l.b.c.parser.DefaultDanmakuParser
import danmaku.style.DanmakuStyleManager
import com.tencent.qgame.component.danmaku.business.view.holder.BindViewHolder
import com.tencent.qgame.component.danmaku.business.view.holder.CommonDanmakuViewHolder
import com.tencent.qgame.component.danmaku.business.view.holder.ViewHolderFactory
import com.tencent.jaltalor.component.danmaku.business.view.style.DanmakuStyleFactory.DanmakuScenes

/**
 * showType picks both the scene passed to holders and the parser configuration; when widgetSingle
 * is true the list is kept at one item holding only the newest entry.
 */
class DanmakuListAdapter(
    private val context: Context,
    private val listView: RecyclerView,
    // 创建弹幕解析器的所需参数
    private val showType: Int,
    // 是否单项Item弹幕小部件
    private val widgetSingle: Boolean
) : RecyclerView.Adapter<BindViewHolder<in BaseDanmaku>>(), Handler.Callback {

    companion object {
        private const val TAG = "DanmakuListAdapter";
        /**
         * The only message what value mainHandler handles; each such message carries one entry to
         * append.
         */
        private const val MSG_ADD_DANMAKU = 1
        /**
         * Cache size above which addDanmakus drops the oldest 250 cached entries before adding
         * more.
         */
        private const val MAX_LIST_SIZE = 500
        const val DEFAULT_MAX_VIEW_COUNT = 2000
    }

    /**
     * Guards mDanmakuList across the adapter callbacks and the add paths reached from addDanmakus
     * and handleMessage.
     */
    private val LOCK_DATA = Any()
    private val mDanmakuList = mutableListOf<BaseDanmaku>()
    /**
     * Entries received while isVisible is false; replaced with a trimmed copy once it grows past
     * MAX_LIST_SIZE.
     */
    private var mDanmakuCaches: MutableList<VideoDanmaku>? = arrayListOf()

    /**
     * showType 1 or 2 selects SHOW_LIVE; any other value selects CHAT_FRAGMENT.
     */
    private val scenes = if (showType == 1 ||
        showType == 2
    ) {
        DanmakuScenes.SHOW_LIVE
    } else {
        DanmakuScenes.CHAT_FRAGMENT
    }

    /**
     * Delivers the delayed MSG_ADD_DANMAKU messages to handleMessage on the main looper.
     */
    private val mainHandler = Handler(Looper.getMainLooper(), this)

    private val liveDanmakuParser: BaseDanmakuParser =
        DefaultDanmakuParser(DanmakuStyleManager(DanmakuConfigManager.getConfig(showType), DanmakuConfigManager.getDanmakuConfig(showType)))

    /**
     * The cast requires listView to already have a LinearLayoutManager when the adapter is built,
     * otherwise construction throws.
     */
    private val layoutManager = listView.layoutManager as LinearLayoutManager
    /**
     * Volatile because addDanmakus and the add paths read it, possibly on a thread other than the
     * one that sets it.
     */
    @Volatile
    var autoUpdateDanmaku = true
    var filterShowOnlyGift = false
    var filterShowOnlyNormal = false
    /**
     * A value of 0 or below turns off trimming in fixMaxCount.
     */
    var maxViewCount = DEFAULT_MAX_VIEW_COUNT
    var isVisible = true
    var danmakuFilter: DanmakuFilter? = null
    var danmakuClickListener: DanmakuViewBinder? = null
    var danmakuElementsHelper: DanmakuElementsHelper? = null

    //弹幕行间距
    var danmuItemLineSpacing = 0
    /**
     * The entry currently carrying isSelf from ensureRepeatedFlag; it is cleared when a newer
     * repeat is marked.
     */
    private var lastRepeatedDanmaku: BaseDanmaku? = null

    /**
     * Compares only the last two entries, so it has to run right after each append. Both must be
     * VideoDanmaku with isCopyableAllowed and an equal suffix. Example: appending A, A, A first
     * marks the second A; then the third A is marked and the second is cleared and redrawn.
     */
    private fun ensureRepeatedFlag() {

        var needNotifyLastRepeatedFlag = false

        // 保留下次要处理的节点
        var nextNeedProcessPosition = -1
        val lastRepeatedTemp = lastRepeatedDanmaku
        if (mDanmakuList.size > 1) {
            val lastDanmakuData = mDanmakuList[mDanmakuList.size - 1].data as? VideoDanmaku
            val lastDanmakuData2 = mDanmakuList[mDanmakuList.size - 2].data as? VideoDanmaku
            if (lastDanmakuData != null && lastDanmakuData.isCopyableAllowed &&
                lastDanmakuData2 != null && lastDanmakuData2.isCopyableAllowed &&
                TextUtils.equals(lastDanmakuData.suffix, lastDanmakuData2.suffix)
            ) {
                // 最后两条弹幕内容相同，标记最新一条
                (mDanmakuList[mDanmakuList.size - 1].data as? VideoDanmaku)?.isSelf =
                    true

                lastRepeatedDanmaku = mDanmakuList[mDanmakuList.size - 1]
                lastRepeatedTemp?.let {
                    (it.data as? VideoDanmaku)?.isSelf = false
                    // indexOf gives -1 if the old entry was already trimmed away, and the range
                    // check below then skips its refresh.
                    nextNeedProcessPosition = mDanmakuList.indexOf(it)
                }
                needNotifyLastRepeatedFlag = true
            }
        }
        // 刷新上一次被标记的弹幕
        if (nextNeedProcessPosition >= 0 && nextNeedProcessPosition < mDanmakuList.size) {
            this.notifyItemChanged(nextNeedProcessPosition)
        }

        // 刷新最新被标记的弹幕
        if (needNotifyLastRepeatedFlag) {
            this.notifyItemChanged(mDanmakuList.size - 1)
        }
    }

    /**
     * Once the list reaches maxViewCount, drops the oldest half in one step. Example: with the
     * default 2000, the 2000th append recycles and removes entries 0 to 999, leaving 1000. With
     * maxViewCount 1, removeCount is 0 and nothing is removed.
     */
    private fun fixMaxCount() {
        if (maxViewCount > 0 && mDanmakuList.size >= maxViewCount) {
            val removeCount = maxViewCount / 2
            if (removeCount > 0) {
                // subList is a view of mDanmakuList, so clearing it removes those entries from the
                // backing list.
                val recycleList = mDanmakuList.subList(0, removeCount)
                recycleList.forEach { dan ->
                    dan.recycle()
                }
                recycleList.clear()

                mDanmakuList.removeAll(recycleList)
                this.notifyItemRangeRemoved(0, removeCount)
            }
        }
    }

    /**
     * Falls back to 0 for an empty list so scroll calls get a non-negative position.
     */
    private val lastItemPosition: Int
        get() {
            val count = itemCount
            return if (count > 0) count - 1 else 0
        }

    private fun smoothScrollToBottom() {
        if (mDanmakuList.size > 0) {
            // Off the main looper the scroll is posted to the main handler, since RecyclerView
            // must be driven from the UI thread.
            if (Looper.getMainLooper() != Looper.myLooper()) {
                // UI线程
                AppHolder.danmakuBusiness.getMainHandler().post {
                    listView.smoothScrollToPosition(lastItemPosition)
                }
            } else {
                listView.smoothScrollToPosition(lastItemPosition)
            }
        }
    }

    /**
     * findLastCompletelyVisibleItemPosition returns -1 when no item is fully shown, which yields
     * false.
     */
    fun isCurrentAtListBottom(): Boolean {
        return layoutManager.findLastCompletelyVisibleItemPosition() >=
            lastItemPosition
    }

    override fun getItemCount(): Int {
        synchronized(LOCK_DATA) {
            return mDanmakuList.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        synchronized(LOCK_DATA) {
            // The data's width value serves as the view type and reaches
            // ViewHolderFactory.createHolder as viewType.
            return mDanmakuList[position].data.width
        }
    }

    /**
     * Runs on the main looper. Returns true for MSG_ADD_DANMAKU even when obj is not a
     * DanmakuData, so such messages are consumed without effect.
     */
    override fun handleMessage(msg: Message): Boolean {
        return when (msg.what) {
            MSG_ADD_DANMAKU -> {
                if (msg.obj is DanmakuData) {
                    synchronized(LOCK_DATA) {
                        addDanmakuItem(msg.obj as DanmakuData)
                    }
                }
                true
            }

            else -> {
                false
            }
        }
    }

    fun scrollToBottom() {
        if (mDanmakuList.size > 0) {
            if (Looper.getMainLooper() != Looper.myLooper()) {
                // UI线程
                AppHolder.danmakuBusiness.getMainHandler().post {
                    listView.scrollToPosition(lastItemPosition)
                }
            } else {
                listView.scrollToPosition(lastItemPosition)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindViewHolder<in BaseDanmaku> {
        return ViewHolderFactory.createHolder(viewType, context, parent, scenes, showType, widgetSingle)
    }

    /**
     * Copies the cache and clears it before replaying the copy with a 2-second period. Returns how
     * many entries passed the filters, or 0 when the cache is null. isVisible must be true first,
     * or addDanmakus caches the entries again and returns 0.
     */
    fun flushCachesDanmakus(): Int {
        return (mDanmakuCaches as? ArrayList<VideoDanmaku>)?.let {
            val tmp = arrayListOf<VideoDanmaku>();
            tmp.addAll(it)
            it.clear()
            tmp
        }?.run {
            addDanmakus(this, 2)
        } ?: 0
    }

    fun getDanmakuItem(pos: Int): BaseDanmaku? {
        return if (pos in mDanmakuList.indices) mDanmakuList[pos] else null
    }

    /**
     * Returns how many entries passed the filters, or 0 while invisible. period is in seconds;
     * smoothing is used only when autoUpdateDanmaku is on and period is positive.
     */
    fun addDanmakus(videoDanmakus: List<VideoDanmaku>, period: Int): Int {
        //不可见时，作为缓存数据处理
        if (!isVisible) {
            mDanmakuCaches?.let {
                // The trim happens before adding: for example, 501 cached entries keep the last
                // 251, and then the new batch is appended.
                if (it.size > MAX_LIST_SIZE) {
                    mDanmakuCaches = ArrayList(mDanmakuCaches?.subList(250, it.size) ?: arrayListOf())
                }
                (mDanmakuCaches as? ArrayList<VideoDanmaku>)?.addAll(videoDanmakus)
            }
            return 0
        }
        val danmakuDatas = arrayListOf<VideoDanmaku>()
        videoDanmakus.forEach {
            // 只显示礼物需要过滤一下
            val filterFlag =
                (!filterShowOnlyGift || (filterShowOnlyGift && it.width == 41) ||
                    FakeDanmakuUtil.isFakeDanmakuType(it.width)
                    ) &&
                    // 非纯文本弹幕需要过滤一下
                    (!filterShowOnlyNormal || (filterShowOnlyNormal &&
                        it.width != 41)
                        ) &&
                    //通用过滤
                    (danmakuFilter?.commonFilterCheck(it, liveDanmakuParser) ?: true)

            if (filterFlag) {
                danmakuDatas.add(it)
            }
        }

        // An empty result skips both add paths, which need at least one entry: avgTime divides by
        // the size and last() needs an element.
        if (danmakuDatas.isNotEmpty()) {
            synchronized(LOCK_DATA) {
                if (autoUpdateDanmaku && period > 0) {
                    // 平滑刷新模式
                    addDanmakusSmoothly(danmakuDatas, period)
                } else {
                    // 淹没模式
                    addDanmakusInternal(danmakuDatas)
                }
            }
        }
        return danmakuDatas.size
    }

    private fun addDanmakusSmoothly(danmakuDatas: List<DanmakuData>, period: Int) {
        //平滑刷新，弹幕在 period 秒内依次延迟添加
        val avgTime = period * 1000 / danmakuDatas.size
        var danmakuTime = 0L
        danmakuDatas.forEach {
            val msg = mainHandler.obtainMessage(MSG_ADD_DANMAKU)
            msg.obj = it
            mainHandler.sendMessageDelayed(msg, danmakuTime * avgTime)
            danmakuTime++
        }
    }

    override fun onBindViewHolder(holder: BindViewHolder<in BaseDanmaku>, position: Int) {
        synchronized(LOCK_DATA) {
            val danmakuData = mDanmakuList[position]
            if (holder is CommonDanmakuViewHolder) {
                // Backgrounds are reset because holders are reused across different entries.
                holder.danmakuView.setBackground(null)
            }
            holder.itemView.setBackground(null)
            // The parser, listener, style helper and line spacing are attached at bind time, so
            // changes to those fields reach items as they are rebound; line spacing travels in
            // duration.
            danmakuData.parser = liveDanmakuParser
            danmakuData.callback = danmakuClickListener
            danmakuData.style = danmakuElementsHelper
            danmakuData.duration = danmuItemLineSpacing
            holder.bindData(danmakuData)
        }
    }

    /**
     * 淹没模式添加数据
     * 新增某几条数据
     */
    private fun addDanmakusInternal(danmakuDatas: List<DanmakuData>) {
        if (!widgetSingle) {
            danmakuDatas.forEach {
                // 转换成列表项数据
                val group = GroupDanmaku(AppHolder.application, showType, it)
                mDanmakuList.add(group)
            }
            ensureRepeatedFlag()
            // Example: with 10 entries and a batch of 3, the size becomes 13 and positions 10 to
            // 12 are reported inserted. When the list holds one entry, a posted full refresh is
            // used instead.
            if (mDanmakuList.size > 1 && mDanmakuList.size - danmakuDatas.size >= 0) {
                notifyItemRangeInserted(mDanmakuList.size - danmakuDatas.size, danmakuDatas.size)
            } else {
                AppHolder.danmakuBusiness.getMainHandler().post {
                    // 数据变化，全部刷新
                    notifyDataSetChanged()
                }
            }
            // 检查最大显示数量
            fixMaxCount()
            if (autoUpdateDanmaku) {
                scrollToBottom()
            }
        } else {
            // In single-item mode the list always holds one GroupDanmaku, of the batch's latest
            // danmaku.
            mDanmakuList.clear()
            mDanmakuList.add(GroupDanmaku(AppHolder.application, showType, danmakuDatas.last()))
            ensureRepeatedFlag()

            AppHolder.danmakuBusiness.getMainHandler().post {
                // 数据变化，全部刷新
                notifyDataSetChanged()
            }
        }
    }

    /**
     * 添加一条数据
     */
    private fun addDanmakuItem(danmakuData: DanmakuData) {

        if (!widgetSingle) {
            // 转换成列表项数据
            val group = GroupDanmaku(AppHolder.application, showType, danmakuData)
            mDanmakuList.add(group)
            ensureRepeatedFlag()

            // lastItemPosition is read after the add, so it is the new entry's position.
            if (mDanmakuList.size > 1) {
                notifyItemInserted(lastItemPosition)
            } else {
                AppHolder.danmakuBusiness.getMainHandler().post {
                    // 数据变化，全部刷新
                    notifyDataSetChanged()
                }
            }
            // 检查最大显示数量
            fixMaxCount()
            if (autoUpdateDanmaku) {
                scrollToBottom()
            }
        } else {
            // Mirrors the single-item branch of addDanmakusInternal for one entry.
            mDanmakuList.clear()
            mDanmakuList.add(GroupDanmaku(AppHolder.application, showType, danmakuData))
            ensureRepeatedFlag()

            AppHolder.danmakuBusiness.getMainHandler().post {
                // 数据变化，全部刷新
                notifyDataSetChanged()
            }
        }
    }

    fun clearDanmakuData() {
        // Drops pending smoothed adds so they cannot refill the list after it is cleared.
        mainHandler.removeCallbacksAndMessages(null)
        mDanmakuList.clear()
    }

    override fun onViewRecycled(holder: BindViewHolder<in BaseDanmaku>) {
        super.onViewRecycled(holder)
        // Lets the holder release what it bound before the view is reused.
        holder.recycle()
    }
}
