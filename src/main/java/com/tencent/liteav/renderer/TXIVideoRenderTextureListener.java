/*
 * Declares one callback taking a texture id and matrix, returning int.
 */
package com.tencent.liteav.renderer;

public interface TXIVideoRenderTextureListener {
    int onTextureProcess(int textureId, float matrix[]);
}
