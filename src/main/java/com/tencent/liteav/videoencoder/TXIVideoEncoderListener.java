package com.tencent.liteav.videoencoder;

import android.media.MediaFormat;

import com.tencent.liteav.basic.structs.TXSNALPacket;

/**
 * Description: 硬编码接口
 */
public interface TXIVideoEncoderListener {

    /**
     * Description:编码过程输出的NAL数据
     * <p>
     *
     * @param nal    输出NAL的数据
     * @param length NAL的长度
     */
    void onEncodeNAL(TXSNALPacket nal, int length);

    /**
     * Description:编码输出的格式
     */
    void onEncodeFormat(MediaFormat format);
}
