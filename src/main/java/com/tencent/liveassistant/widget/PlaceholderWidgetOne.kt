/*
 * Empty class with no members, fields or behavior.
 */
package com.tencent.liveassistant.widget

class PlaceholderWidgetOne {
}
