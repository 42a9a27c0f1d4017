// Stand-in for Weex's IWXStatisticsListener (com.taobao.weex, not served here): load milestones of the SDK.
package com.taobao.weex;

public interface IWXStatisticsListener {
    void onSDKEngineInitialize();

    void onJsFrameworkStart();

    void onJsFrameworkReady();

    void onFirstScreen();

    void onHeadersReceived();

    void onHttpStart();

    void onHttpFinish();

    void onFirstView();

    void onException(String instanceId, String errCode, String msg);
}
