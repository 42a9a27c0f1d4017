package com.tencent.jaltalor.live.data.model;

/**
 *
 * <p>直播间资源
 */
public class LiveSessionInfo {

    /**
     * Same pid, sid and URL fields as LiveApplyRspInfo; all are null until assigned.
     */
    public String pid;//推拉流所属产品ID
    public String sid;//直播码
    public String pushUrl;//推流地址
    public String playUrl;//拉流地址

}
