/*
 * Passes each kind of report (events, live config, stream info, log lists and named property sets)
 * to the LiveListener held in reporter. While reporter is null, every call is dropped and nothing
 * is queued.
 */
package app.live.mask

import app.live.sdk.push.report.LiveConfig
import app.live.sdk.push.report.LiveListener
import app.live.sdk.push.report.ReportEvent
import app.live.sdk.push.report.StreamInfo2

import java.util.ArrayList
import java.util.Properties

object ReportManager {
    var reporter:LiveListener? = null
    fun report(reportFields: ReportEvent)
    {
        reporter?.onReportEvent(reportFields)
    }
    fun report(errorFields:LiveConfig)
    {
        reporter?.onLiveConfig(errorFields)
    }
    fun reportStreamInfo(performanceFields:StreamInfo2)
    {
        reporter?.onStreamInfo(performanceFields)
    }
    fun reportList(reportList:ArrayList<String>)
    {
        reporter?.onLogList(reportList)
    }
    fun reportEvent(eventId:String,keyvalues:Properties)
    {
        reporter?.onProperties(eventId,keyvalues)
    }

}
