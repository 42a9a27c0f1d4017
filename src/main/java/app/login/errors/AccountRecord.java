/*
 * Holds one account's login record in seven core fields and moves it three ways. The first is a
 * plain '#'-joined string, built by toString and read by parse. The second is an encoded
 * '#'-joined string, built by serialize and read by parseEncoded. The third is an Android Parcel,
 * written by writeToParcel and rebuilt through CREATOR and readFromParcel. Both text forms keep
 * the field order uin, guid, tag, ticket, account, extra, valid, while the parcel uses its own
 * order, so each writer must stay matched with its reader. The profile fields such as city or
 * nickname have only setters, and none of the three forms carries them.
 */
package app.login.errors;

import android.os.Parcel;
import android.os.Parcelable;

import base.codec.ByteCodec;

public class AccountRecord implements Parcelable {
    private String account;
    private String extra;
    private String guid;
    private String tag;
    private String ticket;
    private String uin;
    private boolean valid;
    private String city;
    private boolean closed;
    private String country;
    private int sex;
    private String logo;
    private String nickname;
    private String province;

    public AccountRecord() {
    }

    public AccountRecord(String uin, String guid, String tag, String ticket, String account, String extra, boolean valid) {
        this.uin = uin;
        this.guid = guid;
        this.tag = tag;
        this.ticket = ticket;
        this.account = account;
        this.extra = extra;
        this.valid = valid;
    }

    /**
     * Splits on '#' and needs exactly seven tokens. A field that itself contains '#', or an input
     * like "a#b" with only two tokens, makes it return null, as do null and empty input.
     */
    public static AccountRecord parse(String string) {
        if (string != null) {
            if (string.length() == 0) {
                return null;
            }


            String[] tokens = string.split("#");
            if (tokens.length != 7) {
                return null;
            }

            AccountRecord record = new AccountRecord();
            record.setUin(tokens[0]);
            record.setGuid(tokens[1]);
            record.setTag(tokens[2]);
            record.setTicket(tokens[3]);
            record.setAccount(tokens[4]);
            record.setExtra(tokens[5]);
            // Only the exact token "1" counts as valid; "0", "true" or anything else gives false.
            record.setValid(tokens[6].equals("1"));
            return record;
        } else {
            return null;
        }
    }

    /**
     * Unlike parse, it accepts seven or more tokens and ignores any past the seventh. Each token
     * is decoded with ByteCodec and turned into a String with the platform default charset,
     * matching serialize, which encodes getBytes() output.
     */
    public static AccountRecord parseEncoded(String string) {
        if (string != null) {
            if (string.length() == 0) {
                return null;
            }


            String[] tokens = string.split("#");
            if (tokens.length < 7) {
                return null;
            }

            AccountRecord record = new AccountRecord();
            record.setUin(new String(ByteCodec.decode(tokens[0])));
            record.setGuid(new String(ByteCodec.decode(tokens[1])));
            record.setTag(new String(ByteCodec.decode(tokens[2])));
            record.setTicket(new String(ByteCodec.decode(tokens[3])));
            record.setAccount(new String(ByteCodec.decode(tokens[4])));
            record.setExtra(new String(ByteCodec.decode(tokens[5])));
            // The flag is decoded before the "1" check because serialize encodes the text "1" or
            // "0" instead of writing it plainly.
            record.setValid(new String(ByteCodec.decode(tokens[6])).equals("1"));
            return record;
        } else {
            return null;
        }
    }

    public String getAccount() {
        return account;
    }

    public String getTag() {
        return tag;
    }

    public String getGuid() {
        return guid;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setUin(String uin) {
        this.uin = uin;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public String getTicket() {
        return ticket;
    }

    public boolean isValid() {
        return valid;
    }

    /**
     * Returns the same plain '#' form as toString, which parse reads back.
     */
    @Deprecated
    public String toRecordString() {
        return toString();
    }

    /**
     * Encodes each non-null field on its own and always appends six '#' separators. A null field
     * therefore leaves an empty slot instead of shifting the later fields, which keeps the
     * positions parseEncoded reads by index.
     */
    public String serialize() {
        StringBuilder sb = new StringBuilder();
        if (uin != null) {
            sb.append(ByteCodec.encode(uin.getBytes()));
        }
        sb.append("#");
        if (guid != null) {
            sb.append(ByteCodec.encode(guid.getBytes()));
        }
        sb.append("#");
        if (tag != null) {
            sb.append(ByteCodec.encode(tag.getBytes()));
        }
        sb.append("#");
        if (ticket != null) {
            sb.append(ByteCodec.encode(ticket.getBytes()));
        }
        sb.append("#");
        if (account != null) {
            sb.append(ByteCodec.encode(account.getBytes()));
        }
        sb.append("#");
        if (extra != null) {
            sb.append(ByteCodec.encode(extra.getBytes()));
        }
        sb.append("#");
        sb.append(ByteCodec.encode((valid ? "1" : "0").getBytes()));
        return sb.toString();
    }

    /**
     * Joins the raw field values without encoding. StringBuilder appends a null field as the text
     * "null", and parse reads that back as the same four-letter text.
     */
    @Deprecated
    public String toString() {
        return new StringBuilder().append("").append(uin).append("#").append(guid).append("#").append(tag).append("#").append(ticket).append("#").append(account).append("#").append(extra).append("#").append(valid ? "1" : "0").toString();
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes account, tag, guid, extra, uin and ticket, then valid as one byte. readFromParcel
     * must read in this exact order, or values land in the wrong fields.
     */
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(account);
        parcel.writeString(tag);
        parcel.writeString(guid);
        parcel.writeString(extra);
        parcel.writeString(uin);
        parcel.writeString(ticket);
        parcel.writeByte(valid ? (byte) 1 : 0);
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    /**
     * Mirrors writeToParcel's order. valid becomes true only for the byte 1, which is the byte
     * writeToParcel stores for true.
     */
    public void readFromParcel(Parcel parcel) {
        account = parcel.readString();
        tag = parcel.readString();
        guid = parcel.readString();
        extra = parcel.readString();
        uin = parcel.readString();
        ticket = parcel.readString();
        valid = parcel.readByte() == 1;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setClosed(boolean closed) {
        this.closed = closed;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public String getExtra() {
        return extra;
    }

    public String getUin() {
        return uin;
    }

    /**
     * Builds an empty record and fills it through readFromParcel, so the parcel layout is defined
     * in one place.
     */
    public static final Parcelable.Creator<AccountRecord> CREATOR = new Parcelable.Creator<AccountRecord>() {
        public AccountRecord createFromParcel(Parcel parcel) {
            AccountRecord accountRecord = new AccountRecord();
            accountRecord.readFromParcel(parcel);
            return accountRecord;
        }

        public AccountRecord[] newArray(int i) {
            return new AccountRecord[i];
        }
    };
}
