package telephony.subscription;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;
import android.telephony.SubscriptionInfo;

import java.util.List;

/**
 * Binder contract for subscription queries and default-subscription settings. Every method may
 * cross a process boundary, so each one declares RemoteException for transport failures.
 */
public interface ISubscription extends IInterface {
	List<SubscriptionInfo> getAccessibleSubscriptions(String s) throws RemoteException;

	int getSubIdByPackage(String s) throws RemoteException;

	SubscriptionInfo getSubscriptionInfo(int i, String s) throws RemoteException;

	SubscriptionInfo getSubscriptionInfoByIccId(final String p0, final String p1) throws RemoteException;

	SubscriptionInfo getSubscriptionInfoBySlot(final int p0, final String p1) throws RemoteException;

	List<SubscriptionInfo> getActiveSubscriptionList(final String p0) throws RemoteException;

	int getSubIdByIccId(final String iccId) throws RemoteException;

	int getSubscriptionState() throws RemoteException;

	int getSimSlotProperty(final String p0, final int p1) throws RemoteException;

	int getSlotIdForSub(final int p0, final int p1) throws RemoteException;

	int getIntProperty(final String p0, final int p1) throws RemoteException;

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

	void setStringProperty(int subId, String propName, String value) throws RemoteException;

	String getStringProperty(int subId, String propName, String defValue) throws RemoteException;

	int getPhoneId(int subId) throws RemoteException;

	boolean isActiveSubscription(int subId) throws RemoteException;

