/*
 * A plain Handler bound to the looper of the thread that creates it.
 */
package com.tencent.liveassistant.activity

import android.os.Handler

class StickerHandler: Handler() {
}
