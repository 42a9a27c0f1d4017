/*
 * Declares an empty class with no members or behavior.
 */
package com.tencent.liveassistant.binding.lianmai

class LianmaiPlaceholder {

}
