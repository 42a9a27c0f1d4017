/*
 * Event object carrying one public privacy flag, set by its constructor.
 */
package com.tencent.liveassistant.data;

public class PrivacyEvent {

    public boolean privacyOn;

    public PrivacyEvent(boolean privacyOn) {
        this.privacyOn = privacyOn;
    }
}
