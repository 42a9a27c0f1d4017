/*
 * Badge image span for url that also keeps a text string.
 */
package app.danmaku.span

class UrlTextSpan(val text: String, url: String): BadgeImageSpan(url)
