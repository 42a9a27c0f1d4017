/*
 * Defines a Binder IPC contract for subscription queries and default-subscription settings, with a
 * server-side Stub that decodes incoming transactions and a client-side Proxy that encodes calls
 * into Parcels. A caller turns an IBinder into an ISubscription through Stub.asInterface, which
 * returns the local object when the binder lives in the same process and a Proxy otherwise. Each
 * Proxy method writes the interface token and then its arguments in declaration order, sends one
 * transaction code, and reads the reply. Stub.onTransact reads the same fields in the same order,
 * calls the matching abstract method, and writes the result back. When transact reports a code as
 * unhandled and a process-wide fallback has been registered through setDefaultImpl, the Proxy
 * forwards the call to that fallback instead.
 */
package telephony.subscription;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.telephony.SubscriptionInfo;

import java.util.List;

/**
 * Every method throws RemoteException because a Proxy call crosses a process boundary; the
 * parameter order declared here fixes the order in which the Proxy writes and the Stub reads the
 * Parcel fields.
 */
public interface ISubscription extends IInterface {
	/**
	 * Sent as transaction 1 with one string argument; the result comes back as a typed list that
	 * the Proxy rebuilds with SubscriptionInfo.CREATOR.
	 */
	List<SubscriptionInfo> getAccessibleSubscriptions(String s) throws RemoteException;

	int getSubIdByPackage(String s) throws RemoteException;

	/**
	 * This method and the next two may return null; the reply carries a 1 or 0 marker ahead of the
	 * object so the Proxy can restore a null result.
	 */
	SubscriptionInfo getSubscriptionInfo(int i, String s) throws RemoteException;

	SubscriptionInfo getSubscriptionInfoByIccId(final String p0, final String p1) throws RemoteException;

	SubscriptionInfo getSubscriptionInfoBySlot(final int p0, final String p1) throws RemoteException;

	List<SubscriptionInfo> getActiveSubscriptionList(final String p0) throws RemoteException;

	int getSubIdByIccId(final String iccId) throws RemoteException;

	/**
	 * Takes no arguments, so its request carries only the interface token.
	 */
	int getSubscriptionState() throws RemoteException;

	int getSimSlotProperty(final String p0, final int p1) throws RemoteException;

	int getSlotIdForSub(final int p0, final int p1) throws RemoteException;

	int getIntProperty(final String p0, final int p1) throws RemoteException;

	/**
	 * Same arguments as getIntProperty plus a long, carried as the third request field through
	 * writeLong on the Proxy side and readLong on the Stub side.
	 */
	int getIntPropertyWithTimeout(final String p0, final int p1, final long p2) throws RemoteException;

	int getSubscriptionCount(final String p0, final int p1) throws RemoteException;

	int getSimStateFor(final int p0, final int p1) throws RemoteException;
		
	int getSlotIndex(final int p0) throws RemoteException;
	
	int[] getSubIdsForSlot(int simSlotIndex) throws RemoteException;

	int getActiveSubscriptionCount() throws RemoteException;

	int getTotalSubscriptionCount() throws RemoteException;

	int getSimCountForSub(int slotId)  throws RemoteException;

	int getDefaultSubId()  throws RemoteException;

	void setDefaultSubId(int subId)  throws RemoteException;

	int getMaxSubscriptions()  throws RemoteException;

	void setDefaultVoiceSubId(int subId)  throws RemoteException;

	int getDefaultDataSubId()  throws RemoteException;

	void setDefaultSmsSubId(int subId)  throws RemoteException;

	void clearDefaultSubs()  throws RemoteException;

	int[] getActiveSubIdList() throws RemoteException;

	/**
	 * The int is written first, then propName, then value; the Stub must read them back in exactly
	 * that order.
	 */
	void setStringProperty(int subId, String propName, String value) throws RemoteException;

	String getStringProperty(int subId, String propName, String defValue) throws RemoteException;

	int getPhoneId(int subId) throws RemoteException;

	/**
	 * The boolean result travels as an int because the Stub writes it with writeInt.
	 */
	boolean isActiveSubscription(int subId) throws RemoteException;

