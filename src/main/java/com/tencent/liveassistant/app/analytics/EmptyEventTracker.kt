/*
 * Implements EventTracker as a no-op: every event is dropped, tracking reports itself disabled,
 * and no network fetcher is supplied.
 */
package com.tencent.liveassistant.app.analytics

import com.facebook.imagepipeline.producers.BaseNetworkFetcher
import com.facebook.imagepipeline.producers.FetchState
import app.common.base.report.EventTracker
import java.util.Properties

class EmptyEventTracker : EventTracker {
    /**
     * Ignores eventKey, properties and immediate alike.
     */
    override fun reportEvent(eventKey: String, properties: Properties, immediate: Boolean) {
    }

    override fun isEnabled(): Boolean {
        return false
    }

    override fun getNetworkFetcher(): BaseNetworkFetcher<FetchState>? {
        return null
    }
}
