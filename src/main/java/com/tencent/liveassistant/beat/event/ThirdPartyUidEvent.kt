/*
 * Wraps a single Long uid in an object that implements WnsListener.
 */
package com.tencent.liveassistant.beat.event

import com.tencent.jaltalor.component.wns.listener.WnsListener

class ThirdPartyUidEvent(val uid: Long) : WnsListener
