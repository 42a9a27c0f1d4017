package com.tencent.liveassistant.data.model.lianmai

/**
 * The stream an anchor offers to a multi-anchor PK: its size and the layout type (1 or 2, average).
 */
class StreamInfo(val width: Int, val height: Int, val layoutType: Int)
