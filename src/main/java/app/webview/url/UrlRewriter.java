/*
 * Declares rewriting a URL and testing it against one pattern plus any number of further patterns.
 */
package app.webview.url;

public interface UrlRewriter {
    String rewrite(String url);

    boolean matchesAny(String url, String inPattern, String... outPatterns);
}
