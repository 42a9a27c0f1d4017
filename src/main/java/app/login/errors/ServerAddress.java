/*
 * Describes one server endpoint: an IP string, an access address, an optional business byte buffer
 * and a carrier type. It crosses process boundaries as a Parcel through writeToParcel and CREATOR.
 * isSame compares two endpoints field by field and stops at the first mismatch.
 */
package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;

import app.wns.base.util.ParcelUtil;
import app.core.wns.config.CarrierType;

public final class ServerAddress implements Parcelable, Serializable {

    public static final String customizeServerTag = "CustomizeServer";
    /**
     * Creates a default instance and lets readFromParcel overwrite every field, so the parcel
     * layout lives only in readFromParcel and writeToParcel.
     */
    public static final Creator<ServerAddress> CREATOR = new Creator<ServerAddress>() {

        public ServerAddress createFromParcel(Parcel parcel) {
            ServerAddress serverAddress = new ServerAddress();
            serverAddress.readFromParcel(parcel);
            return serverAddress;
        }

        public ServerAddress[] newArray(int size) {
            return new ServerAddress[size];
        }
    };

    private String ip = WnsConstants.MiscConfig.wnsDebugIpKey;
    private String accAddress = "";
    private byte[] bizBuf = null;
    /**
     * Package-private and Unknown by default; setOperatorByCode also falls back to Unknown for any
     * byte it does not recognise.
     */
    CarrierType operator = CarrierType.Unknown;

    /**
     * Must read ip, accAddress, bizBuf and operator in the same order writeToParcel writes them.
     */
    public void readFromParcel(Parcel parcel) {
        setIp(parcel.readString());
        setAccAddress(parcel.readString());
        setBizBuf(ParcelUtil.readBytes(parcel));
        setOperatorByCode(parcel.readByte());
    }

    public byte[] getBizBuf() {
        return bizBuf;
    }

    public CarrierType getOperator() {
        return operator;
    }

    public String getIp() {
        return ip;
    }

    public String toString() {
        return (new StringBuilder()).append("[type = ").append(getIp())
                .append(", accAddress = ").append(getAccAddress())
                .append(", bizBuf.len = ")
                .append(getBizBuf() == null ? 0 : getBizBuf().length).append("operator = ").append(getOperator().getCode()).append("]").toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The operator goes out as one byte from getValue(); readFromParcel turns that byte back into
     * a carrier through setOperatorByCode.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(getIp());
        parcel.writeString(getAccAddress());
        ParcelUtil.writeBytes(parcel, bizBuf);
        parcel.writeByte(getOperator().getValue());
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getAccAddress() {
        return accAddress;
    }

    public void setAccAddress(String accAddress) {
        this.accAddress = accAddress;
    }

    public void setBizBuf(byte[] bizBuf) {
        this.bizBuf = bizBuf;
    }


    /**
     * Tests the byte against the codes of CMCC, Unicom, CMCT and WIFI in that order and takes the
     * first match.
     */
    private void setOperatorByCode(Byte code) {
        if (code == CarrierType.CMCC.getCode()) {
            setOperator(CarrierType.CMCC);
        } else if (code == CarrierType.Unicom.getCode()) {
            setOperator(CarrierType.Unicom);
        } else if (code == CarrierType.CMCT.getCode()) {
            setOperator(CarrierType.CMCT);
        } else if (code == CarrierType.WIFI.getCode()) {
            setOperator(CarrierType.WIFI);
        } else {
            setOperator(CarrierType.Unknown);
        }
    }

    public void setOperator(CarrierType operator) {
        this.operator = operator;
    }

    /**
     * Two references to one object count as the same. Otherwise the IPs must match
     * (TextUtils.equals treats two nulls as equal), then the access addresses, then the operators,
     * then the buffers. For example, two addresses with equal IPs and both access addresses empty
     * pass the second check.
     */
    public static boolean isSame(ServerAddress serverAddress, ServerAddress serverAddress2) {
        boolean result = false;
        if (serverAddress != serverAddress2)    //指向同一个引用
        {
            if (TextUtils.equals(serverAddress.getIp(), serverAddress2.getIp()))  //判断IP
            {
                // Access addresses are compared only when at least one is non-empty, so null and
                // "" count as the same address.
                if (!TextUtils.isEmpty(serverAddress.getAccAddress())
                        || !TextUtils.isEmpty(serverAddress2.getAccAddress()))  //判断AccAddress
                {
                    result = TextUtils.equals(serverAddress.getAccAddress(), serverAddress2.getAccAddress());

                } else {
                    result = true;
                }
                if (!result) {
                    return result;
                }

                // Operators fail only when they are different constants and their codes also
                // differ, so two constants sharing a code still match.
                if (serverAddress.getOperator() != serverAddress2.getOperator()  //判断运营商
                        && serverAddress.getOperator().getCode() != serverAddress2.getOperator().getCode()) {
                    result = false;
                } else {
                    result = true;
                }
                if (!result) {
                    return result;
                }

                if (!bytesEqual(serverAddress.getBizBuf(), serverAddress2.getBizBuf())) {  //判断bizBuf
                    result = false;
                } else {
                    result = true;
                }
                return result;
            }
            result = false;
        } else {
            result = true;
        }
        return result;
    }

    /**
     * For two distinct non-null arrays, compares the lengths first and then each byte in order,
     * returning false at the first difference.
     */
    static boolean bytesEqual(byte[] left, byte[] right) {
        if (left != right && left != null && right != null) {
            if (left.length != right.length) {
                return false;
            }
            for (int i = 0; i < left.length; i++) {
                if (left[i] != right[i]) {
                    return false;
                }
            }
        }
        return true;
    }
}
