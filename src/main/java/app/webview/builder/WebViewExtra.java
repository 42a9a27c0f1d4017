/*
 * A marker type with no members, passed to WebViewDelegate.setExtra.
 */
package app.webview.builder;

public interface WebViewExtra {
}
