/*
 * Defines a Binder interface with one call that reports an error code, an integer progress value
 * and a string progress value from another process. Stub receives the transaction and calls the
 * subclass's onProgressUpdate, while Proxy marshals the three arguments, calls transact and waits
 * for the reply. asInterface returns the local Stub when the binder is in-process and a Proxy
 * otherwise.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCUpdateProgressListener extends IInterface {

    public abstract void onProgressUpdate(int errorCode, int progress1, String progress2) throws RemoteException;

    public static abstract class Stub extends Binder implements IPCUpdateProgressListener {

        public Stub() {
            this.attachInterface(this, descriptor);
        }


        public static IPCUpdateProgressListener asInterface(IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            // queryLocalInterface only finds an object when the binder was created by a Stub in
            // this process; a null binder has already returned null above.
            android.os.IInterface iin = (android.os.IInterface) obj.queryLocalInterface(descriptor);
            if (((iin != null) && (iin instanceof IPCUpdateProgressListener))) {
                return ((IPCUpdateProgressListener) iin);
            }
            return new Proxy(obj);
        }

        /**
         * @see android.os.IInterface#asBinder()
         */
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // Answers the standard descriptor query so callers can check which interface this
                // binder implements.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onProgressUpdate: {
                    // The reads must match the Proxy's write order exactly: int errorCode, int
                    // progress1, then String progress2; swapping the first two would silently mix
                    // up the ints.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    int _arg1;
                    _arg1 = data.readInt();
                    String _arg2;
                    _arg2 = data.readString();
                    this.onProgressUpdate(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }

            }
            return super.onTransact(code, data, reply, flags);
        }


        private static class Proxy implements IPCUpdateProgressListener {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public void onProgressUpdate(int errorCode, int progress1, String progress2) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(errorCode);
                    _data.writeInt(progress1);
                    _data.writeString(progress2);
                    mRemote.transact(Stub.TRANSACTION_onProgressUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static final java.lang.String descriptor = "uk.co.solravan.android.mqbridgeservice.IPCUpdateProgressListener";

        /**
         * Uses the same value, FIRST_CALL_TRANSACTION, as the other listener interface; codes only
         * need to be unique within one descriptor.
         */
        public static final int TRANSACTION_onProgressUpdate = (IBinder.FIRST_CALL_TRANSACTION + 0);

    }

}
