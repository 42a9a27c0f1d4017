/*
 * Renders through a TextureView: returns the view's SurfaceTexture only once it is available, and
 * forwards surface creation and release to the render listener. Listener exceptions are caught and
 * printed so they do not break the caller.
 */
package com.tencent.liteav.renderer;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

/**
 * Textureview实现类
 */
public class TXCTextureViewRender extends TXCVideoRender {

    private static final String TAG = "TXCTextureViewRender";

    @Override
    public SurfaceTexture getOESTexture() {
        // A null or not yet available view yields null, so callers must handle that.
        TextureView textureView = mTextureView;
        if (textureView != null && textureView.isAvailable()) {
            return mTextureView.getSurfaceTexture();
        }
        return null;
    }

    @Override
    protected void onSurfaceCreate(SurfaceTexture surfaceTexture) {
        try {
            if (mListener != null) mListener.onSurfaceTextureAvailable(surfaceTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onSurfaceRelease(SurfaceTexture surfaceTexture) {
        try {
            if (mListener != null) mListener.onSurfaceTextureDestroy(surfaceTexture);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
