// Stand-in for Weex's IWXTest (com.taobao.weex, not served here): a view's test id.
package com.taobao.weex.ui.view;

public interface IWXTest {
    String getTestId();

    void setTestId(String testId);
}
