// Stand-in for the WNS SDK's JCE struct QmfUpstream (no registry serves the SDK): the fields its callers use,
// encoded under tags 0, 1, 2, ... in the order they are declared.
package com.tencent.wns.jce.QMF_PROTOCAL;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * Holds the fields of an upstream packet and encodes them with JCE. writeTo always writes the int
 * and long fields, and it leaves out any null string, struct or byte array, so that tag is absent.
 * readFrom reads every tag as optional, passing the static cache_ instances as type templates. A
 * missing primitive tag keeps the field's current value.
 */
public final class QmfUpstream extends JceStruct {
    public int Flag = 0;
    public int Appid = 0;
    public long Timestamp = 0L;
    public String Uid = null;
    public String ServiceCmd = null;
    public String DeviceInfo = null;
    public QmfTokenInfo Token = null;
    public QmfClientIpInfo IpInfo = null;
    public byte[] BusiBuff = null;
    public byte[] Extra = null;
    public int Reserved = 0;
    public long SessionId = 0L;
    public RetryInfo Retry = null;
    public QmfBusiControl BusiControl = null;
    public String Reserved1 = null;
    public String Reserved2 = null;

    static QmfTokenInfo cache_Token = new QmfTokenInfo();
    static QmfClientIpInfo cache_IpInfo = new QmfClientIpInfo();
    static byte[] cache_BusiBuff = new byte[0];
    static byte[] cache_Extra = new byte[0];
    static RetryInfo cache_Retry = new RetryInfo();
    static QmfBusiControl cache_BusiControl = new QmfBusiControl();

    public QmfUpstream() {
    }

    public QmfUpstream(int Flag, int Appid, long Timestamp, String Uid, String ServiceCmd, String DeviceInfo, QmfTokenInfo Token, QmfClientIpInfo IpInfo, byte[] BusiBuff, byte[] Extra, int Reserved, long SessionId, RetryInfo Retry, QmfBusiControl BusiControl, String Reserved1, String Reserved2) {
        this.Flag = Flag;
        this.Appid = Appid;
        this.Timestamp = Timestamp;
        this.Uid = Uid;
        this.ServiceCmd = ServiceCmd;
        this.DeviceInfo = DeviceInfo;
        this.Token = Token;
        this.IpInfo = IpInfo;
        this.BusiBuff = BusiBuff;
        this.Extra = Extra;
        this.Reserved = Reserved;
        this.SessionId = SessionId;
        this.Retry = Retry;
        this.BusiControl = BusiControl;
        this.Reserved1 = Reserved1;
        this.Reserved2 = Reserved2;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        os.write(Flag, 0);
        os.write(Appid, 1);
        os.write(Timestamp, 2);
        if (Uid != null) {
            os.write(Uid, 3);
        }
        if (ServiceCmd != null) {
            os.write(ServiceCmd, 4);
        }
        if (DeviceInfo != null) {
            os.write(DeviceInfo, 5);
        }
        if (Token != null) {
            os.write(Token, 6);
        }
        if (IpInfo != null) {
            os.write(IpInfo, 7);
        }
        if (BusiBuff != null) {
            os.write(BusiBuff, 8);
        }
        if (Extra != null) {
            os.write(Extra, 9);
        }
        os.write(Reserved, 10);
        os.write(SessionId, 11);
        if (Retry != null) {
            os.write(Retry, 12);
        }
        if (BusiControl != null) {
            os.write(BusiControl, 13);
        }
        if (Reserved1 != null) {
            os.write(Reserved1, 14);
        }
        if (Reserved2 != null) {
            os.write(Reserved2, 15);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        Flag = is.read(Flag, 0, false);
        Appid = is.read(Appid, 1, false);
        Timestamp = is.read(Timestamp, 2, false);
        Uid = is.readString(3, false);
        ServiceCmd = is.readString(4, false);
        DeviceInfo = is.readString(5, false);
        Token = (QmfTokenInfo) is.read(cache_Token, 6, false);
        IpInfo = (QmfClientIpInfo) is.read(cache_IpInfo, 7, false);
        BusiBuff = is.read(cache_BusiBuff, 8, false);
        Extra = is.read(cache_Extra, 9, false);
        Reserved = is.read(Reserved, 10, false);
        SessionId = is.read(SessionId, 11, false);
        Retry = (RetryInfo) is.read(cache_Retry, 12, false);
        BusiControl = (QmfBusiControl) is.read(cache_BusiControl, 13, false);
        Reserved1 = is.readString(14, false);
        Reserved2 = is.readString(15, false);
    }
}
