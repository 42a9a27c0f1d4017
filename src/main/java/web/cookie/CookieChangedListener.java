/*
 * Callback given the page host and URL whose cookies changed; WebHost stores one.
 */
package web.cookie;

import web.bridge.WebHost;

public interface CookieChangedListener {
  void onCookieChanged(WebHost webHost, String url);
}
