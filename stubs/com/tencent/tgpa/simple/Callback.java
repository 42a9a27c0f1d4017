// Stand-in for the TGPA SDK's com.tencent.tgpa.simple.Callback (outside SDK, not served): what MdidSdkHelper implements.
package com.tencent.tgpa.simple;

/**
 * Receives a device id the SDK found, by its type ("OAID", ...).
 */
public interface Callback {
    void getInfo(String type, String value);
}
