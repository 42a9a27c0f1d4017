/*
 * Binder IPC interface with two synchronous calls that each take an optional BaseRequest.
 * fetchAction returns a BaseAction or null, and sendRequest returns an int. Proxy writes the
 * token, a presence flag and the request, then blocks in transact until Stub replies. Stub reads
 * in the same order, calls the implementation, and writes a no-exception header followed by the
 * result. Proxy then reads that header before the result. asInterface returns the local object in
 * the same process, and a Proxy otherwise.
 */
package base.remote.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BaseService extends IInterface {

    BaseAction fetchAction(BaseRequest request) throws RemoteException;

    int sendRequest(BaseRequest request) throws RemoteException;


    abstract class Stub extends Binder implements BaseService {
        /**
         * Both sides must use this same token, because enforceInterface refuses any transaction
         * whose token differs.
         */
        private static final String DESCRIPTOR = "com.tencent.qphone.base.remote.IBaseService";
        /**
         * Proxy and Stub share these codes, so a mismatch would send a request to the wrong
         * method.
         */
        static final int TRANSACTION_fetchAction = 1;
        static final int TRANSACTION_sendRequest = 2;

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static BaseService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A local object skips parceling entirely; a remote binder gets a Proxy that
                // marshals each call.
                return (iInterface != null && iInterface instanceof BaseService) ? (BaseService) iInterface : new Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case Stub.TRANSACTION_fetchAction: {
                    data.enforceInterface(DESCRIPTOR);
                    BaseRequest arg1;
                    // A flag of 0 marks a null request; any other value means the request's fields
                    // follow.
                    if (data.readInt() != 0) {
                        arg1 = BaseRequest.CREATOR.createFromParcel(data);
                    } else {
                        arg1 = null;
                    }

                    BaseAction arg0 = this.fetchAction(arg1);
                    // The header must come before the result, because Proxy's readException
                    // consumes it first and would otherwise misread the result.
                    reply.writeNoException();
                    if (arg0 != null) {
                        reply.writeInt(1);
                        // Flag 1 is Parcelable.PARCELABLE_WRITE_RETURN_VALUE, which marks the
                        // object as a return value rather than an argument.
                        arg0.writeToParcel(reply, 1);
                    } else {
                        reply.writeInt(0);
                    }

                    return true;
                }
                case Stub.TRANSACTION_sendRequest: {
                    data.enforceInterface(DESCRIPTOR);
                    BaseRequest arg0;
                    if (data.readInt() != 0) {
                        arg0 = BaseRequest.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }

                    int result = this.sendRequest(arg0);
                    reply.writeNoException();
                    // Proxy reads this int right after the exception header.
                    reply.writeInt(result);
                    return true;
                }
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements BaseService {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public BaseAction fetchAction(BaseRequest request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                BaseAction result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flags 0 makes the call synchronous, so this thread blocks until the Stub has
                    // filled reply.
                    this.mRemote.transact(TRANSACTION_fetchAction, data, reply, 0);
                    // readException throws if the remote side reported an exception, and otherwise
                    // skips the header so the result can be read next.
                    reply.readException();
                    // This mirrors Stub's presence flag, so a 0 from the service yields null here.
                    if (reply.readInt() != 0) {
                        result = BaseAction.CREATOR.createFromParcel(reply);
                    } else {
                        result = null;
                    }
                } finally {
                    // Both parcels are recycled even if transact or reading throws, in which case
                    // the exception propagates and no result is returned.
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            @Override
            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            @Override
            public int sendRequest(BaseRequest request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                int result;
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.mRemote.transact(TRANSACTION_sendRequest, data, reply, 0);
                    reply.readException();
                    // The int is returned unchanged, and what its values mean is left to the
                    // service implementation.
                    result = reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }
        }

    }
}
