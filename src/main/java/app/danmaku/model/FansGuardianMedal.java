/*
 * Holds one fan guardian medal toward an anchor, with name, level, progress values, expiry, badge
 * and display flags, and carries it between Android components as a Parcelable. Static helpers
 * inspect lists of medals: whether any exist, how their expiry times compare, and which one is
 * worn. Expiry compares expireTs with the connection time from AppHolder.danmakuBusiness, so both
 * must be in the same unit. writeToParcel and the Parcel constructor must list the same fields in
 * the same order and types. privilegeIds is not parceled and comes back as an empty list.
 */
package app.danmaku.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import app.danmaku.binding.layouts.AppHolder;

import room.jump.RoomJumpInfo;

import java.util.ArrayList;
import java.util.List;

public class FansGuardianMedal implements Parcelable {
    public long anchorId = 0;
    public String medalName = "";
    public int level = 0;
    public boolean isWore = false;
    public long curValue = 0;
    public long nextValue = 0;
    public long expireTs = 0;
    public String badgeUrl = "";
    public int rank;

    public RoomJumpInfo badgeInfo;

    public ArrayList<Long> privilegeIds;
    public long lastUpdateTs = 0;
    public boolean isActive = false;
    public int sendCount = 0;
    public int todaySendDiamondNum = 0;
    public int openGuardianDiamondLimit = 0;
    public boolean isShow = true;

    public FansGuardianMedal() {
        this.privilegeIds = new ArrayList<>();
    }

    /**
     * True only for a non-null, non-empty list.
     */
    public static boolean hasItems(List<FansGuardianMedal> medals) {
        return (medals != null && medals.size() > 0);
    }

    /**
     * Returns false as soon as one medal's expireTs is later than the connection time, and true
     * for a null or empty list or when every expireTs is at or before it. Example: connection time
     * 100 and expireTs 150 give a difference of -50, so the result is false.
     */
    public static boolean noneExpired(List<FansGuardianMedal> medals) {
        if (medals == null || medals.size() == 0) {
            return true;
        }
        for (FansGuardianMedal medal : medals) {
            long expired = AppHolder.danmakuBusiness.getWnsConnectTime() - medal.expireTs;
            if (expired < 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Strictly greater than: with connection time 100 and expireTs 100 the medal is not expired.
     */
    public boolean isExpired() {
        return AppHolder.danmakuBusiness.getWnsConnectTime() > expireTs;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof FansGuardianMedal)) {
            return false;
        }
        FansGuardianMedal o = (FansGuardianMedal) obj;
        return (anchorId == o.anchorId
                && TextUtils.equals(medalName, o.medalName)
                && level == o.level
                && isWore == o.isWore
                && curValue == o.curValue
                && nextValue == o.nextValue
                && TextUtils.equals(badgeUrl, o.badgeUrl)
                );
    }

    @Override
    public String toString() {
        return "FansGuardianMedal{" +
                "anchorId=" + anchorId +
                ", name='" + medalName + '\'' +
                ", level=" + level +
                ", isWore=" + isWore +
                ", curValue=" + curValue +
                ", nextValue=" + nextValue +
                ", expireTs=" + expireTs +
                ", todaySendDiamondNum=" + todaySendDiamondNum +
                ", openGuardianDiamondLimit=" + openGuardianDiamondLimit +
                '}';
    }

    /**
     * Parcelable requires this static creator; it rebuilds instances through the protected Parcel
     * constructor.
     */
    public static final Creator<FansGuardianMedal> CREATOR = new Creator<FansGuardianMedal>() {
        @Override
        public FansGuardianMedal createFromParcel(Parcel source) {
            return new FansGuardianMedal(source);
        }

        @Override
        public FansGuardianMedal[] newArray(int size) {
            return new FansGuardianMedal[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.anchorId);
        dest.writeString(this.medalName);
        dest.writeInt(this.level);
        dest.writeByte((byte) (this.isWore ? 1 : 0));
        dest.writeLong(this.curValue);
        dest.writeLong(this.nextValue);
        dest.writeLong(this.expireTs);
        dest.writeString(this.badgeUrl);
        dest.writeInt(this.rank);
        dest.writeLong(this.lastUpdateTs);
        dest.writeByte((byte) (this.isActive ? 1 : 0));
        dest.writeInt(this.sendCount);
        dest.writeInt(this.todaySendDiamondNum);
        dest.writeInt(this.openGuardianDiamondLimit);
        // A null badgeInfo is written as a null marker and reads back as null.
        dest.writeParcelable(this.badgeInfo, flags);
        dest.writeByte((byte) (this.isShow ? 1 : 0));
    }

    /**
     * privilegeIds is never written to the Parcel, so it is recreated empty here.
     */
    protected FansGuardianMedal(Parcel in) {
        this.privilegeIds = new ArrayList<>();
        this.anchorId = in.readLong();
        this.medalName = in.readString();
        this.level = in.readInt();
        this.isWore = in.readByte() != 0;
        this.curValue = in.readLong();
        this.nextValue = in.readLong();
        this.expireTs = in.readLong();
        this.badgeUrl = in.readString();
        this.rank = in.readInt();
        this.lastUpdateTs = in.readLong();
        this.isActive = in.readByte() != 0;
        this.sendCount = in.readInt();
        this.todaySendDiamondNum = in.readInt();
        this.openGuardianDiamondLimit = in.readInt();
        // The RoomJumpInfo class loader lets the Parcel instantiate that type when reading it
        // back.
        this.badgeInfo = in.readParcelable(RoomJumpInfo.class.getClassLoader());
        this.isShow = in.readByte() != 0;
    }

    /**
     * Returns the first medal with isWore set, or null for a null or empty list or when no medal
     * is worn.
     */
    public static FansGuardianMedal findWorn(List<FansGuardianMedal> medals) {
        if (medals != null && medals.size() != 0) {
            for (FansGuardianMedal medal : medals) {
                if (medal.isWore) {
                    return medal;
                }
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        // No file descriptors are parceled, so no content flags are reported.
        return 0;
    }

}
