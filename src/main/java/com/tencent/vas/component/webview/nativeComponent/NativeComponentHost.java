package com.tencent.vas.component.webview.nativeComponent;

/**
 * The page container that can show native components over a web view; a web view builds its
 * {@link NativeComponent} only once a host is set.
 */
public interface NativeComponentHost {
}
