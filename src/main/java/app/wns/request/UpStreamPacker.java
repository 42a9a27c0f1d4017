package app.wns.request;

import com.tencent.wns.jce.QMF_PROTOCAL.FreeProxyReq;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfBusiControl;

import app.jce.wup.codec.PushDataEncoder;
import base.codec.ByteCodec;
import app.base.bits.BitUtil;
import app.login.errors.CommandMap;
import app.login.errors.ServerAddress;
import app.log.Logger;
import app.net.session.LoginManager;
import app.session.WupTool;
import app.session.compress.Compressor;
import app.session.compress.CompressorFactory;

import com.tencent.wns.jce.QMF_PROTOCAL.QmfClientIpInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfTokenInfo;
import com.tencent.wns.jce.QMF_PROTOCAL.QmfUpstream;
import com.tencent.wns.jce.QMF_PROTOCAL.RetryInfo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class UpStreamPacker extends PacketHeader
{
    private static String LOG_TAG = "UpStream";

    private int rspCompFlag = 1;

    private int proxyHeadLen = 0;

    byte[] upstream;

    byte[] pack()
    {
        try
        {
            if (upstream == null)
            {
                Logger.warn(LOG_TAG, "null == upstream || null == crt");
                return null;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            if (LoginManager.getInstance().isFreeProxyEnabled())
            {
                // free-proxy head; its lengths are patched in once the packet is complete
                baos.write(-120);
                baos.write(new byte[] { 0, 0, 0, 0 });
                baos.write(new byte[] { 0, 0, 0, 0 });
                baos.write(new byte[] { 0, 0, 0, 0 });
                baos.write(new byte[] { 0, 0 });
                baos.write(new byte[] { 0, 0, 0, 0 });
                baos.write(new byte[] { 0, 0 });
                writeFreeProxyReq(baos);
                proxyHeadLen = baos.size();
            }
            baos.write(MAGIC);

            baos.write(new byte[] { 0, 0, 0, 0 });
            baos.write(marker);

            baos.write(version);

            if (proxyHeadLen > 0)
            {
                tlvLength = BitUtil.Flags.addFlag(tlvLength, 524288);
            }

            baos.write(ByteCodec.toBytes(tlvLength));
            baos.write(ByteCodec.toBytes(protocolVersion));
            baos.write(ByteCodec.longToBytes(timestamp));

            if (busiBuff != null)
            {
                baos.write(ByteCodec.toBytes((short) busiBuff.length));
                baos.write(busiBuff);
            }
            else
            {
                baos.write(ByteCodec.toBytes((short) 0));
            }
            writeRouteHeader(marker, baos);
            if (upstream != null)
                baos.write(upstream);
            byte[] s = baos.toByteArray();
            byte[] t = ByteCodec.toBytes(s.length - proxyHeadLen);
            int pos = proxyHeadLen + 4;
            s[pos] = t[0];
            s[pos + 1] = t[1];
            s[pos + 2] = t[2];
            s[pos + 3] = t[3];
            if (proxyHeadLen > 0)
            {
                t = ByteCodec.toBytes(proxyHeadLen);
                s[1] = t[0];
                s[2] = t[1];
                s[3] = t[2];
                s[4] = t[3];
                t = ByteCodec.toBytes(s.length);
                s[5] = t[0];
                s[6] = t[1];
                s[7] = t[2];
                s[8] = t[3];
            }
            return s;
        }
        catch (IOException e)
        {
            Logger.error(LOG_TAG, "pack : pack failed", e);
        }
        return null;
    }

    private void writeFreeProxyReq(ByteArrayOutputStream baos) throws IOException
    {
        FreeProxyReq p = new FreeProxyReq();
        p.appid = BaseRequest.getClientAppId();
        p.cmd = name;
        p.isp = 0;
        p.buf = null;
        p.uid = timestamp + "";
        p.wid = timestamp;
        ServerAddress addr = LoginManager.getInstance().getServerAddress();
        if (addr != null)
        {
            p.isp = addr.getOperator().getValue();
            p.buf = addr.getBizBuf();
        }
        baos.write(WupTool.encodeWup(p));
    }

    private void writeRouteHeader(char marker, ByteArrayOutputStream baos) throws IOException
    {
        switch (marker)
        {
            case '\u0002':
                baos.write(ByteCodec.toBytes(0)); // len
                break;
            case '\u0003':
            case '\u0004':
                baos.write(ByteCodec.toBytes(0)); // len
                baos.write(ByteCodec.toBytes(getFlags()));
                break;
            default:
                return;
        }
    }

    public byte[] encodeUpstream(byte[] busiData, boolean needComp,
            PushDataEncoder encoder, RetryInfo retry, String deviceInfo,
            long sessionId, boolean sessionIdChanged, QmfTokenInfo tokenInfo,
            String reserver1, String reserve2)
    {

        @SuppressWarnings("deprecation")
        byte[] out = null;
        if (busiData == null)
        {
            Logger.error(LOG_TAG, "NO BUSI DATA BYE!");
            return null;
        }
        QmfBusiControl control = buildControl(needComp,
                busiData.length,
                rspCompFlag);
        encoder.setEncoding("UTF-8");

        if (!sessionIdChanged)
        {
            tokenInfo.setKey(new byte[] { 0 });
            deviceInfo = "";
        }
        else
        {
            Logger.info(
                    LOG_TAG,
                    "sessionIdChanged=" + sessionIdChanged + ", sessionId=" + sessionId + ",deviceInfo=" + deviceInfo);
        }

        if (needComp)
        {
            boolean isOk = true;
            Compressor compressor = CompressorFactory
                    .getCompressor(CompressorFactory.CompressType.ZIP);
            if (null != compressor)
            {
                out = compressor
                        .compress(busiData);
            }
            else
            {
                isOk = false;
                Logger.error(LOG_TAG, "NO COMPRESS METHOD!");
            }

            if (isOk && null == out)
            {
                isOk = false;
                Logger.error(LOG_TAG, "I AM SO SORRY,MAY BE NO MEMORY!");
            }

            if (isOk)
            {

                String uid = BaseRequest.getGuid();
                if (!sessionIdChanged)
                {
                    uid = "";
                }

                String command = name;
                if (CommandMap.getInstance().isEnabled())
                {
                    command = CommandMap.getInstance().toCommandCode(name);
                }
                QmfUpstream upstream = new QmfUpstream(flags,
                        BaseRequest.getClientAppId(), timestamp, uid,
                        command, deviceInfo,
                        tokenInfo,
                        new QmfClientIpInfo((byte) 0, (short) 0, 0, null),
                        out, encoder.encode(), 0, sessionId,
                        retry, control, reserver1, reserve2);

                try
                {
                    out = WupTool.encodeWup(upstream);
                }
                catch (Exception e)
                {
                    StringBuilder sb = new StringBuilder();
                    upstream.display(sb, 1);
                    Logger.error(LOG_TAG,
                            "encode wup fail = " + sb.toString(), e);
                    out = null;
                }
            }
        }
        else
        {
            String uid = BaseRequest.getGuid();
            if (!sessionIdChanged)
            {
                uid = "";
            }

            String command = this.name;
            if (CommandMap.getInstance().isEnabled())
            {
                command = CommandMap.getInstance().toCommandCode(this.name);
            }

            QmfUpstream upstream = new QmfUpstream(
                    this.flags, BaseRequest.getClientAppId(), this.timestamp,
                    uid, command,
                    deviceInfo, tokenInfo,
                    new QmfClientIpInfo(
                            (byte) 0, (short) 0, 0, null),
                    busiData, encoder.encode(), 0, sessionId, retry, control, reserver1, reserve2);
            try
            {
                out = WupTool.encodeWup(upstream);
            }
            catch (Exception e)
            {
                StringBuilder sb = new StringBuilder();
                upstream.display(sb, 1);
                Logger.error(LOG_TAG,
                        "encode wup fail = " + sb.toString(), e);
                out = null;
            }
        }

        return out;
    }

    private QmfBusiControl buildControl(boolean needComp, int len, int compFlag)
    {
        QmfBusiControl control = new QmfBusiControl();
        control.compFlag = (byte) (needComp ? 1 : 0);
        control.lenBeforeComp = len;
        control.rspCompFlag = (byte) compFlag;
        control.noexit = false;
        return control;
    }

}
