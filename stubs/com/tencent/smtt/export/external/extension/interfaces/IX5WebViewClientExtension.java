// Stand-in for the X5 web SDK's IX5WebViewClientExtension (com.tencent.smtt, not served): X5-core only client hooks.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewClientExtension {
}
