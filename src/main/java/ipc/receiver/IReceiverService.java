/*
 * Defines a binder interface with one call, sendBundle, that passes an optional Bundle across
 * processes and returns an int. Stub.asInterface hands back a local implementation when the binder
 * offers one and otherwise wraps the binder in a Proxy, which writes the bundle into a Parcel,
 * sends transaction 1 and reads the int reply.
 */
package ipc.receiver;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IReceiverService extends IInterface {
    int sendBundle(Bundle bundle) throws RemoteException;

    /**
     * Local-side IPC implementation stub class.
     */
    public static abstract class Stub extends Binder implements IReceiverService {

        public static IReceiverService asInterface(IBinder obj) {
            if (obj==null) return null;
            // This descriptor string must be the same as the interface token written in
            // sendBundle.
            IInterface iin = obj.queryLocalInterface("com.facebook.ppml.receiver.IReceiverService");
            if (iin != null && iin instanceof IReceiverService) {
                return (IReceiverService) iin;
            }
            // No local implementation was found, so calls go through the binder.
            return new Stub.Proxy(obj);
        }

        public static IReceiverService getDefaultImpl() {
            return Stub.Proxy.defaultImpl;
        }

        /**
         * Internal implementation of IReceiverService on the proxy side.
         */
        private static class Proxy implements IReceiverService {
            /**
             * Fallback used only when transact returns false; it is null unless assigned.
             */
            public static IReceiverService defaultImpl;
            private IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int sendBundle(Bundle bundle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.facebook.ppml.receiver.IReceiverService");
                    // A leading 1 or 0 marks whether a bundle follows, so the receiving side can
                    // tell a null bundle apart from an empty one.
                    if (bundle!=null) {
                        data.writeInt(1);
                        bundle.writeToParcel(data, 0);
                    }
                    else {
                        data.writeInt(0);
                    }
                    // Transaction code 1 identifies sendBundle; flags 0 make the call wait for the
                    // reply.
                    boolean _status = remote.transact(1, data, reply, 0);
                    if (!_status && (Stub.getDefaultImpl() != null)) {
                        return Stub.getDefaultImpl().sendBundle(bundle);
                    }
                    // Rethrows any exception the remote side wrote before the int result is read.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    // Both parcels are recycled in finally, even when the call throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
