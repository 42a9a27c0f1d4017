/*
 * Supplies the list of JavaScript bridge plugins. It starts from the provider's default plugins
 * and then appends the app's own plugins.
 */
package com.tencent.liveassistant.webview;

import java.util.ArrayList;
import java.util.List;

import com.tencent.liveassistant.webview.plugin.BizApiPlugin;
import com.tencent.liveassistant.webview.plugin.DataApiPlugin;
import com.tencent.liveassistant.webview.plugin.LoginPlugin;
import com.tencent.liveassistant.webview.plugin.NoticePlugin;
import com.tencent.liveassistant.webview.plugin.UiApiPlugin;
import app.wns.plugin.WnsPlugin;
import jsbridge.plugin.DefaultPluginProvider;
import jsbridge.plugin.JsPlugin;

public class WebViewPluginList extends DefaultPluginProvider {

    @Override
    public List<JsPlugin> getPlugins() {
        // A new list with new plugin instances is built on every call. The defaults come first,
        // followed by the app plugins in a fixed order.
        List<JsPlugin> l = new ArrayList<>();
        l.addAll(createDefaultPlugins());
        l.add(new DataApiPlugin());
        l.add(new UiApiPlugin());
        l.add(new BizApiPlugin());
        l.add(new WnsPlugin());
        l.add(new NoticePlugin());
        l.add(new LoginPlugin());
        return l;
    }

}
