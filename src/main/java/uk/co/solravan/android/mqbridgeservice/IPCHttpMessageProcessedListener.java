package uk.co.solravan.android.mqbridgeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCHttpMessageProcessedListener extends IInterface {

    void onMessageProcessed(String messageName) throws RemoteException;

    /**
     * Local-side stub.
     *
     * Implementations of this class receive message-processed notifications
     * sent from another process
     */
    abstract class Stub extends Binder implements IPCHttpMessageProcessedListener {
        private static final String DESCRIPTOR = "uk.co.solravan.android.mqbridgeservice.IPCHttpMessageProcessedListener";
        static final int TRANSACTION_onMessageProcessed = (IBinder.FIRST_CALL_TRANSACTION + 0);

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an IPCHttpMessageProcessedListener interface,
         * generating a proxy if needed.
         */
        public static IPCHttpMessageProcessedListener asInterface(android.os.IBinder obj) {
            if ((obj == null)) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof IPCHttpMessageProcessedListener))) {
                //local implementation available, use it directly
                return ((IPCHttpMessageProcessedListener) iin);
            }
            //no local implementation, wrap the remote binder in a proxy
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        // Runs on a binder thread when a remote caller transacts with this stub.
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onMessageProcessed: {
                    data.enforceInterface(DESCRIPTOR);
                    String messageName = data.readString();

                    this.onMessageProcessed(messageName);

                    reply.writeNoException();

                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IPCHttpMessageProcessedListener {

            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onMessageProcessed(String messageName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(messageName);

                    mRemote.transact(Stub.TRANSACTION_onMessageProcessed, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

        }
    }
}
