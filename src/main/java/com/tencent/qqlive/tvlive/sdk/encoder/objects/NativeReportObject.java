/*
 * Carries one status report from the native encoder, covering identity, versions, network figures,
 * and capture, encode and buffer counters, and builds it from a JSON string. After parsing,
 * fromJson fills userIP from the local network when the JSON left it empty. It then always
 * overwrites sdkVersion with the native encoder's version, so any sdkVersion value in the JSON is
 * never kept.
 */
package com.tencent.qqlive.tvlive.sdk.encoder.objects;

import android.text.TextUtils;

import com.a.a.k;
import com.tencent.qqlive.tvlive.sdk.log.LogUtil;
import com.tencent.qqlive.tvlive.sdk.encoder.base.NativeEncoder;
import com.tencent.qqlive.tvlive.sdk.encoder.util.NetworkUtil;
import com.tencent.qqlivebroadcast.component.report.base.BaseReportObject;

import java.io.StringReader;

public class NativeReportObject extends BaseReportObject
{
    public long code;
    public String description;
    public int type;
    public String server;
    public long streamID;
    public String device;
    public String systemVersion;
    public String appVersion;
    public String sdkVersion;
    public String appId;
    public String videoResolution;
    public long appLocalTime;
    public int uploadSpeed;
    public int reconnectCount;
    public String uid;
    public String userIP;

    public long videoCaptureCount;
    public long videoCaptureTimestamp;
    public long videoEncodeCount;
    public long audioCaptureCount;
    public long audioCaptureTimestamp;
    public long audioEncodeCount;

    public int videoFps;
    public int videoBitrate;//视频当前码率
    public int audioBitrate; //音频当前码率
    public int audioLiveTotalDuration; //音频直播的总时长
    public int audioLiveCount; //音频直播的次数

    public int videoLiveCount;
    public int videoEncPkgRatio;
    public int audioEncPkgRatio;
    public int audioLiveDurationRatio;

    public int socketSendDataCount; //socket发送成功次数

    public int videoBufferCount;
    public int videoBackupBufferCount;
    public int videoAbandonCount;
    public int videoBackupAbandonCount;
    public int audioBufferCount;
    public int audioBackupBufferCount;
    public int bufOverflowRatio;
    public int uploadBufferDiscardCount;


    public NativeReportObject()
    {
    }

    /**
     * Returns null for a null or empty string, or when parsing throws; the exception is printed,
     * not rethrown.
     */
    public static NativeReportObject fromJson(String jsonString)
    {
        NativeReportObject reportObject = null;
        if (!TextUtils.isEmpty(jsonString))
        {
            jsonString.trim();

            k gson = new k();
            com.a.a.d.a jsonReader = new com.a.a.d.a(new StringReader(jsonString));
            jsonReader.a(true);

            try
            {
                reportObject = (NativeReportObject) gson.a(jsonReader, NativeReportObject.class);
                LogUtil.log(reportObject.toString());
                // Only an empty or missing userIP is replaced, so an address supplied in the JSON
                // takes precedence over the locally detected one.
                if (TextUtils.isEmpty(reportObject.userIP))
                {
                    reportObject.userIP = NetworkUtil.getIpAddress();
                }
                reportObject.sdkVersion = NativeEncoder.getVersion();
            } catch (Exception e)
            {
                // If parsing threw, reportObject is still null and null is returned. A failure
                // after parsing, such as in the IP lookup, instead returns the parsed object with
                // the remaining steps skipped.
                e.printStackTrace();
            }
        }

        return reportObject;
    }
}
