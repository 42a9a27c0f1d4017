/*
 * Binder callback with one method that carries an optional Bundle across processes. Stub is the
 * receiving side. asInterface hands back the local object when the binder lives in the same
 * process, and otherwise wraps it in Proxy. Proxy writes a descriptor token, a presence flag and
 * the Bundle, in that order. Stub.onTransact reads them back in the same order and then calls the
 * implementor's onResult.
 */
package account.login.args;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface AuthCallback extends IInterface {

    void onResult(Bundle result) throws RemoteException;

    abstract class Stub extends Binder implements AuthCallback {
        private static final String DESCRIPTOR = "com.tencent.wns.ipc.IRemoteCallback";

        /**
         * This is the only call code in the interface, so Proxy.onResult and onTransact must agree
         * on it.
         */
        static final int TRANSACTION_CODE = (IBinder.FIRST_CALL_TRANSACTION + 0);

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns null for a null binder. When the binder is a Stub in this same process, the
         * local object is returned directly and no Parcel is used.
         */
        public static AuthCallback asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof AuthCallback))) {
                return ((AuthCallback) iin);
            }
            return new Proxy(obj);
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // The Binder framework uses this code to ask for the interface descriptor.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_CODE:
                    // enforceInterface throws if the token the caller wrote does not match
                    // DESCRIPTOR, and that check happens before any payload is read.
                    data.enforceInterface(DESCRIPTOR);
                    Bundle result = null;
                    // A nonzero int means a Bundle follows. Zero means the caller passed null, so
                    // onResult receives null.
                    if ((0 != data.readInt())) {
                        result = Bundle.CREATOR.createFromParcel(data);
                    }
                    this.onResult(result);
                    reply.writeNoException();
                    return true;
            }

            // Any other code falls through to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        private static class Proxy implements AuthCallback {
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public void onResult(Bundle result) {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The 1/0 marker lets the receiver tell a null Bundle apart from an empty one.
                    if (result != null) {
                        data.writeInt(1);
                        result.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 makes this a blocking call that waits until the remote onResult
                    // returns. readException then rethrows any exception the remote side recorded.
                    this.remote.transact(TRANSACTION_CODE, data, reply, 0);
                    reply.readException();
                } catch (RemoteException e) {
                    // The RemoteException reaches callers unchanged, even though this onResult
                    // declares no checked exception.
                    throw Proxy.<RuntimeException>sneakyThrow(e);
                } finally {
                    // Both parcels are recycled on every path, including after an exception.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            // Rethrows a checked exception without declaring it
            @SuppressWarnings("unchecked")
            private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                // Generic erasure makes this cast a no-op at runtime, so the original throwable
                // propagates. The RuntimeException return type only lets callers write throw in
                // front of the call.
                throw (T) thrown;
            }
        }
    }
}
