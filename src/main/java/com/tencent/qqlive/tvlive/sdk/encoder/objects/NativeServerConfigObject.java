/*
 * Holds the streaming configuration sent by a server: jitter and low-speed thresholds, bitrates,
 * upload buffer limits, push server addresses and ports. It parses this configuration from a JSON
 * reply. The reply is read as a ServerConfigWrapper carrying a return code, the user's IP and the
 * configuration under data, so callers take the settings from that wrapper. toString writes most
 * numeric fields and the push server addresses into one line.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.objects;

import android.text.TextUtils;

import com.a.a.k;
import com.tencent.qqlive.tvlive.sdk.log.LogUtil;

public class NativeServerConfigObject
{
    private static final String TAG = "NativeServerConfigObject";
    /**
     * This is a non-static inner class, so an instance is tied to an enclosing
     * NativeServerConfigObject.
     */
    public class ServerConfigWrapper
    {
        public int       ret;
        public String    userIp;
        public NativeServerConfigObject data;
    }

    public int JitterMinCnt;
    public int JitterMaxCnt;
    public int UploadLowSpeedCnt;
    public int UploadSuperLowSpeedCnt;
    public float LiveGoodStatus;
    public float LiveBadStatus;
    public int HdMinVideoBitrate;
    public int VideoBitrate;
    public int UploadBuffSize;
    public int UploadBuffOverloadTime;
    public int bAdjustBitrate;
    public int ExceptionTimeout;
    public int LiveLevel;
    public String PushServerIPs;
    public int PushStreamPort;
    public int PushType;
    public float NetworkSpeedfactor;//上行网速的发送系数
    public String this_desc;
    public int SkinSmooth;
    public int SpeedTestPort;
    public int bAudioLive;
    /**
     * NetworkSpeedfactor starts at 1.0; it is the only field the constructor sets, while the other
     * numbers start at zero.
     */
    public NativeServerConfigObject(){
        NetworkSpeedfactor = 1.0f;
    }

    /**
     * Returns null for a null or empty string, logging that at debug level, and also returns null
     * when parsing throws.
     */
    public static ServerConfigWrapper fromJson(String str){
        ServerConfigWrapper rc = null;
        if(TextUtils.isEmpty(str)){
            LogUtil.debug(TAG, "json string is empty");
        }else {
            try {
                k gson = new k();
                rc = gson.a(str,ServerConfigWrapper.class);
            }catch (Exception e){
                rc = null;
                e.printStackTrace();
            }
        }

        return rc;
    }

    @Override
    public String toString(){
        // this_desc, ExceptionTimeout and bAudioLive are not included in this text.
        return String.format("Ips %s, jitterMinCount %d, jitterMaxCnt %d, " +
                        "uploadLowSpeedCnt %d, uploadSuperLowSpeedCnt %d, liveGoodStatus %f, " +
                        "liveBadStatus %f, iHdMinVideoBitrate %d," +
                        "videoBitrate %d, uploadBuffSize %d, uploadBuffOverloadTime %d, " +
                        "bAdjustBitrate %d, liveLevel %d, PushType %d, NetworkSpeedfactor %f, skinSmooth %d, speedTestPort %d" +
                        ", pushStreamPort %d",
                PushServerIPs, JitterMinCnt, JitterMaxCnt, UploadLowSpeedCnt,
                    UploadSuperLowSpeedCnt, LiveGoodStatus, LiveBadStatus, HdMinVideoBitrate,
                    VideoBitrate,UploadBuffSize, UploadBuffOverloadTime, bAdjustBitrate, LiveLevel,
                    PushType, NetworkSpeedfactor, SkinSmooth, SpeedTestPort, PushStreamPort);
    }

}
