/*
 * Holds one room's loading state: listeners, a queue capped at 200 danmaku, processors, and two
 * sources, one websocket and one polling. load marks the loader active and starts whichever source
 * is current. The websocket source reports through its callback whether websocket should be used,
 * and switchSource swaps the current source accordingly. pause, resume and the network events
 * reach only the current source, while reset stops both.
 */
package app.danmaku.loader

import app.danmaku.helper.DanmakuElementsHelper
import app.danmaku.model.VideoDanmaku
import app.danmaku.source.ws.BaseDanmakuSource
import app.danmaku.source.ws.LiveDanmakuSourcePoll
import app.danmaku.source.ws.WsDanmakuSource
import app.util.SinkLogger
import app.websocket.constant.WsConst
import danmaku.util.BoundedBlockingQueue
import io.reactivex.disposables.CompositeDisposable

/**
 * 一个房间的弹幕加载器：先走websocket，关闭或失败时切到轮询，结果分发给各个监听者
 * @param roomId 主播id
 * @param name 节目id(pid)
 * @param userId 弹幕场景标志
 */
class DanmakuLoader(val roomId: Long?, var name: String?, val userId: Long?) {

    companion object {
        private const val TAG = "DanmakuLoader"
        private const val QUEUE_CAPACITY = 200
    }

    val disposables = CompositeDisposable()
    val listeners: MutableList<DanmakuLoadListener> = ArrayList()
    val danmakuQueue = BoundedBlockingQueue<VideoDanmaku>(QUEUE_CAPACITY)
    var extras: Map<String, String> = HashMap()
    var timestamp = 0L
    var isActive = false
    var isReady = false

    var coldStartProcessor: IDanmakuProcessor? = null
    var primaryProcessor: IDanmakuProcessor? = null
    var secondaryProcessor: IDanmakuProcessor? = null
    var converter: IDanmakuConverter? = null

    private val elementsHelper = DanmakuElementsHelper()
    private val pollSource = LiveDanmakuSourcePoll(this)
    private val wsSource = WsDanmakuSource(this) { useWs -> switchSource(useWs) }
    /**
     * Starts as the websocket source; only switchSource reassigns it, so pause and resume reach
     * the poller only after a switch.
     */
    private var source: BaseDanmakuSource = wsSource

    fun addListener(listener: DanmakuLoadListener) {
        synchronized(listeners) {
            // The contains check keeps each listener, compared by equals, in the list at most
            // once, so binding the same panel twice adds nothing.
            if (!listeners.contains(listener)) listeners.add(listener)
        }
    }

    fun addLoadListener(listener: DanmakuLoadListener) = addListener(listener)

    fun removeListener(listener: DanmakuLoadListener) {
        synchronized(listeners) { listeners.remove(listener) }
    }

    /**
     * 面板接收本加载器的弹幕并共用元素helper
     */
    fun bindPanel(panel: DanmakuLoadListener) {
        // The helper is handed over before the panel joins listeners, so the panel already has it
        // once it is reachable through the list.
        panel.setElementsHelper(elementsHelper)
        addListener(panel)
    }

    fun switchProcessors(primary: IDanmakuProcessor?, secondary: IDanmakuProcessor?) {
        primaryProcessor = primary
        secondaryProcessor = secondary
    }

    /**
     * 开始加载
     */
    fun load(secondary: IDanmakuProcessor?, primary: IDanmakuProcessor?) {
        SinkLogger.i(TAG, "load aid=$roomId, pid=$name")
        secondaryProcessor = secondary
        // A null primary keeps the current primary processor, while secondary is replaced even by
        // null.
        if (primary != null) primaryProcessor = primary
        isActive = true
        isReady = true
        source.startLoad()
    }

    fun pause() = source.pause()

    fun resume() = source.resume()

    fun onNetConnect(type: WsConst.NetType) = source.onNetConnect(type)

    fun onNetDisconnect() = source.onNetDisconnect()

    /**
     * 停止加载并清空监听者和暂存的弹幕
     */
    fun reset() {
        isActive = false
        isReady = false
        // Both sources are stopped whichever is current, but source is not moved back. Name and
        // processors stay, so load can run again, though panels must be bound anew.
        wsSource.stopLoad()
        pollSource.stopLoad()
        disposables.clear()
        danmakuQueue.clear()
        synchronized(listeners) { listeners.clear() }
    }

    private fun switchSource(useWs: Boolean) {
        SinkLogger.i(TAG, "switchSource useWs=$useWs")
        if (useWs) {
            if (source !== wsSource) {
                pollSource.stopLoad()
                source = wsSource
            }
        } else if (source !== pollSource) {
            source = pollSource
            // Polling starts only when load has run and reset has not run since; otherwise it
            // waits for the next load.
            if (isActive) pollSource.startLoad()
        }
    }
}
