/*
 * Callbacks a heartbeat poller implements so a manager can swap data providers and start or stop
 * polling and reporting.
 */
package app.heartbeat

interface BeatSubscribeDelegate {

    /**
     * 更新心跳数据提供者
     */
    fun onDelegateUpdated(provider: HeartBeatDataProvider?)

    /**
     * 移除心跳数据提供者
     */
    fun onDelegateReleased(provider: HeartBeatDataProvider?)

    /**
     *  开始心跳轮询
     */
    fun onBeatStart()

    /**
     * 停止心跳轮询
     */
    fun onBeatStop()

    /**
     *  开始上报全局状态
     */
    fun onReportStart()

    /**
     *  停止上报全局状态
     */
    fun onReportStop()

    fun getReportInterval(): Int

}
