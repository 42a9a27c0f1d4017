// Stand-in for the live-push SDK's video view (com.tencent.rtmp.ui.TXCloudVideoView): a plain FrameLayout
// where the SDK would render the camera preview or a played stream. Nothing is drawn into it here; it keeps
// the render settings and whether it is paused or destroyed.
package com.tencent.rtmp.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TXCloudVideoView extends FrameLayout {
    private int renderMode;
    private boolean useBeautyView = true;
    private boolean paused;
    private boolean destroyed;

    public TXCloudVideoView(Context context) {
        super(context);
    }

    public TXCloudVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRenderMode(int mode) {
        renderMode = mode;
    }

    public void setUseBeautyView(boolean use) {
        useBeautyView = use;
    }

    public void onPause() {
        paused = true;
    }

    public void onDestroy() {
        destroyed = true;
        removeAllViews();
    }
}
