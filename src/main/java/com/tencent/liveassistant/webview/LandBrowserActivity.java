/*
 * Landscape browser that BrowserActivity.openPageForResult starts when isLandscape is true; it
 * inherits all of its behaviour unchanged.
 */
package com.tencent.liveassistant.webview;

public class LandBrowserActivity extends BrowserActivity {

}
