/*
 * Defines a Binder interface with one call that delivers an int product event across processes.
 * Stub is the receiving side: onTransact unpacks the parcel and invokes the subclass's
 * onProductEvent. Proxy is the sending side: it writes the interface token and the int, then calls
 * transact and waits for the reply. asInterface picks between them, so Stub and Proxy must agree
 * on the descriptor, the transaction code and the parcel order.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCProductEventListener extends IInterface {

    public abstract void onProductEvent(int productEvent) throws RemoteException;

    public static abstract class Stub extends Binder implements IPCProductEventListener {

        public Stub() {
            this.attachInterface(this, descriptor);
        }


        /**
         * Returns null for a null binder, the local Stub itself when the binder lives in this
         * process so no parcelling happens, and otherwise a Proxy wrapping the binder.
         */
        public static IPCProductEventListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(descriptor);
            if (iin != null && iin instanceof IPCProductEventListener) {
                return (IPCProductEventListener) iin;
            }
            return new Proxy(obj);
        }


        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onProductEvent: {
                    // Checks the token written by the Proxy's writeInterfaceToken, so a caller
                    // using a different interface throws here instead of reaching onProductEvent.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onProductEvent(_arg0);
                    reply.writeNoException();
                    return true;
                }

            }
            return super.onTransact(code, data, reply, flags);
        }


        private static class Proxy implements IPCProductEventListener {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public void onProductEvent(int productEvent) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(productEvent);
                    // Flags 0 makes this a blocking two-way call, and readException then rethrows
                    // any exception the remote side reported.
                    mRemote.transact(Stub.TRANSACTION_onProductEvent, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        public static final java.lang.String descriptor = "uk.co.solravan.android.mqbridgeservice.IPCProductEventListener";

        public static final int TRANSACTION_onProductEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);

    }

}
