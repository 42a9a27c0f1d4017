/*
 * Rebuilds ConchRecord instances from a Parcel by delegating to readFromParcel, and allocates
 * typed arrays.
 */
package app.core.conch.service.cache;

import android.os.Parcel;
import android.os.Parcelable;

final class ConchCreator implements Parcelable.Creator<ConchRecord> {

	public ConchRecord createFromParcel(Parcel parcel) {
		return ConchRecord.readFromParcel(parcel);
	}

	public ConchRecord[] newArray(int size) {
		return new ConchRecord[size];
	}
}