	/**
	 * Server base class: a concrete service extends Stub and implements the interface methods, and
	 * the Binder framework calls onTransact for each incoming request to it.
	 */
	public static abstract class Stub extends Binder implements ISubscription {
		/**
		 * Token written first into every request and checked by enforceInterface on receipt; both
		 * sides must use the identical string or the check rejects the call. It is also the answer
		 * to the framework's descriptor query.
		 */
		private static final String DESCRIPTOR = "com.android.internal.telephony.ISub";
		/**
		 * Codes 1 through 31 identify the method on the wire; the Proxy and onTransact must use
		 * the same number for a method, so renumbering one side without the other routes calls to
		 * the wrong handler.
		 */
		static final int TRANSACTION_getAccessibleSubscriptions = 1;
		static final int TRANSACTION_getSubIdByPackage = 2;
		static final int TRANSACTION_getSubscriptionInfo = 3;
		static final int TRANSACTION_getSubscriptionInfoByIccId = 4;
		static final int TRANSACTION_getSubscriptionInfoBySlot = 5;
		static final int TRANSACTION_getActiveSubscriptionList = 6;
		static final int TRANSACTION_getSubIdByIccId = 7;
		static final int TRANSACTION_getSubscriptionState = 8;
		static final int TRANSACTION_getSimSlotProperty = 9;
		static final int TRANSACTION_getSlotIdForSub = 10;
		static final int TRANSACTION_getIntProperty = 11;
		static final int TRANSACTION_getIntPropertyWithTimeout = 12;
		static final int TRANSACTION_getSubscriptionCount = 13;
		static final int TRANSACTION_getSimStateFor = 14;
		static final int TRANSACTION_getSlotIndex = 15;
		static final int TRANSACTION_getSubIdsForSlot = 16;
		static final int TRANSACTION_getActiveSubscriptionCount = 17;
		static final int TRANSACTION_getTotalSubscriptionCount = 18;
		static final int TRANSACTION_getSimCountForSub = 19;
		static final int TRANSACTION_getDefaultSubId = 20;
		static final int TRANSACTION_setDefaultSubId = 21;
		static final int TRANSACTION_getMaxSubscriptions = 22;
		static final int TRANSACTION_setDefaultVoiceSubId = 23;
		static final int TRANSACTION_getDefaultDataSubId = 24;
		static final int TRANSACTION_setDefaultSmsSubId = 25;
		static final int TRANSACTION_clearDefaultSubs = 26;
		static final int TRANSACTION_getActiveSubIdList = 27;
		static final int TRANSACTION_setStringProperty = 28;
		static final int TRANSACTION_getStringProperty = 29;
		static final int TRANSACTION_getPhoneId = 30;
		static final int TRANSACTION_isActiveSubscription = 31;

		/**
		 * Registers this object under DESCRIPTOR so queryLocalInterface on it returns this
		 * instance, which lets asInterface skip the Proxy within the same process.
		 */
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Returns null for a null binder. Example: a binder whose queryLocalInterface yields an
		 * ISubscription is cast and returned directly; a binder for which it yields null is
		 * wrapped in a new Proxy.
		 */
		public static ISubscription asInterface(final IBinder binder) {
			if (binder == null) {
				return null;
			}
			final IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
			if (queryLocalInterface != null && queryLocalInterface instanceof ISubscription) {
				return (ISubscription) queryLocalInterface;
			}
			// Each call for a non-local binder builds a fresh Proxy around it; no instance is
			// cached here.
			return new Proxy(binder);
		}

		/**
		 * Installs the fallback only once: the first non-null argument is stored and true
		 * returned; any later call, or a call with null, leaves the stored value unchanged and
		 * returns false.
		 */
		public static boolean setDefaultImpl(final ISubscription defaultImpl) {
			if (Proxy.sDefaultImpl == null && defaultImpl != null) {
				Proxy.sDefaultImpl = defaultImpl;
				return true;
			}
			return false;
		}