	/**
	 * Server side of the interface. Subclasses implement the methods, and onTransact unpacks each
	 * request, calls the matching method and writes its result into the reply.
	 */
	public static abstract class Stub extends Binder implements ISubscription {
		/**
		 * Both sides must use exactly this string: Proxy writes it as the interface token of every
		 * request and each Stub case checks it with enforceInterface, so changing it on only one
		 * side makes every call fail that check.
		 */
		private static final String DESCRIPTOR = "com.android.internal.telephony.ISub";
		/**
		 * These codes are the wire contract with the remote service, and a method is known only by
		 * its number. Renumbering, reusing or swapping values breaks calls against a peer built
		 * with the old table. The order of the cases in onTransact does not matter.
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

		public Stub() {
			// Registers this object under the descriptor, so that queryLocalInterface in
			// asInterface returns it to callers in the same process.
			this.attachInterface(this, DESCRIPTOR);
		}

		public static ISubscription asInterface(final IBinder binder) {
			// A null binder yields null rather than a Proxy, so callers must check the result.
			if (binder == null) {
				return null;
			}
			// In the same process the binder returns the Stub itself, so calls go straight to it
			// without parceling. A remote or foreign binder is wrapped in a Proxy instead.
			final IInterface queryLocalInterface = binder.queryLocalInterface(DESCRIPTOR);
			if (queryLocalInterface != null && queryLocalInterface instanceof ISubscription) {
				return (ISubscription) queryLocalInterface;
			}
			return new Proxy(binder);
		}

		public static boolean setDefaultImpl(final ISubscription defaultImpl) {
			// Only the first non-null implementation is kept. Later calls, and calls with null,
			// leave it unchanged and return false.
			if (Proxy.sDefaultImpl == null && defaultImpl != null) {
				Proxy.sDefaultImpl = defaultImpl;
				return true;
			}
			return false;
		}

		public static ISubscription getDefaultImpl() {
			return Proxy.sDefaultImpl;
		}

		@Override
		public IBinder asBinder() {
			// A Stub is its own binder, whereas Proxy returns the remote binder.
			return this;
		}

		@Override
		public boolean onTransact(final int n, final Parcel parcel, final Parcel parcel2, final int n2) throws RemoteException {
			// Any transaction with this code is answered by writing the descriptor alone, before
			// the switch and without enforceInterface, so no method code below may take this
			// value.
			if (n != 1598968902) {
				switch (n) {
				default:
					// Codes not listed here are left to Binder's own handling.
					return super.onTransact(n, parcel, parcel2, n2);
				case TRANSACTION_setStringProperty: {
					// Rejects the request when its interface token differs from DESCRIPTOR, before
					// any argument is consumed.
					parcel.enforceInterface(DESCRIPTOR);
					// The arguments are read into separate locals so that the order int, name,
					// value is fixed. It matches the write order in setStringProperty in Proxy.
					final int int1 = parcel.readInt();
					final String string = parcel.readString();
					final String string2 = parcel.readString();
					this.setStringProperty(int1, string, string2);
					// Every reply starts with the no-exception header and then the result. Proxy
					// calls readException before reading any value, so the header must be written
					// first even for void methods.
					parcel2.writeNoException();
					return true;
				}
				case TRANSACTION_getActiveSubIdList: {
					parcel.enforceInterface(DESCRIPTOR);
					final int[] activeSubIdList = this.getActiveSubIdList();
					parcel2.writeNoException();
					// An int array keeps null distinct from empty across the call, and Proxy reads
					// it back with createIntArray.
					parcel2.writeIntArray(activeSubIdList);
					return true;
				}
				case TRANSACTION_clearDefaultSubs: {
					parcel.enforceInterface(DESCRIPTOR);
					this.clearDefaultSubs();
					parcel2.writeNoException();
					return true;
				}
				case TRANSACTION_setDefaultSmsSubId: {
					parcel.enforceInterface(DESCRIPTOR);
					this.setDefaultSmsSubId(parcel.readInt());
					parcel2.writeNoException();
					return true;
				}
				case TRANSACTION_getDefaultDataSubId: {
					parcel.enforceInterface(DESCRIPTOR);
					final int defaultDataSubId = this.getDefaultDataSubId();
					parcel2.writeNoException();
					parcel2.writeInt(defaultDataSubId);
					return true;
				}
				case TRANSACTION_setDefaultVoiceSubId: {
					parcel.enforceInterface(DESCRIPTOR);
					this.setDefaultVoiceSubId(parcel.readInt());
					parcel2.writeNoException();
					return true;
				}
				case TRANSACTION_getMaxSubscriptions: {
					parcel.enforceInterface(DESCRIPTOR);
					final int maxSubscriptions = this.getMaxSubscriptions();
					parcel2.writeNoException();
					parcel2.writeInt(maxSubscriptions);
					return true;
				}
				case TRANSACTION_setDefaultSubId: {
					parcel.enforceInterface(DESCRIPTOR);
					this.setDefaultSubId(parcel.readInt());
					parcel2.writeNoException();
					return true;
				}
				case TRANSACTION_getDefaultSubId: {
					parcel.enforceInterface(DESCRIPTOR);
					final int defaultSubId = this.getDefaultSubId();
					parcel2.writeNoException();
					parcel2.writeInt(defaultSubId);
					return true;
				}
				case TRANSACTION_getSimCountForSub: {
					parcel.enforceInterface(DESCRIPTOR);
					final int simCountForSub = this.getSimCountForSub(parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(simCountForSub);
					return true;
				}
				case TRANSACTION_getTotalSubscriptionCount: {
					parcel.enforceInterface(DESCRIPTOR);
					final int totalSubscriptionCount = this.getTotalSubscriptionCount();
					parcel2.writeNoException();
					parcel2.writeInt(totalSubscriptionCount);
					return true;
				}
				case TRANSACTION_getActiveSubscriptionCount: {
					parcel.enforceInterface(DESCRIPTOR);
					final int activeSubscriptionCount = this.getActiveSubscriptionCount();
					parcel2.writeNoException();
					parcel2.writeInt(activeSubscriptionCount);
					return true;
				}
				case TRANSACTION_getSubIdsForSlot: {
					parcel.enforceInterface(DESCRIPTOR);
					final int[] subIdsForSlot = this.getSubIdsForSlot(parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeIntArray(subIdsForSlot);
					return true;
				}
				case TRANSACTION_getSlotIndex: {
					parcel.enforceInterface(DESCRIPTOR);
					final int slotIndex = this.getSlotIndex(parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(slotIndex);
					return true;
				}
				case TRANSACTION_getSimStateFor: {
					parcel.enforceInterface(DESCRIPTOR);
					// Both ints are read in call order, so the first value written by Proxy
					// becomes the first parameter.
					final int simStateFor = this.getSimStateFor(parcel.readInt(), parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(simStateFor);
					return true;
				}
				case TRANSACTION_getSubscriptionCount: {
					parcel.enforceInterface(DESCRIPTOR);
					final int subscriptionCount = this.getSubscriptionCount(parcel.readString(), parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(subscriptionCount);
					return true;
				}
				case TRANSACTION_getIntPropertyWithTimeout: {
					parcel.enforceInterface(DESCRIPTOR);
					// Java evaluates arguments left to right, so the reads happen in parameter
					// order: String, then int, then long. This is the same order in which
					// getIntPropertyWithTimeout in Proxy writes them. Swapping parameters on only
					// one side silently misreads the request instead of failing.
					final int intPropertyWithTimeout = this.getIntPropertyWithTimeout(parcel.readString(), parcel.readInt(), parcel.readLong());
					parcel2.writeNoException();
					parcel2.writeInt(intPropertyWithTimeout);
					return true;
				}
				case TRANSACTION_getIntProperty: {
					parcel.enforceInterface(DESCRIPTOR);
					final int intProperty = this.getIntProperty(parcel.readString(), parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(intProperty);
					return true;
				}
				case TRANSACTION_getSlotIdForSub: {
					parcel.enforceInterface(DESCRIPTOR);
					final int slotIdForSub = this.getSlotIdForSub(parcel.readInt(), parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(slotIdForSub);
					return true;
				}
				case TRANSACTION_getSimSlotProperty: {
					parcel.enforceInterface(DESCRIPTOR);
					final int simSlotProperty = this.getSimSlotProperty(parcel.readString(), parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(simSlotProperty);
					return true;
				}
				case TRANSACTION_getSubscriptionState: {
					parcel.enforceInterface(DESCRIPTOR);
					final int subscriptionState = this.getSubscriptionState();
					parcel2.writeNoException();
					parcel2.writeInt(subscriptionState);
					return true;
				}
				case TRANSACTION_getSubIdByIccId: {
					parcel.enforceInterface(DESCRIPTOR);
					final int subIdByIccId = this.getSubIdByIccId(parcel.readString());
					parcel2.writeNoException();
					parcel2.writeInt(subIdByIccId);
					return true;
				}
				case TRANSACTION_getActiveSubscriptionList: {
					parcel.enforceInterface(DESCRIPTOR);
					final List<SubscriptionInfo> activeSubscriptionList = this.getActiveSubscriptionList(parcel.readString());
					parcel2.writeNoException();
					// writeTypedList keeps a null list distinct from an empty one. Proxy reads it
					// back with createTypedArrayList using SubscriptionInfo.CREATOR.
					parcel2.writeTypedList(activeSubscriptionList);
					return true;
				}
				case TRANSACTION_getSubscriptionInfoBySlot: {
					parcel.enforceInterface(DESCRIPTOR);
					final SubscriptionInfo subscriptionInfoBySlot = this.getSubscriptionInfoBySlot(parcel.readInt(), parcel.readString());
					parcel2.writeNoException();
					// A nullable result is framed by an int marker: 1 followed by the object, or 0
					// alone. Proxy reads the marker first and builds a SubscriptionInfo only when
					// it is nonzero, so both sides must keep this framing.
					if (subscriptionInfoBySlot != null) {
						parcel2.writeInt(1);
						subscriptionInfoBySlot.writeToParcel(parcel2, 1);
					} else {
						parcel2.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getSubscriptionInfoByIccId: {
					parcel.enforceInterface(DESCRIPTOR);
					final SubscriptionInfo subscriptionInfoByIccId = this.getSubscriptionInfoByIccId(parcel.readString(), parcel.readString());
					parcel2.writeNoException();
					if (subscriptionInfoByIccId != null) {
						parcel2.writeInt(1);
						subscriptionInfoByIccId.writeToParcel(parcel2, 1);
					} else {
						parcel2.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getSubscriptionInfo: {
					parcel.enforceInterface(DESCRIPTOR);
					final SubscriptionInfo subscriptionInfo = this.getSubscriptionInfo(parcel.readInt(), parcel.readString());
					parcel2.writeNoException();
					if (subscriptionInfo != null) {
						parcel2.writeInt(1);
						subscriptionInfo.writeToParcel(parcel2, 1);
					} else {
						parcel2.writeInt(0);
					}
					return true;
				}
				case TRANSACTION_getSubIdByPackage: {
					parcel.enforceInterface(DESCRIPTOR);
					final int subIdByPackage = this.getSubIdByPackage(parcel.readString());
					parcel2.writeNoException();
					parcel2.writeInt(subIdByPackage);
					return true;
				}
				case TRANSACTION_getAccessibleSubscriptions: {
					parcel.enforceInterface(DESCRIPTOR);
					final List<SubscriptionInfo> accessibleSubscriptions = this.getAccessibleSubscriptions(parcel.readString());
					parcel2.writeNoException();
					parcel2.writeTypedList(accessibleSubscriptions);
					return true;
				}
				case TRANSACTION_getStringProperty: {
					parcel.enforceInterface(DESCRIPTOR);
					// The reads run int, then property name, then default value, in the order
					// getStringProperty in Proxy writes them.
					final String stringProperty = this.getStringProperty(parcel.readInt(), parcel.readString(), parcel.readString());
					parcel2.writeNoException();
					parcel2.writeString(stringProperty);
					return true;
				}
				case TRANSACTION_getPhoneId: {
					parcel.enforceInterface(DESCRIPTOR);
					final int phoneId = this.getPhoneId(parcel.readInt());
					parcel2.writeNoException();
					parcel2.writeInt(phoneId);
					return true;
				}
				case TRANSACTION_isActiveSubscription: {
					parcel.enforceInterface(DESCRIPTOR);
					final boolean activeSubscription = this.isActiveSubscription(parcel.readInt());
					parcel2.writeNoException();
					// The boolean travels as an int, and Proxy treats any nonzero value as true.
					parcel2.writeInt((activeSubscription ? 1 : 0));
					return true;
				}

				}
			} else {
				parcel2.writeString(DESCRIPTOR);
				return true;
			}
		}

		/**
		 * Client side, used for a binder in another process. Each method packs its arguments in
		 * the order the matching Stub case reads them. It then unpacks the reply in the order Stub
		 * writes it: exception header first, then the value.
		 */
		private static class Proxy implements ISubscription {
			/**
			 * This is shared by every Proxy through setDefaultImpl and getDefaultImpl, and stays
			 * null until something is registered.
			 */
			public static ISubscription sDefaultImpl;
			private IBinder mRemote;

