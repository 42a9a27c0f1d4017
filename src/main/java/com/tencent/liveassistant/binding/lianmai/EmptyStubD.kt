/*
 * Declares an empty class with no fields, methods or parameters.
 */
package com.tencent.liveassistant.binding.lianmai

class EmptyStubD
