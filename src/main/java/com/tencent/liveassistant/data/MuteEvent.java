/*
 * Event object carrying one public mute flag, set by its constructor.
 */
package com.tencent.liveassistant.data;

public class MuteEvent {

    public boolean isMute;

    public MuteEvent(boolean isMute) {
        this.isMute = isMute;
    }

}
