/*
 * Declares an empty singleton object in this package that has no members.
 */
package com.tencent.liveassistant.widget.lm

object LMHelper {
}
