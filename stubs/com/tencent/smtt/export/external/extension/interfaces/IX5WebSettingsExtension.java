// Stand-in for the X5 web SDK's IX5WebSettingsExtension (com.tencent.smtt, not served): X5-core only settings.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebSettingsExtension {
    void setRecordRequestEnabled(boolean enabled);
}
