/*
 * Listener with two hooks, called when the dialog is shown and when it is dismissed.
 */
package com.tencent.liveassistant.widget.zoneserver

interface ZoneServerDialogListener {
    fun onShow()
    fun onDismiss()
}
