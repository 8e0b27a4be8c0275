/*
 * Callback interface that a client hands to the bridge service so the service can call it from
 * another process. The client subclasses Stub and implements the three methods, and passes the
 * object as a binder. The service wraps the binder with asInterface, so each of its calls goes
 * through Proxy. Proxy writes the interface token and the arguments into a Parcel and transacts
 * with that method's code. In the client's process Stub.onTransact reads the same code, checks the
 * token, reads the arguments in the same order and calls the client's method on a binder thread.
 * An implementation that touches views must therefore pass the work to the main thread.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract through which the service tells a client how each HTTP transaction with the
 * server ended (a TransactionError ordinal, or complete) and how far an upload has come. The
 * client implements Stub, and the service calls it through Proxy.
 */
public interface IPCHttpTransactionListener extends IInterface {

    /**
     * Only the int crosses the process boundary, so both processes must keep the same order of
     * TransactionError constants for an ordinal to mean the same error.
     */
    public abstract void onHttpTransactionError(int errorCode) throws RemoteException;

    public abstract void onHttpTransactionComplete() throws RemoteException;

    /**
     * id names the upload that the report is about. IPCMQBridgeService.listenForUploadProgress
     * takes the same kind of long id to ask for these reports.
     */
    public abstract void onProgressUpdate(long id, int progress) throws RemoteException;

    public static abstract class Stub extends Binder implements IPCHttpTransactionListener {

        public Stub() {
            // attachInterface registers this object under the descriptor. queryLocalInterface then
            // returns it, which is what lets asInterface skip the Proxy within one process.
            this.attachInterface(this, descriptor);
        }

        /**
         * Returns null for a null binder. A binder from the same process yields the local object
         * itself, so calls skip parceling. Any other binder is wrapped in a Proxy.
         */
        public static IPCHttpTransactionListener asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            IInterface iin = obj.queryLocalInterface(descriptor);
            if (iin != null && iin instanceof IPCHttpTransactionListener) {
                return (IPCHttpTransactionListener) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // Stub is itself the Binder, so it returns itself. When it is written with
            // writeStrongBinder, the other process receives a reference to this object.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            switch (code) {
                // The system sends INTERFACE_TRANSACTION to ask which interface a binder
                // implements, and it is answered without a token check.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_onHttpTransactionError: {
                    // enforceInterface reads the token that writeInterfaceToken wrote and throws
                    // SecurityException when the token names another interface. It must come first
                    // because the token precedes the arguments in the parcel.
                    data.enforceInterface(descriptor);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onHttpTransactionError(_arg0);
                    // This writes the reply header that readException on the calling side
                    // consumes.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onHttpTransactionComplete: {
                    data.enforceInterface(descriptor);
                    this.onHttpTransactionComplete();
                    reply.writeNoException();
                    return true;
                }
                // Arguments are read in the order the Proxy writes them: long, then int.
                case TRANSACTION_onProgressUpdate: {
                    data.enforceInterface(descriptor);
                    long _arg0;
                    _arg0 = data.readLong();
                    int _arg1;
                    _arg1 = data.readInt();
                    this.onProgressUpdate(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }

            }
            // Codes not handled here go to Binder, which deals with the system's own codes and
            // returns false for unknown ones.
            return super.onTransact(code, data, reply, flags);
        }


        private static class Proxy implements IPCHttpTransactionListener {

            /**
             * mRemote is the binder of the client's Stub in the other process, and every call is
             * sent through it.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public void onHttpTransactionError(int errorCode) throws RemoteException {
                // Parcels come from a shared pool, and recycling them in finally returns them even
                // when transact throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeInt(errorCode);
                    // Flags 0 make a two-way call, so the service's thread blocks until the
                    // client's method has returned. If the client process has died, transact
                    // throws a RemoteException.
                    mRemote.transact(Stub.TRANSACTION_onHttpTransactionError, _data, _reply, 0);
                    // readException rethrows an exception that the client side wrote into the
                    // reply, such as the SecurityException from enforceInterface.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onHttpTransactionComplete() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    mRemote.transact(Stub.TRANSACTION_onHttpTransactionComplete, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void onProgressUpdate(long id, int progress) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeLong(id);
                    _data.writeInt(progress);
                    mRemote.transact(Stub.TRANSACTION_onProgressUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        /**
         * Must be identical in client and service processes, or enforceInterface fails every call.
         */
        public static final java.lang.String descriptor = "uk.co.solravan.android.mqbridgeservice.IPCHttpTransactionListener";

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in method order. Both processes must use
         * the same numbers, because renumbering would send a call to a different method.
         */
        public static final int TRANSACTION_onHttpTransactionError = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_onHttpTransactionComplete = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_onProgressUpdate = (IBinder.FIRST_CALL_TRANSACTION + 2);

    }

}
