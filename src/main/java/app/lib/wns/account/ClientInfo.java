package app.lib.wns.account;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Who the WNS client is: its WNS app id, app version and QUA; handed to the service when it binds.
 */
public class ClientInfo implements Parcelable {
    private int appId;
    private String version;
    private String qua;

    public ClientInfo() {
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getQua() {
        return qua;
    }

    public void setQua(String qua) {
        this.qua = qua;
    }

    /** The key the client's reports go under: app id and QUA. */
    public String getAppKey() {
        return appId + "-" + qua;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(appId);
        dest.writeString(version);
        dest.writeString(qua);
    }

    public static final Creator<ClientInfo> CREATOR = new Creator<ClientInfo>() {
        @Override
        public ClientInfo createFromParcel(Parcel in) {
            ClientInfo info = new ClientInfo();
            info.appId = in.readInt();
            info.version = in.readString();
            info.qua = in.readString();
            return info;
        }

        @Override
        public ClientInfo[] newArray(int size) {
            return new ClientInfo[size];
        }
    };
}