		/**
		 * Returns the stored fallback, or null until setDefaultImpl has succeeded once.
		 */
		public static ISubscription getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		/**
		 * The Stub is itself the Binder, so it returns this rather than a wrapper.
		 */
		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		public boolean onTransact(final int code, final Parcel data, final Parcel reply, final int flags) throws RemoteException {
			// INTERFACE_TRANSACTION is the framework's descriptor query; it is answered with
			// DESCRIPTOR and needs no token check.
			if (code != IBinder.INTERFACE_TRANSACTION) {
				switch (code) {
				// Codes outside 1 to 31 fall through to Binder's own handling, whose return value
				// decides whether they count as handled.
				default:
					return super.onTransact(code, data, reply, flags);
				case TRANSACTION_setStringProperty: {
					// Must come before any argument read, because it consumes the token the Proxy
					// wrote first; without it every following read would be shifted by one field.
					data.enforceInterface(DESCRIPTOR);
					final int subId = data.readInt();
					final String propName = data.readString();
					final String value = data.readString();
					this.setStringProperty(subId, propName, value);
					// Void methods still write the exception header so the Proxy's readException
					// has a header to consume.
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getActiveSubIdList: {
					data.enforceInterface(DESCRIPTOR);
					// Argument-free calls skip straight from the token check to the method call.
					final int[] activeSubIdList = this.getActiveSubIdList();
					reply.writeNoException();
					reply.writeIntArray(activeSubIdList);
					return true;
				}
				case TRANSACTION_clearDefaultSubs: {
					data.enforceInterface(DESCRIPTOR);
					this.clearDefaultSubs();
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_setDefaultSmsSubId: {
					data.enforceInterface(DESCRIPTOR);
					this.setDefaultSmsSubId(data.readInt());
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getDefaultDataSubId: {
					data.enforceInterface(DESCRIPTOR);
					final int defaultDataSubId = this.getDefaultDataSubId();
					reply.writeNoException();
					reply.writeInt(defaultDataSubId);
					return true;
				}
				case TRANSACTION_setDefaultVoiceSubId: {
					data.enforceInterface(DESCRIPTOR);
					this.setDefaultVoiceSubId(data.readInt());
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getMaxSubscriptions: {
					data.enforceInterface(DESCRIPTOR);
					final int maxSubscriptions = this.getMaxSubscriptions();
					reply.writeNoException();
					reply.writeInt(maxSubscriptions);
					return true;
				}
				case TRANSACTION_setDefaultSubId: {
					data.enforceInterface(DESCRIPTOR);
					this.setDefaultSubId(data.readInt());
					reply.writeNoException();
					return true;
				}
				case TRANSACTION_getDefaultSubId: {
					data.enforceInterface(DESCRIPTOR);
					final int defaultSubId = this.getDefaultSubId();
					reply.writeNoException();
					reply.writeInt(defaultSubId);
					return true;
				}
				case TRANSACTION_getSimCountForSub: {
					data.enforceInterface(DESCRIPTOR);
					final int simCountForSub = this.getSimCountForSub(data.readInt());
					reply.writeNoException();
					reply.writeInt(simCountForSub);
					return true;
				}
				case TRANSACTION_getTotalSubscriptionCount: {
					data.enforceInterface(DESCRIPTOR);
					final int totalSubscriptionCount = this.getTotalSubscriptionCount();
					reply.writeNoException();
					reply.writeInt(totalSubscriptionCount);
					return true;
				}
				case TRANSACTION_getActiveSubscriptionCount: {
					data.enforceInterface(DESCRIPTOR);
					final int activeSubscriptionCount = this.getActiveSubscriptionCount();
					reply.writeNoException();
					reply.writeInt(activeSubscriptionCount);
					return true;
				}
				case TRANSACTION_getSubIdsForSlot: {
					data.enforceInterface(DESCRIPTOR);
					final int[] subIdsForSlot = this.getSubIdsForSlot(data.readInt());
					reply.writeNoException();
					reply.writeIntArray(subIdsForSlot);
					return true;
				}
				case TRANSACTION_getSlotIndex: {
					data.enforceInterface(DESCRIPTOR);
					final int slotIndex = this.getSlotIndex(data.readInt());
					reply.writeNoException();
					reply.writeInt(slotIndex);
					return true;
				}
				case TRANSACTION_getSimStateFor: {
					data.enforceInterface(DESCRIPTOR);
					// Java evaluates arguments left to right, so the first readInt receives the
					// Proxy's first int and the second readInt its second.
					final int simStateFor = this.getSimStateFor(data.readInt(), data.readInt());
					reply.writeNoException();
					reply.writeInt(simStateFor);
					return true;
				}
				case TRANSACTION_getSubscriptionCount: {
					data.enforceInterface(DESCRIPTOR);
					// The string is read before the int, matching the Proxy's writeString then
					// writeInt.
					final int subscriptionCount = this.getSubscriptionCount(data.readString(), data.readInt());
					reply.writeNoException();
					reply.writeInt(subscriptionCount);
					return true;
				}
				case TRANSACTION_getIntPropertyWithTimeout: {
					data.enforceInterface(DESCRIPTOR);
					// Read order string, int, long mirrors the Proxy's writeString, writeInt,
					// writeLong.
					final int intPropertyWithTimeout = this.getIntPropertyWithTimeout(data.readString(), data.readInt(), data.readLong());
					reply.writeNoException();
					reply.writeInt(intPropertyWithTimeout);
					return true;
				}
				case TRANSACTION_getIntProperty: {
					data.enforceInterface(DESCRIPTOR);
					final int intProperty = this.getIntProperty(data.readString(), data.readInt());
					reply.writeNoException();
					reply.writeInt(intProperty);
					return true;
				}
				case TRANSACTION_getSlotIdForSub: {
					data.enforceInterface(DESCRIPTOR);
					final int slotIdForSub = this.getSlotIdForSub(data.readInt(), data.readInt());
					reply.writeNoException();
					reply.writeInt(slotIdForSub);
					return true;
				}
				case TRANSACTION_getSimSlotProperty: {
					data.enforceInterface(DESCRIPTOR);
					final int simSlotProperty = this.getSimSlotProperty(data.readString(), data.readInt());
					reply.writeNoException();
					reply.writeInt(simSlotProperty);
					return true;
				}
				case TRANSACTION_getSubscriptionState: {
					data.enforceInterface(DESCRIPTOR);
					final int subscriptionState = this.getSubscriptionState();
					reply.writeNoException();
					reply.writeInt(subscriptionState);
					return true;
				}
				case TRANSACTION_getSubIdByIccId: {
					data.enforceInterface(DESCRIPTOR);
					final int subIdByIccId = this.getSubIdByIccId(data.readString());
					reply.writeNoException();
					reply.writeInt(subIdByIccId);
					return true;
				}
				case TRANSACTION_getActiveSubscriptionList: {
					data.enforceInterface(DESCRIPTOR);
					final List<SubscriptionInfo> activeSubscriptionList = this.getActiveSubscriptionList(data.readString());
					reply.writeNoException();
					// writeTypedList writes a length and then each element, which
					// createTypedArrayList on the Proxy side reverses.
					reply.writeTypedList(activeSubscriptionList);
					return true;
				}
				case TRANSACTION_getSubscriptionInfoBySlot: {
					data.enforceInterface(DESCRIPTOR);
					final SubscriptionInfo subscriptionInfoBySlot = this.getSubscriptionInfoBySlot(data.readInt(), data.readString());
					reply.writeNoException();
					// A null result is sent as a single 0; a present one as 1 followed by its
					// fields, matching the marker check in the Proxy.
					if (subscriptionInfoBySlot != null) {
						reply.writeInt(1);
						// The flag tells the object it is being written as a method's return value
						// rather than as an argument.
						subscriptionInfoBySlot.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getSubscriptionInfoByIccId: {
					data.enforceInterface(DESCRIPTOR);
					final SubscriptionInfo subscriptionInfoByIccId = this.getSubscriptionInfoByIccId(data.readString(), data.readString());
					reply.writeNoException();
					if (subscriptionInfoByIccId != null) {
						reply.writeInt(1);
						subscriptionInfoByIccId.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getSubscriptionInfo: {
					data.enforceInterface(DESCRIPTOR);
					final SubscriptionInfo subscriptionInfo = this.getSubscriptionInfo(data.readInt(), data.readString());
					reply.writeNoException();
					if (subscriptionInfo != null) {
						reply.writeInt(1);
						subscriptionInfo.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
					} else {
						reply.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getSubIdByPackage: {
					data.enforceInterface(DESCRIPTOR);
					final int subIdByPackage = this.getSubIdByPackage(data.readString());
					reply.writeNoException();
					reply.writeInt(subIdByPackage);
					return true;
				}
				case TRANSACTION_getAccessibleSubscriptions: {
					data.enforceInterface(DESCRIPTOR);
					final List<SubscriptionInfo> accessibleSubscriptions = this.getAccessibleSubscriptions(data.readString());
					reply.writeNoException();
					reply.writeTypedList(accessibleSubscriptions);
					return true;
				}
				case TRANSACTION_getStringProperty: {
					data.enforceInterface(DESCRIPTOR);
					// The int comes first, then propName, then the default value, in the same
					// order the Proxy wrote them.
					final String stringProperty = this.getStringProperty(data.readInt(), data.readString(), data.readString());
					reply.writeNoException();
					reply.writeString(stringProperty);
					return true;
				}
				case TRANSACTION_getPhoneId: {
					data.enforceInterface(DESCRIPTOR);
					final int phoneId = this.getPhoneId(data.readInt());
					reply.writeNoException();
					reply.writeInt(phoneId);
					return true;
				}
				case TRANSACTION_isActiveSubscription: {
					data.enforceInterface(DESCRIPTOR);
					final boolean activeSubscription = this.isActiveSubscription(data.readInt());
					reply.writeNoException();
					// Booleans are encoded as 1 or 0; the Proxy treats any non-zero int as true.
					reply.writeInt((activeSubscription ? 1 : 0));
					return true;
				}

				}
			} else {
				reply.writeString(DESCRIPTOR);
				return true;
			}
		}

		/**
		 * Client side: each method obtains a request and a reply Parcel, writes the token and
		 * arguments, makes a blocking transact with flags 0, and recycles both parcels in finally
		 * on every exit path.
		 */
		private static class Proxy implements ISubscription {
			/**
			 * Fallback shared by every Proxy in the process; stored through Stub.setDefaultImpl
			 * and read through Stub.getDefaultImpl.
			 */
			public static ISubscription sDefaultImpl;
			/**
			 * The binder every transaction is sent to; also what asBinder returns.
			 */
			private IBinder mRemote;

			Proxy(final IBinder mRemote) {
				this.mRemote = mRemote;
			}

			@Override
			public IBinder asBinder() {
				return this.mRemote;
			}

			/**
			 * Returns the same token that every request written by this Proxy starts with.
			 */
			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public List<SubscriptionInfo> getAccessibleSubscriptions(final String s) throws RemoteException {
				// obtain draws parcels from a shared pool, which is why each method hands both
				// back with recycle.
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					// The fallback is used only when transact returns false and a fallback exists;
					// in every other case, including transact returning false with no fallback,
					// the reply is read.
					if (!this.mRemote.transact(Stub.TRANSACTION_getAccessibleSubscriptions, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getAccessibleSubscriptions(s);
					}
					// Consumes the header the Stub wrote and rethrows an exception reported by the
					// remote side, before any result field is read.
					reply.readException();
					// Rebuilds the list from the length-prefixed elements the Stub wrote with
					// writeTypedList.
					return reply.createTypedArrayList(SubscriptionInfo.CREATOR);
				} finally {
					// Recycling in finally returns both parcels to the pool on every exit path,
					// including the early fallback return and a thrown exception.
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSubIdByPackage(final String s) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubIdByPackage, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubIdByPackage(s);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public SubscriptionInfo getSubscriptionInfo(final int n, final String s) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					// The int is written before the string because the Stub reads readInt then
					// readString for this code.
					data.writeInt(n);
					data.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionInfo, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionInfo(n, s);
					}
					reply.readException();
					SubscriptionInfo subscriptionInfo;
					// A 0 marker means the Stub sent null; otherwise the object's fields follow
					// and CREATOR reads them.
					if (reply.readInt() != 0) {
						subscriptionInfo = SubscriptionInfo.CREATOR.createFromParcel(reply);
					} else {
						subscriptionInfo = null;
					}
					return subscriptionInfo;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public SubscriptionInfo getSubscriptionInfoByIccId(final String s, final String s2) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					data.writeString(s2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionInfoByIccId, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionInfoByIccId(s, s2);
					}
					reply.readException();
					SubscriptionInfo subscriptionInfo;
					if (reply.readInt() != 0) {
						subscriptionInfo = SubscriptionInfo.CREATOR.createFromParcel(reply);
					} else {
						subscriptionInfo = null;
					}
					return subscriptionInfo;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public SubscriptionInfo getSubscriptionInfoBySlot(final int n, final String s) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeInt(n);
					data.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionInfoBySlot, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionInfoBySlot(n, s);
					}
					reply.readException();
					SubscriptionInfo subscriptionInfo;
					if (reply.readInt() != 0) {
						subscriptionInfo = SubscriptionInfo.CREATOR.createFromParcel(reply);
					} else {
						subscriptionInfo = null;
					}
					return subscriptionInfo;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public List<SubscriptionInfo> getActiveSubscriptionList(final String s) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getActiveSubscriptionList, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getActiveSubscriptionList(s);
					}
					reply.readException();
					return reply.createTypedArrayList(SubscriptionInfo.CREATOR);
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSubIdByIccId(final String s) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubIdByIccId, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubIdByIccId(s);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSubscriptionState() throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionState, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionState();
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSimSlotProperty(final String s, final int n) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					data.writeInt(n);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSimSlotProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSimSlotProperty(s, n);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSlotIdForSub(final int n, final int n2) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeInt(n);
					data.writeInt(n2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSlotIdForSub, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSlotIdForSub(n, n2);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getIntProperty(final String s, final int n) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					data.writeInt(n);
					if (!this.mRemote.transact(Stub.TRANSACTION_getIntProperty, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getIntProperty(s, n);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getIntPropertyWithTimeout(final String s, final int n, final long n2) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					data.writeInt(n);
					// The long goes last, after the string and the int, matching the Stub's read
					// order.
					data.writeLong(n2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getIntPropertyWithTimeout, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getIntPropertyWithTimeout(s, n, n2);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSubscriptionCount(final String s, final int n) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeString(s);
					data.writeInt(n);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionCount, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionCount(s, n);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSimStateFor(final int n, final int n2) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(Stub.DESCRIPTOR);
					data.writeInt(n);
					data.writeInt(n2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSimStateFor, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSimStateFor(n, n2);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int getSlotIndex(final int slotIndex) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					// Same token as Stub.DESCRIPTOR; the Proxy, nested in Stub, can name it
					// unqualified.
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(slotIndex);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSlotIndex, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSlotIndex(slotIndex);
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public int[] getSubIdsForSlot(final int engineId) throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(engineId);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubIdsForSlot, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubIdsForSlot(engineId);
					}
					reply.readException();
					// Reads the array the Stub wrote with writeIntArray.
					return reply.createIntArray();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public int getActiveSubscriptionCount() throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (!this.mRemote.transact(Stub.TRANSACTION_getActiveSubscriptionCount, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getActiveSubscriptionCount();
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public int getTotalSubscriptionCount() throws RemoteException {
				final Parcel data = Parcel.obtain();
				final Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (!this.mRemote.transact(Stub.TRANSACTION_getTotalSubscriptionCount, data, reply, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getTotalSubscriptionCount();
					}
					reply.readException();
					return reply.readInt();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public int getSimCountForSub(int slotId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(slotId);
					// This test is the De Morgan form of the earlier methods' negated test: the
					// reply is read when transact succeeds or no fallback exists, and the fallback
					// is used otherwise, so behaviour is the same.
					if (mRemote.transact(Stub.TRANSACTION_getSimCountForSub, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						// The parameter slotId is reassigned to hold the returned count; its
						// argument value was already written into the request.
						slotId = reply.readInt();
						return slotId;
					}
					slotId = Stub.getDefaultImpl().getSimCountForSub(slotId);
					return slotId;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public int getDefaultSubId() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_getDefaultSubId, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						int defaultSubId = reply.readInt();
						return defaultSubId;
					}
					int defaultSubId = Stub.getDefaultImpl().getDefaultSubId();
					return defaultSubId;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void setDefaultSubId(int subId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(subId);
					// A void call reads only the exception header, since the reply carries no
					// result.
					if (mRemote.transact(Stub.TRANSACTION_setDefaultSubId, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
					} else {
						Stub.getDefaultImpl().setDefaultSubId(subId);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public int getMaxSubscriptions() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_getMaxSubscriptions, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						int maxSubscriptions = reply.readInt();
						return maxSubscriptions;
					}
					int maxSubscriptions = Stub.getDefaultImpl().getMaxSubscriptions();
					return maxSubscriptions;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void setDefaultVoiceSubId(int subId) throws RemoteException {

				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_setDefaultVoiceSubId, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
					} else {
						Stub.getDefaultImpl().setDefaultVoiceSubId(subId);
						
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
	
			}

			public int getDefaultDataSubId() throws RemoteException {

				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				// Declared outside try so the value can be returned after finally has recycled the
				// parcels.
				int defaultDataSubId;
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_getDefaultDataSubId, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						defaultDataSubId = reply.readInt();
					} else {
						defaultDataSubId = Stub.getDefaultImpl().getDefaultDataSubId();
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
				// Both branches assign defaultDataSubId before this point, and an exception from
				// either branch skips this return.
				return defaultDataSubId;

			}

			public void setDefaultSmsSubId(int subId) throws RemoteException {
		
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_setDefaultSmsSubId, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
					} else {
						// On this path the request built above is never sent and only the
						// fallback's own behaviour applies.
						Stub.getDefaultImpl().setDefaultSmsSubId(subId);
						return;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public void clearDefaultSubs() throws RemoteException {

				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_clearDefaultSubs, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
					} else {
						Stub.getDefaultImpl().clearDefaultSubs();
						return;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			public int[] getActiveSubIdList() throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();

				try {
					data.writeInterfaceToken(DESCRIPTOR);
					
					if (mRemote.transact(Stub.TRANSACTION_getActiveSubIdList, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						// createIntArray builds a new array from the reply, so recycling the reply
						// in finally does not affect the returned value.
						return reply.createIntArray();
					} else {
						return Stub.getDefaultImpl().getActiveSubIdList();
					}

				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public void setStringProperty(int subId, String propName, String value) throws RemoteException {
			
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(subId);
					data.writeString(propName);
					data.writeString(value);
					// propName and value are both strings, so swapping the two writes would
					// silently swap the arguments on the Stub side.
					if (mRemote.transact(Stub.TRANSACTION_setStringProperty, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						return;
					} else {
						Stub.getDefaultImpl().setStringProperty(subId, propName, value);
						return;
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
		
			}

			@Override
			public String getStringProperty(int subId, String propName, String defValue) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(subId);
					data.writeString(propName);
					data.writeString(defValue);
					if (mRemote.transact(Stub.TRANSACTION_getStringProperty, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						return reply.readString();
					} else {
						return Stub.getDefaultImpl().getStringProperty(subId, propName, defValue);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
	
			}

			@Override
			public int getPhoneId(int subId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_getPhoneId, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						return reply.readInt();
					} else {
						return Stub.getDefaultImpl().getPhoneId(subId);
					}
				} finally {
					reply.recycle();
					data.recycle();
				}
	
			}

			@Override
			public boolean isActiveSubscription(int subId) throws RemoteException {
				Parcel data = Parcel.obtain();
				Parcel reply = Parcel.obtain();
				try {
					data.writeInterfaceToken(DESCRIPTOR);
					data.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_isActiveSubscription, data, reply, 0) || Stub.getDefaultImpl() == null) {
						reply.readException();
						// Any non-zero int reads as true, mirroring the Stub's 1 or 0 encoding.
						return reply.readInt() != 0;
					} else {
						return Stub.getDefaultImpl().isActiveSubscription(subId);
					}
		
		
				} finally {
					reply.recycle();
					data.recycle();
				}
	
			}
		}
	}

	/**
	 * Fallback implementation with no behaviour: query methods return 0, null or false and setters
	 * do nothing, so a Proxy that falls back to it gets these values instead of a remote answer.
	 * Declared inside an interface, the class is implicitly public and static.
	 */
	class DefaultImpl implements ISubscription {
		@Override
		public List<SubscriptionInfo> getAccessibleSubscriptions(final String s) {
			// Returns null, not an empty list, so a caller reached through this fallback must
			// handle a null list.
			return null;
		}

		@Override
		public int getSubIdByPackage(final String s) {
			return 0;
		}

		public int getSlotIndex(final int n) {
			return 0;
		}

		public int getIntProperty(final String s, final int n) {
			return 0;
		}

		/**
		 * Ignores the timeout argument and returns 0, the same as getIntProperty.
		 */
		public int getIntPropertyWithTimeout(final String s, final int n, final long n2) {
			return 0;
		}

		/**
		 * Returns null rather than the supplied default value.
		 */
		public String getStringProperty(final int n, final String s, final String s2) {
			return null;
		}

		public int getDefaultSubId() {
			return 0;
		}

		public int getPhoneId(final int n) {
			return 0;
		}

		public int getSlotIdForSub(final int n, final int n2) {
			return 0;
		}

		public int getSubIdByIccId(final String s) {
			return 0;
		}

		public int getSimSlotProperty(final String s, final int n) {
			return 0;
		}

		@Override
		public SubscriptionInfo getSubscriptionInfo(final int n, final String s) {
			return null;
		}

		@Override
		public SubscriptionInfo getSubscriptionInfoByIccId(final String s, final String s2) {
			return null;
		}

		@Override
		public SubscriptionInfo getSubscriptionInfoBySlot(final int n, final String s) {
			return null;
		}

		@Override
		public List<SubscriptionInfo> getActiveSubscriptionList(final String s) {
			return null;
		}

		@Override
		public int getSubscriptionState() {
			return 0;
		}

		@Override
		public void setStringProperty(final int n, final String s, final String s2) {
		}

		@Override
		public int getSimStateFor(final int n, final int n2) {
			return 0;
		}

		@Override
		public int getSubscriptionCount(final String s, final int n) {
			return 0;
		}

		@Override
		public int[] getSubIdsForSlot(final int n) {
			// Returns null rather than an empty array.
			return null;
		}

		@Override
		public void setDefaultSubId(final int n) {
		}

		@Override
		public int getTotalSubscriptionCount() {
			return 0;
		}

		public int getSimCountForSub(int slotId) {
			return 0;
		}

		@Override
		public void setDefaultSmsSubId(final int n) {
		}

		@Override
		public boolean isActiveSubscription(final int n) {
			// Reports every subscription as inactive.
			return false;
		}

		@Override
		public int[] getActiveSubIdList() {
			// Returns null rather than an empty array of ids.
			return null;
		}

		@Override
		public void setDefaultVoiceSubId(final int n) {
		}

		@Override
		public int getDefaultDataSubId() {
			return 0;
		}

		@Override
		public void clearDefaultSubs() {
		}

		@Override
		public int getMaxSubscriptions() {
			return 0;
		}

		@Override
		public int getActiveSubscriptionCount() {
			return 0;
		}

		@Override
		public IBinder asBinder() {
			// Has no binder behind it, so asBinder on this fallback returns null.
			return null;
		}
	}
}
