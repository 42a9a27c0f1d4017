/*
 * Pairs a key and version with one CloudCommand and moves them through a Parcel as two longs, an
 * int length and, when the length is positive, the command's struct bytes. readFromParcel mirrors
 * writeToParcel field for field, and ConchCreator exposes it as CREATOR.
 */
package app.core.conch.service.cache;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.Logger;
import talvarix.internal.StructConverter;
import talvarix.internal.CloudCommand;

/**
 * A cache entry pairing a key and version with one CloudCommand payload. The same Parcel layout is used for
 * IPC and for the files ConchCache writes.
 */
public class ConchRecord implements Parcelable {
	public long key;
	public long version;
	public CloudCommand conch;
	/**
	 * Not written by writeToParcel, so it is always null in a record rebuilt from a Parcel or a
	 * file.
	 */
	public Object extra = null;

	public ConchRecord(long k, long v, CloudCommand conch) {
		key = k;
		version = v;
		this.conch = conch;
	}

	public static final Creator<ConchRecord> CREATOR = new ConchCreator();

	private static CloudCommand conchFromBytes(byte[] conchData) {
		Logger.d("ConchService", "byteArray2Conch");
		if(conchData == null || conchData.length == 0) {
			Logger.w("ConchService", "(conchData == null) || (conchData.length == 0)");
			return null;
		}
		return (CloudCommand) StructConverter.fromBytes(conchData, new CloudCommand(), false);
	}

	/**
	 * A null command becomes an empty array, so writeToParcel stores length 0 and no byte block.
	 */
	private static byte[] conchToBytes(CloudCommand conch) {
		byte[] jceByte = new byte[0];
		if(conch == null) {
			Logger.w("ConchService", "conch == null");
			return jceByte;
		}

		return StructConverter.toBytes(conch);
	}

	static ConchRecord readFromParcel(Parcel parcel) {
		long key = parcel.readLong();
		long version = parcel.readLong();
		int dataLen = parcel.readInt();
		byte[] buff = null;
		// A length of 0 leaves buff null, so conchFromBytes returns null and the record comes back
		// with a null command; this mirrors the null-command write.
		if(dataLen > 0) {
			buff = new byte[dataLen];
			parcel.readByteArray(buff);
		}
		CloudCommand conch = conchFromBytes(buff);
		return new ConchRecord(key, version, conch);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(key);
		dest.writeLong(version);
		byte[] buff = conchToBytes(conch);
		// writeByteArray adds its own length prefix after this int, and Parcel.readByteArray
		// requires that prefix to equal buff's size, so both writes must stay in step with
		// readFromParcel.
		dest.writeInt(buff.length);
		if(buff.length > 0)
			dest.writeByteArray(buff);
	}
}
