/*
 * Holds a login state made of a time plus eight byte arrays, and moves it across Android Parcels
 * or Java serialization. The value constructors and copy methods clone every array they take in
 * and turn a null source into an empty array. The single-field setters only overwrite a field with
 * a non-empty value. readFromParcel and writeToParcel must list the same fields in the same order,
 * and StateParcelCreator rebuilds instances through the package-private Parcel constructor.
 */
package l.a.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class LoginState implements Parcelable, Serializable {
    /**
     * Version for Java serialization; changing it makes previously serialized instances
     * unreadable.
     */
    private static final long serialVersionUID = 1;
    /**
     * Required by the Parcelable contract to recreate instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<LoginState> CREATOR = new StateParcelCreator();
    public long time;
    public byte[] tgt;
    public byte[] sig;
    public byte[] key;
    public byte[] shareKey;
    public byte[] ticket;
    public byte[] ipAddr;
    public byte[] pwd;
    public byte[] salt;

    /**
     * Every array starts empty rather than null, including salt.
     */
    public LoginState() {
        this.time = 0;
        this.tgt = new byte[0];
        this.sig = new byte[0];
        this.key = new byte[0];
        this.shareKey = new byte[0];
        this.ticket = new byte[0];
        this.ipAddr = new byte[0];
        this.pwd = new byte[0];
        this.salt = new byte[0];
    }

    /**
     * salt is not assigned here, so it keeps the field default of null. Each other null argument
     * becomes an empty array, and every array is cloned, so later edits to the caller's arrays do
     * not reach this object.
     */
    public LoginState(long time, byte[] tgt, byte[] sig, byte[] key, byte[] shareKey, byte[] ticket, byte[] ipAddr, byte[] pwd) {
        this.time = time;
        if (tgt != null) {
            this.tgt = tgt.clone();
        } else {
            this.tgt = new byte[0];
        }
        if (sig != null) {
            this.sig = sig.clone();
        } else {
            this.sig = new byte[0];
        }
        if (key != null) {
            this.key = key.clone();
        } else {
            this.key = new byte[0];
        }
        if (shareKey != null) {
            this.shareKey = shareKey.clone();
        } else {
            this.shareKey = new byte[0];
        }
        if (ticket != null) {
            this.ticket = ticket.clone();
        } else {
            this.ticket = new byte[0];
        }
        if (ipAddr != null) {
            this.ipAddr = ipAddr.clone();
        } else {
            this.ipAddr = new byte[0];
        }
        if (pwd != null) {
            this.pwd = pwd.clone();
        } else {
            this.pwd = new byte[0];
        }
    }

    /**
     * The ticket argument must hold exactly three non-null arrays, taken in order as ticket,
     * ipAddr and pwd. Any other count, or a null argument, empties all three. salt stays null.
     */
    public LoginState(long time, byte[] tgt, byte[] sig, byte[] key, byte[] shareKey, byte[][] ticket) {
        this.time = time;
        if (tgt != null) {
            this.tgt = tgt.clone();
        } else {
            this.tgt = new byte[0];
        }
        if (sig != null) {
            this.sig = sig.clone();
        } else {
            this.sig = new byte[0];
        }
        if (key != null) {
            this.key = key.clone();
        } else {
            this.key = new byte[0];
        }
        if (shareKey != null) {
            this.shareKey = shareKey.clone();
        } else {
            this.shareKey = new byte[0];
        }
        if (ticket == null || ticket.length != 3) {
            this.ticket = new byte[0];
            this.ipAddr = new byte[0];
            this.pwd = new byte[0];
        } else {
            // Each element is cloned separately, so the three fields never share storage with the
            // caller's arrays.
            this.ticket = ticket[0].clone();
            this.ipAddr = ticket[1].clone();
            this.pwd = ticket[2].clone();
        }
    }

    public void setTime(long time) {
        this.time = time;
    }

    /**
     * Like the other single-field setters, this ignores null and empty input and keeps the
     * previous value, so a setter cannot clear a field.
     */
    public void setTgt(byte[] tgt) {
        if (tgt != null && tgt.length != 0) {
            this.tgt = tgt.clone();
        }
    }

    public void setSig(byte[] sig) {
        if (sig != null && sig.length != 0) {
            this.sig = sig.clone();
        }
    }

    public void setKey(byte[] key) {
        if (key != null && key.length != 0) {
            this.key = key.clone();
        }
    }

    public void setIpAddr(byte[] ipAddr) {
        if (ipAddr != null && ipAddr.length != 0) {
            this.ipAddr = ipAddr.clone();
        }
    }

    public void setTicket(byte[] ticket) {
        if (ticket != null && ticket.length != 0) {
            this.ticket = ticket.clone();
        }
    }

    public void setPwd(byte[] pwd) {
        if (pwd != null && pwd.length != 0) {
            this.pwd = pwd.clone();
        }
    }

    public void setSalt(byte[] salt) {
        if (salt != null && salt.length != 0) {
            this.salt = salt.clone();
        }
    }

    public void setTriple(byte[][] triple) {
        // All-or-nothing: the three fields change only when exactly three non-empty arrays are
        // given, and the elements must be non-null.
        if (triple != null && triple.length == 3 && triple[0].length > 0 && triple[1].length > 0 && triple[2].length > 0) {
            this.ticket = triple[0].clone();
            this.ipAddr = triple[1].clone();
            this.pwd = triple[2].clone();
        }
    }

    public void setShareKey(byte[] shareKey) {
        if (shareKey != null && shareKey.length != 0) {
            this.shareKey = shareKey.clone();
        }
    }

    // Copies every field except salt.
    public void copyFieldsFrom(LoginState data) {
        // data must be non-null, and any null field in it becomes an empty array here rather than
        // null.
        this.time = data.time;
        if (data.tgt != null) {
            this.tgt = data.tgt.clone();
        } else {
            this.tgt = new byte[0];
        }
        if (data.sig != null) {
            this.sig = data.sig.clone();
        } else {
            this.sig = new byte[0];
        }
        if (data.key != null) {
            this.key = data.key.clone();
        } else {
            this.key = new byte[0];
        }
        if (data.shareKey != null) {
            this.shareKey = data.shareKey.clone();
        } else {
            this.shareKey = new byte[0];
        }
        if (data.ticket != null) {
            this.ticket = data.ticket.clone();
        } else {
            this.ticket = new byte[0];
        }
        if (data.ipAddr != null) {
            this.ipAddr = data.ipAddr.clone();
        } else {
            this.ipAddr = new byte[0];
        }
        if (data.pwd != null) {
            this.pwd = data.pwd.clone();
        } else {
            this.pwd = new byte[0];
        }
    }

    public void copyAllFrom(LoginState data) {
        // Same as copyFieldsFrom but also copies salt, so afterwards no field of this object is
        // null.
        this.time = data.time;
        if (data.tgt != null) {
            this.tgt = data.tgt.clone();
        } else {
            this.tgt = new byte[0];
        }
        if (data.sig != null) {
            this.sig = data.sig.clone();
        } else {
            this.sig = new byte[0];
        }
        if (data.key != null) {
            this.key = data.key.clone();
        } else {
            this.key = new byte[0];
        }
        if (data.shareKey != null) {
            this.shareKey = data.shareKey.clone();
        } else {
            this.shareKey = new byte[0];
        }
        if (data.ticket != null) {
            this.ticket = data.ticket.clone();
        } else {
            this.ticket = new byte[0];
        }
        if (data.ipAddr != null) {
            this.ipAddr = data.ipAddr.clone();
        } else {
            this.ipAddr = new byte[0];
        }
        if (data.pwd != null) {
            this.pwd = data.pwd.clone();
        } else {
            this.pwd = new byte[0];
        }
        if (data.salt != null) {
            this.salt = data.salt.clone();
        } else {
            this.salt = new byte[0];
        }
    }

    public LoginState copy() {
        // Because the copy starts from the default constructor, a null field here becomes an empty
        // array in the copy, not null.
        LoginState data = new LoginState();
        data.time = this.time;
        if (this.tgt != null) {
            data.tgt = this.tgt.clone();
        }
        if (this.sig != null) {
            data.sig = this.sig.clone();
        }
        if (this.key != null) {
            data.key = this.key.clone();
        }
        if (this.shareKey != null) {
            data.shareKey = this.shareKey.clone();
        }
        if (this.ticket != null) {
            data.ticket = this.ticket.clone();
        }
        if (this.ipAddr != null) {
            data.ipAddr = this.ipAddr.clone();
        }
        if (this.pwd != null) {
            data.pwd = this.pwd.clone();
        }
        if (this.salt != null) {
            data.salt = this.salt.clone();
        }
        return data;
    }

    /**
     * Package-private, so only StateParcelCreator and other same-package code build instances
     * straight from a Parcel.
     */
    LoginState(Parcel parcel) {
        readFromParcel(parcel);
    }

    public void readFromParcel(Parcel parcel) {
        // Reads a long and eight arrays in exactly the order writeToParcel writes them. Any
        // reorder or added field must change both methods together, or every later field is read
        // from the wrong position.
        this.time = parcel.readLong();
        this.tgt = parcel.createByteArray();
        this.sig = parcel.createByteArray();
        this.key = parcel.createByteArray();
        this.shareKey = parcel.createByteArray();
        this.ticket = parcel.createByteArray();
        this.ipAddr = parcel.createByteArray();
        this.pwd = parcel.createByteArray();
        // A null array written by writeToParcel comes back null here, not empty.
        this.salt = parcel.createByteArray();
    }

    @Override
    public int describeContents() {
      // 0 signals that the parcel holds no file descriptors.
      return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Field order here is the wire order readFromParcel depends on. salt, which may be null
        // after the array constructors, is written last.
        dest.writeLong(this.time);
        dest.writeByteArray(this.tgt);
        dest.writeByteArray(this.sig);
        dest.writeByteArray(this.key);
        dest.writeByteArray(this.shareKey);
        dest.writeByteArray(this.ticket);
        dest.writeByteArray(this.ipAddr);
        dest.writeByteArray(this.pwd);
        dest.writeByteArray(this.salt);
    }
}
