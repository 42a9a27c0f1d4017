/*
 * Empty class whose only content is the AndroidX data binding build-info annotation.
 */
package com.tencent.liveassistant;

@androidx.databinding.BindingBuildInfo
public class DataBindingMarker {
}
