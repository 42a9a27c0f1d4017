package com.tencent.liteav;

/**
 * 腾讯云视频处理自定义回调
 */
public interface TXICustomPreprocessListenner {


    // 处理视频帧纹理，返回处理后的纹理ID
    int onTextureCustomProcess(int textureId, int width, int height);

    /**
     * 纹理销毁回调
     */
    void onTextureDestoryed();


    // 人脸关键点回调
    void onDetectFacePoints(float[] facePoints);
}
