/*
 * Declares an empty class with no members or behaviour of its own.
 */
package com.tencent.liveassistant.widget.gametag

class GameTagPlaceholder
