/*
 * Request for a game list that sends image feature records on JCE tag 1 and the live category on
 * tag 2; tag 0 is never read or written. writeTo leaves out a null feature list but always sends
 * the category. A static one-element list supplies the element type when readFrom decodes the
 * features.
 */
package com.tencent.jaltalor.live.protocol.JaltaLorLiveUtility;

import androidx.annotation.Nullable;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * 获取游戏列表
 */


public final class SGetGameListReq extends JceStruct
{

    /**
     * 图片特征信息列表
     */
    @Nullable
    public ArrayList<SGameImgFeatureInfo> img_feature_infos = null;

    /**
     * 直播类型
     */
    public int live_category = 0;

    public SGetGameListReq()
    {
    }

    @Override
    public void readFrom(JceInputStream inputStream)
    {
        // Tag 1 is read before tag 2 to match writeTo's order, because the stream searches forward
        // for each tag.
        this.img_feature_infos = (ArrayList<SGameImgFeatureInfo>) inputStream.read((Object)cache_img_feature_infos, 1, false);
        this.live_category = inputStream.read(this.live_category, 2, false);
    }

    @Override
    public void writeTo(JceOutputStream outputStream)
    {
        if (null != this.img_feature_infos)
        {
            outputStream.write(this.img_feature_infos, 1);
        }
        outputStream.write(this.live_category, 2);
    }

    private static final long serialVersionUID = 0L;
    static ArrayList<SGameImgFeatureInfo> cache_img_feature_infos = new ArrayList<SGameImgFeatureInfo>();

    static
    {

		cache_img_feature_infos.add(new SGameImgFeatureInfo());
		
	}
    static int cache_live_category = 0;

    /**
     * Leaves live_category at 0, so the request goes out with category 0 unless the field is set
     * afterwards.
     */
    public SGetGameListReq(ArrayList<SGameImgFeatureInfo> img_feature_infos)
    {
        this.img_feature_infos = img_feature_infos;
    }

    public SGetGameListReq(ArrayList<SGameImgFeatureInfo> img_feature_infos, int live_category)
    {
        this.img_feature_infos = img_feature_infos;
        this.live_category = live_category;
    }

    public static final String WNS_COMMAND = "SGetGameList";
}
