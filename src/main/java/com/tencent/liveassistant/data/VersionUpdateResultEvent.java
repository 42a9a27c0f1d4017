/*
 * Event carrying a single flag that tells whether an update install succeeded.
 */
package com.tencent.liveassistant.data;

public class VersionUpdateResultEvent {

    public boolean installSuccess;

    public VersionUpdateResultEvent(boolean installSuccess) {
        this.installSuccess = installSuccess;
    }


}
