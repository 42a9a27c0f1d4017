package app.web.response;

import android.net.Uri;
import android.text.TextUtils;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import web.bridge.WebHost;

/**
 * Pages alive now, from registration until unregistration: a page is found by its web id or its
 * url, and events of one page reach the others.
 */
public class PluginRouter {
    private final List<WebHost> hosts = new CopyOnWriteArrayList<>();

    public void register(WebHost host) {
        if (host != null && !hosts.contains(host)) {
            hosts.add(host);
        }
    }

    public void unregister(WebHost host) {
        hosts.remove(host);
    }

    public WebHost findWebView(String idOrUrl) {
        if (TextUtils.isEmpty(idOrUrl)) {
            return null;
        }
        for (WebHost host : hosts) {
            if (idOrUrl.equals(host.getWebId())) {
                return host;
            }
        }
        for (WebHost host : hosts) {
            if (idOrUrl.equals(host.getWebUrl())) {
                return host;
            }
        }
        return null;
    }

    /**
     * Sends the event to every other page whose url's host is one of appIds (every other page when
     * appIds is empty).
     */
    public void dispatchEvent(String sourceId, String eventName, JSONObject data, JSONObject context,
                              List<String> appIds) {
        for (WebHost host : hosts) {
            if (TextUtils.equals(sourceId, host.getWebId()) || host.isDestroyed()) {
                continue;
            }
            if (appIds == null || appIds.isEmpty() || appIds.contains(hostOf(host.getUrl()))) {
                host.callJsonEventWithData(eventName, data, context);
            }
        }
    }

    private static String hostOf(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        Uri uri = Uri.parse(url);
        return uri.isHierarchical() ? uri.getHost() : null;
    }
}
