// Stand-in for the X5 web SDK's ConsoleMessage (com.tencent.smtt, not served).
package com.tencent.smtt.export.external.interfaces;

public interface ConsoleMessage {
    String message();

    String sourceId();

    int lineNumber();
}
