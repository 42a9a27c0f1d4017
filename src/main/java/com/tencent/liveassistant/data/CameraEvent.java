package com.tencent.liveassistant.data;

/**
 * Posted on the app's EventBus when the camera preview widget opens or closes its preview.
 */
public class CameraEvent {
    public final boolean previewOpen;

    public CameraEvent(boolean previewOpen) {
        this.previewOpen = previewOpen;
    }
}
