/*
 * Receives Weex statistics callbacks for one instance and turns two of them into timing marks on
 * the matching WeexView. The view is looked up in WeexManager by stored id on each callback, and
 * the callback is skipped when the lookup returns null. First screen also records whether
 * rendering had finished and notifies the plugin engine; the other callbacks do nothing.
 */
package com.tencent.vas.weex.view;

import com.taobao.weex.IWXStatisticsListener;

import jsbridge.plugin.PluginEngine;
import app.weex.WeexManager;

/**
 * WeexView相关回调
 *
 */

public class WeexViewListener implements IWXStatisticsListener {
    /**
     * Instance id passed in by WeexView.setupInstance and used as the WeexManager lookup key.
     */
    private String webId;

    WeexViewListener(String webId) {
        this.webId = webId;
    }

    private WeexView findView() {
        return WeexManager.getInstance().getView(this.webId);
    }

    @Override
    public void onFirstScreen() {
        WeexView view = findView();
        if (view == null) {
            return;
        }

        // Records the first-screen time and sets weexUseCache to whether rendering had already
        // finished, then notifies the plugin engine with event code 23.
        view.postDelayedScript("nativeFirstScreen", System.currentTimeMillis());
        view.getTracer().setFlag("weexUseCache", view.isInstanceReady());
        PluginEngine pluginEngine = view.getPluginEngine();
        if (pluginEngine != null) {
            pluginEngine.dispatchEventForResult(view, view.getUrl(), 23);
        }
    }

    @Override
    public void onJsFrameworkStart() {

    }

    @Override
    public void onJsFrameworkReady() {

    }

    @Override
    public void onHeadersReceived() {
        WeexView view = findView();
        if (view == null) {
            return;
        }

        // Records the time the first response headers arrived.
        view.postDelayedScript("nativeFirstByte", System.currentTimeMillis());
    }

    @Override
    public void onHttpFinish() {

    }

    @Override
    public void onSDKEngineInitialize() {

    }

    @Override
    public void onFirstView() {

    }

    @Override
    public void onHttpStart() {

    }

    @Override
    public void onException(String type, String errorCode, String errorMsg) {

    }
}
