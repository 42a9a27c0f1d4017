package com.tencent.liveassistant.data.model.report

import com.alibaba.fastjson.annotation.JSONField
import com.tencent.liveassistant.util.CmsReportUtil

/**
 * A report of the data reporting service: its data source id, the client ip and its items as JSON;
 * report() hands it to CmsReportUtil, which sends it.
 */
abstract class BaseCmsReport {
    @JSONField(serialize = false)
    var data_source_id: String = ""

    @JSONField(serialize = false)
    var clientip: String = ""

    @JSONField(serialize = false)
    var dataType: Int = 0

    @JSONField(serialize = false)
    var attaId: String = ""

    abstract fun toJson(): String

    fun report() {
        CmsReportUtil.report(this)
    }
}