			/**
			 * Every call made through this Proxy goes to this binder.
			 */
			Proxy(final IBinder mRemote) {
				this.mRemote = mRemote;
			}

			@Override
			public IBinder asBinder() {
				return this.mRemote;
			}

			public String getInterfaceDescriptor() {
				return DESCRIPTOR;
			}

			@Override
			public List<SubscriptionInfo> getAccessibleSubscriptions(final String s) throws RemoteException {
				// Request and reply parcels come from the shared pool. They are recycled in
				// finally on normal return, on fallback and on exception alike, so the result must
				// be fully read out of the reply before finally runs.
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					// The token goes first so that enforceInterface on the server can check it
					// before any argument is read.
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					// The default implementation is used only when transact returns false and an
					// implementation has been registered. When transact succeeds, or when no
					// default is set, the reply parcel is read as usual.
					if (!this.mRemote.transact(Stub.TRANSACTION_getAccessibleSubscriptions, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getAccessibleSubscriptions(s);
					}
					obtain2.readException();
					// A null list sent by the service comes back as null rather than as an empty
					// list, so callers must handle both.
					return obtain2.createTypedArrayList(SubscriptionInfo.CREATOR);
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSubIdByPackage(final String s) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubIdByPackage, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubIdByPackage(s);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public SubscriptionInfo getSubscriptionInfo(final int n, final String s) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeInt(n);
					obtain.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionInfo, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionInfo(n, s);
					}
					obtain2.readException();
					SubscriptionInfo subscriptionInfo;
					if (obtain2.readInt() != 0) {
						// createFromParcel must start right after the marker, because it reads the
						// fields in the order writeToParcel wrote them on the other side.
						subscriptionInfo = SubscriptionInfo.CREATOR.createFromParcel(obtain2);
					} else {
						subscriptionInfo = null;
					}
					return subscriptionInfo;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public SubscriptionInfo getSubscriptionInfoByIccId(final String s, final String s2) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					obtain.writeString(s2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionInfoByIccId, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionInfoByIccId(s, s2);
					}
					obtain2.readException();
					SubscriptionInfo subscriptionInfo;
					if (obtain2.readInt() != 0) {
						subscriptionInfo = SubscriptionInfo.CREATOR.createFromParcel(obtain2);
					} else {
						subscriptionInfo = null;
					}
					return subscriptionInfo;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public SubscriptionInfo getSubscriptionInfoBySlot(final int n, final String s) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeInt(n);
					obtain.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionInfoBySlot, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionInfoBySlot(n, s);
					}
					obtain2.readException();
					SubscriptionInfo subscriptionInfo;
					if (obtain2.readInt() != 0) {
						subscriptionInfo = SubscriptionInfo.CREATOR.createFromParcel(obtain2);
					} else {
						subscriptionInfo = null;
					}
					return subscriptionInfo;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public List<SubscriptionInfo> getActiveSubscriptionList(final String s) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getActiveSubscriptionList, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getActiveSubscriptionList(s);
					}
					obtain2.readException();
					return obtain2.createTypedArrayList(SubscriptionInfo.CREATOR);
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSubIdByIccId(final String s) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubIdByIccId, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubIdByIccId(s);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSubscriptionState() throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionState, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionState();
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSimSlotProperty(final String s, final int n) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					obtain.writeInt(n);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSimSlotProperty, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSimSlotProperty(s, n);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSlotIdForSub(final int n, final int n2) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeInt(n);
					obtain.writeInt(n2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSlotIdForSub, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSlotIdForSub(n, n2);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getIntProperty(final String s, final int n) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					obtain.writeInt(n);
					if (!this.mRemote.transact(Stub.TRANSACTION_getIntProperty, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getIntProperty(s, n);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getIntPropertyWithTimeout(final String s, final int n, final long n2) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					obtain.writeInt(n);
					obtain.writeLong(n2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getIntPropertyWithTimeout, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getIntPropertyWithTimeout(s, n, n2);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSubscriptionCount(final String s, final int n) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeString(s);
					obtain.writeInt(n);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubscriptionCount, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubscriptionCount(s, n);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSimStateFor(final int n, final int n2) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(Stub.DESCRIPTOR);
					obtain.writeInt(n);
					obtain.writeInt(n2);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSimStateFor, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSimStateFor(n, n2);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int getSlotIndex(final int slotIndex) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(slotIndex);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSlotIndex, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSlotIndex(slotIndex);
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public int[] getSubIdsForSlot(final int engineId) throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(engineId);
					if (!this.mRemote.transact(Stub.TRANSACTION_getSubIdsForSlot, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getSubIdsForSlot(engineId);
					}
					obtain2.readException();
					// A null array written by the service comes back as null.
					return obtain2.createIntArray();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public int getActiveSubscriptionCount() throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					if (!this.mRemote.transact(Stub.TRANSACTION_getActiveSubscriptionCount, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getActiveSubscriptionCount();
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public int getTotalSubscriptionCount() throws RemoteException {
				final Parcel obtain = Parcel.obtain();
				final Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					if (!this.mRemote.transact(Stub.TRANSACTION_getTotalSubscriptionCount, obtain, obtain2, 0) && Stub.getDefaultImpl() != null) {
						return Stub.getDefaultImpl().getTotalSubscriptionCount();
					}
					obtain2.readException();
					return obtain2.readInt();
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public int getSimCountForSub(int slotId) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(slotId);
					// This is the same rule in inverted form: a successful transact, or a missing
					// default, leads to reading the reply. Only a failed transact with a
					// registered default goes to the fallback.
					if (mRemote.transact(Stub.TRANSACTION_getSimCountForSub, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						slotId = obtain2.readInt();
						return slotId;
					}
					slotId = Stub.getDefaultImpl().getSimCountForSub(slotId);
					return slotId;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public int getDefaultSubId() throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_getDefaultSubId, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						int defaultSubId = obtain2.readInt();
						return defaultSubId;
					}
					int defaultSubId = Stub.getDefaultImpl().getDefaultSubId();
					return defaultSubId;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public void setDefaultSubId(int subId) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_setDefaultSubId, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
					} else {
						Stub.getDefaultImpl().setDefaultSubId(subId);
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public int getMaxSubscriptions() throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_getMaxSubscriptions, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						int maxSubscriptions = obtain2.readInt();
						return maxSubscriptions;
					}
					int maxSubscriptions = Stub.getDefaultImpl().getMaxSubscriptions();
					return maxSubscriptions;
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public void setDefaultVoiceSubId(int subId) throws RemoteException {

				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_setDefaultVoiceSubId, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
					} else {
						Stub.getDefaultImpl().setDefaultVoiceSubId(subId);
						
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
	
			}

			public int getDefaultDataSubId() throws RemoteException {

				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				int defaultDataSubId;
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_getDefaultDataSubId, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						defaultDataSubId = obtain2.readInt();
					} else {
						defaultDataSubId = Stub.getDefaultImpl().getDefaultDataSubId();
					}
				} finally {
					// The sub id has already been copied out of the reply, so it is still valid
					// after both parcels are recycled and is returned below.
					obtain2.recycle();
					obtain.recycle();
				}
				return defaultDataSubId;

			}

			public void setDefaultSmsSubId(int subId) throws RemoteException {
		
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_setDefaultSmsSubId, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
					} else {
						Stub.getDefaultImpl().setDefaultSmsSubId(subId);
						return;
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public void clearDefaultSubs() throws RemoteException {

				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					if (mRemote.transact(Stub.TRANSACTION_clearDefaultSubs, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
					} else {
						Stub.getDefaultImpl().clearDefaultSubs();
						return;
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			public int[] getActiveSubIdList() throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();

				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					
					if (mRemote.transact(Stub.TRANSACTION_getActiveSubIdList, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						return obtain2.createIntArray();
					} else {
						return Stub.getDefaultImpl().getActiveSubIdList();
					}

				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
			}

			@Override
			public void setStringProperty(int subId, String propName, String value) throws RemoteException {
			
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(subId);
					obtain.writeString(propName);
					obtain.writeString(value);
					if (mRemote.transact(Stub.TRANSACTION_setStringProperty, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						return;
					} else {
						Stub.getDefaultImpl().setStringProperty(subId, propName, value);
						return;
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
		
			}

			@Override
			public String getStringProperty(int subId, String propName, String defValue) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(subId);
					obtain.writeString(propName);
					obtain.writeString(defValue);
					if (mRemote.transact(Stub.TRANSACTION_getStringProperty, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						return obtain2.readString();
					} else {
						return Stub.getDefaultImpl().getStringProperty(subId, propName, defValue);
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
	
			}

			@Override
			public int getPhoneId(int subId) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_getPhoneId, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						return obtain2.readInt();
					} else {
						return Stub.getDefaultImpl().getPhoneId(subId);
					}
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
	
			}

			@Override
			public boolean isActiveSubscription(int subId) throws RemoteException {
				Parcel obtain = Parcel.obtain();
				Parcel obtain2 = Parcel.obtain();
				try {
					obtain.writeInterfaceToken(DESCRIPTOR);
					obtain.writeInt(subId);
					if (mRemote.transact(Stub.TRANSACTION_isActiveSubscription, obtain, obtain2, 0) || Stub.getDefaultImpl() == null) {
						obtain2.readException();
						return obtain2.readInt() != 0;
					} else {
						return Stub.getDefaultImpl().isActiveSubscription(subId);
					}
		
		
				} finally {
					obtain2.recycle();
					obtain.recycle();
				}
	
			}
		}
	}

	/**
	 * Every getter returns 0, null or false, and every setter has no effect. A caller that falls
	 * back to it therefore gets a 0 sub id or slot that looks like a real answer.
	 */
	class DefaultImpl implements ISubscription {
		@Override
		public List<SubscriptionInfo> getAccessibleSubscriptions(final String s) {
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

		public int getIntPropertyWithTimeout(final String s, final int n, final long n2) {
			return 0;
		}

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
			return false;
		}

		@Override
		public int[] getActiveSubIdList() {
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
			// Has no binder of its own, so asBinder returns null.
			return null;
		}
	}
}
