/*
 * Binder IPC interface for two one-way callbacks, each carrying an optional BaseAction. Stub is
 * the receiving side: onTransact checks the interface token, reads a presence flag and then the
 * action, and dispatches to onActionStart or onActionFinish. Proxy is the sending side: it writes
 * the token, the flag and the action, then transacts one-way, so the caller does not wait for the
 * receiver to finish. asInterface hands back the local object inside the same process, and
 * otherwise wraps the binder in a Proxy. Proxy's write order must match Stub's read order exactly.
 */
package base.remote.ipc;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface BaseActionListener extends IInterface {

    void onActionFinish(BaseAction action) throws RemoteException;

    void onActionStart(BaseAction action) throws RemoteException;


    abstract class Stub extends Binder implements BaseActionListener {
        /**
         * Both sides must use the same descriptor, because enforceInterface rejects any
         * transaction whose token differs from it.
         */
        private static final String DESCRIPTOR = "com.tencent.qphone.base.remote.IBaseActionListener";
        /**
         * Proxy and Stub share these codes, so swapping them would route a start callback to
         * onActionFinish.
         */
        static final int TRANSACTION_onActionStart = 1;
        static final int TRANSACTION_onActionFinish = 2;

        public Stub() {
            // Registering this object lets queryLocalInterface return it directly to callers in
            // the same process.
            this.attachInterface(this, DESCRIPTOR);
        }

        public static BaseActionListener asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            } else {
                IInterface iInterface = binder.queryLocalInterface(DESCRIPTOR);
                // A local object is called directly without parceling; a remote binder is wrapped
                // so calls are marshalled through transact.
                return (iInterface != null && iInterface instanceof BaseActionListener) ? (BaseActionListener) iInterface : new Stub.Proxy(binder);
            }
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case Stub.TRANSACTION_onActionStart: {
                    data.enforceInterface(DESCRIPTOR);
                    BaseAction arg0;
                    // A flag of 0 means the sender passed null; any other value means an action
                    // follows in the parcel.
                    if (data.readInt() != 0) {
                        arg0 = BaseAction.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }

                    this.onActionStart(arg0);
                    // Nothing is written to reply because the Proxy sends these calls one-way with
                    // no reply parcel.
                    return true;
                }
                case Stub.TRANSACTION_onActionFinish: {
                    data.enforceInterface(DESCRIPTOR);
                    BaseAction arg0;
                    if (data.readInt() != 0) {
                        arg0 = BaseAction.CREATOR.createFromParcel(data);
                    } else {
                        arg0 = null;
                    }

                    this.onActionFinish(arg0);
                    return true;
                }
                // Answers a descriptor query from the Binder framework with this interface's name.
                case IBinder.INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                default:
                    // Unknown codes fall through to Binder's default handling, which also covers
                    // framework transactions.
                    return super.onTransact(code, data, reply, flags);
            }
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements BaseActionListener {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            @Override
            public void onActionFinish(BaseAction action) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (action != null) {
                        data.writeInt(1);
                        action.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Flag 1 is IBinder.FLAG_ONEWAY, so transact returns without waiting and with
                    // a null reply, and no exception from the receiver reaches this caller.
                    this.mRemote.transact(TRANSACTION_onActionFinish, data, null, 1);
                } finally {
                    // Recycling in finally returns the parcel to the pool even when transact
                    // throws.
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                // For a proxy the binder is the remote one, not this object.
                return this.mRemote;
            }

            @Override
            public void onActionStart(BaseAction action) throws RemoteException {
                Parcel data = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    if (action != null) {
                        data.writeInt(1);
                        action.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    this.mRemote.transact(TRANSACTION_onActionStart, data, null, 1);
                } finally {
                    data.recycle();
                }
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }

    }
}
