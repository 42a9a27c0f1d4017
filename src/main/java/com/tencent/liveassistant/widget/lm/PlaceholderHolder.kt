/*
 * Declares PlaceholderHolder, an empty class with no members or behavior.
 */
package com.tencent.liveassistant.widget.lm

class PlaceholderHolder {

}
