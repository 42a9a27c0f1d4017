/*
 * Declares callbacks for a surface texture becoming available or being destroyed.
 */
package com.tencent.liteav.renderer;

import android.graphics.SurfaceTexture;

public interface TXIVideoRenderListener {

    void onSurfaceTextureAvailable(SurfaceTexture surface);
    void onSurfaceTextureDestroy(SurfaceTexture surface);

}
