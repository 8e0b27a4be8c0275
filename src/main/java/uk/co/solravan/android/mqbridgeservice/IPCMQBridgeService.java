/*
 * Binder interface through which the app's front end drives the bridge service in another process.
 * Through it the front end nudges polling, asks for an update check, registers and unregisters
 * three kinds of callback listener, asks for upload progress, reads the service's clock and
 * refreshes the logout time. A client wraps the service's binder with Stub.asInterface and calls
 * the returned Proxy. Each Proxy method writes the interface token and its arguments into a Parcel
 * and transacts with its method's code. In the service's process Stub.onTransact reads them back
 * in the same order, calls the implementation on a binder thread, and writes the reply header and
 * any result.
 */
package uk.co.solravan.android.mqbridgeservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder contract of MQBridgeService: what a client (the app's front end) asks of the bridge
 * service. The service implements Stub and returns it from onBind; a client wraps the binder it
 * gets with Stub.asInterface. Listener arguments cross as binders (writeStrongBinder /
 * asInterface), so the service calls them back through their own Proxy.
 */
public interface IPCMQBridgeService extends IInterface {

    /** Brings the next poll of the server forward. */
    public abstract void triggerTransaction() throws RemoteException;

    /** Polls more often for a while, then triggers a transaction. */
    public abstract void stimulate() throws RemoteException;

    /** Asks the update server whether a newer version of the flavour exists and downloads it, reporting to the listener. */
    public abstract void checkForUpdate(IPCUpdateProgressListener listener, String flavour, String version) throws RemoteException;

    /**
     * The listener crosses as its binder, so the service holds a Proxy to the client's Stub and
     * its callbacks run in the client's process.
     */
    public abstract void addHttpTransactionListener(IPCHttpTransactionListener listener) throws RemoteException;

    /**
     * asInterface wraps a remote binder in a new Proxy on every call, so the object received here
     * is not the one that add received. Matching a listener must compare asBinder() values, not
     * the wrapper objects.
     */
    public abstract void removeHttpTransactionListener(IPCHttpTransactionListener listener) throws RemoteException;

    /**
     * These listeners are registered through their binders in the same way as the transaction
     * listeners.
     */
    public abstract void addIPCHttpMessageProcessedListener(IPCHttpMessageProcessedListener listener) throws RemoteException;

    public abstract void removeIPCHttpMessageProcessedListener(IPCHttpMessageProcessedListener listener) throws RemoteException;

    /**
     * Product event listeners follow the same binder rule: removal has to be matched by
     * asBinder().
     */
    public abstract void addIPCProductEventListener(IPCProductEventListener listener) throws RemoteException;

    public abstract void removeIPCProductEventListener(IPCProductEventListener listener) throws RemoteException;

    /** Asks for upload progress reports of the outbound message with this id. */
    public abstract void listenForUploadProgress(long id) throws RemoteException;

    /** The service's clock, in milliseconds since the epoch. */
    public abstract long getNTPMillis() throws RemoteException;

    /** Works out the next automatic logout from the settings in the named preferences file. */
    public abstract void refreshAutoLogoutTime(String sharedPreferencesFileName) throws RemoteException;

    /**
     * The service subclasses Stub and implements the twelve methods. As a Binder, Stub turns each
     * incoming transaction into a call to one of them.
     */
    public static abstract class Stub extends Binder implements IPCMQBridgeService {

        public Stub() {
            // This registration makes queryLocalInterface return this object, so a client in the
            // service's own process gets the Stub back from asInterface and calls it directly.
            this.attachInterface(this, descriptor);
        }

        /**
         * Returns null for a null binder. A binder from the same process yields the local object
         * itself, so calls skip parceling. Any other binder is wrapped in a Proxy.
         */
        public static IPCMQBridgeService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // queryLocalInterface returns a registered object only when the binder lives in this
            // process. For a remote binder it returns null and the code falls through to a Proxy.
            IInterface iin = obj.queryLocalInterface(descriptor);
            if (iin != null && iin instanceof IPCMQBridgeService) {
                return (IPCMQBridgeService) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // As the Binder itself, the Stub returns itself. onBind hands this object out to
            // clients.
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Each case reads exactly what the matching Proxy method wrote, in the same order,
            // after the interface token.
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(descriptor);
                    return true;
                }
                case TRANSACTION_triggerTransaction: {
                    // The token check comes first in every case because writeInterfaceToken is the
                    // first thing each Proxy method writes.
                    data.enforceInterface(descriptor);
                    this.triggerTransaction();
                    // The no-exception header is what the Proxy's readException consumes before it
                    // returns.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stimulate: {
                    data.enforceInterface(descriptor);
                    this.stimulate();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_checkForUpdate: {
                    data.enforceInterface(descriptor);
                    IPCUpdateProgressListener _arg0;
                    // readStrongBinder gives null when the Proxy wrote a null listener.
                    // asInterface turns that into a null listener, so checkForUpdate can receive
                    // null.
                    _arg0 = IPCUpdateProgressListener.Stub.asInterface(data.readStrongBinder());
                    String _arg1;
                    // flavour is read before version, the order the Proxy writes them. writeString
                    // allows null, so either one can arrive as null.
                    _arg1 = data.readString();
                    String _arg2;
                    _arg2 = data.readString();
                    this.checkForUpdate(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addHttpTransactionListener: {
                    data.enforceInterface(descriptor);
                    IPCHttpTransactionListener _arg0;
                    // The client's Stub arrives here wrapped in a fresh Proxy whenever the client
                    // is in another process.
                    _arg0 = IPCHttpTransactionListener.Stub.asInterface(data.readStrongBinder());
                    this.addHttpTransactionListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeHttpTransactionListener: {
                    data.enforceInterface(descriptor);
                    IPCHttpTransactionListener _arg0;
                    _arg0 = IPCHttpTransactionListener.Stub.asInterface(data.readStrongBinder());
                    this.removeHttpTransactionListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addIPCHttpMessageProcessedListener: {
                    data.enforceInterface(descriptor);
                    IPCHttpMessageProcessedListener _arg0;
                    // The same listener pattern applies: the binder is read and wrapped, then
                    // handed to the implementation.
                    _arg0 = IPCHttpMessageProcessedListener.Stub.asInterface(data.readStrongBinder());
                    this.addIPCHttpMessageProcessedListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeIPCHttpMessageProcessedListener: {
                    data.enforceInterface(descriptor);
                    IPCHttpMessageProcessedListener _arg0;
                    _arg0 = IPCHttpMessageProcessedListener.Stub.asInterface(data.readStrongBinder());
                    this.removeIPCHttpMessageProcessedListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addIPCProductEventListener: {
                    data.enforceInterface(descriptor);
                    IPCProductEventListener _arg0;
                    // The same binder unwrapping is used for product event listeners.
                    _arg0 = IPCProductEventListener.Stub.asInterface(data.readStrongBinder());
                    this.addIPCProductEventListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeIPCProductEventListener: {
                    data.enforceInterface(descriptor);
                    IPCProductEventListener _arg0;
                    _arg0 = IPCProductEventListener.Stub.asInterface(data.readStrongBinder());
                    this.removeIPCProductEventListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_listenForUploadProgress: {
                    data.enforceInterface(descriptor);
                    long _arg0;
                    // The id is a long, matching Proxy's writeLong. Reading it as an int would
                    // shift every later value.
                    _arg0 = data.readLong();
                    this.listenForUploadProgress(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_getNTPMillis: {
                    data.enforceInterface(descriptor);
                    // The implementation runs before anything is written to the reply.
                    long _result = this.getNTPMillis();
                    reply.writeNoException();
                    // The result follows the no-exception header, which is the order in which the
                    // Proxy reads it back.
                    reply.writeLong(_result);
                    return true;
                }
                case TRANSACTION_refreshAutoLogoutTime: {
                    data.enforceInterface(descriptor);
                    String _arg0;
                    // The file name is carried as a string and may arrive as null.
                    _arg0 = data.readString();
                    this.refreshAutoLogoutTime(_arg0);
                    reply.writeNoException();
                    return true;
                }

            }
            // Unknown codes go to Binder, which handles the system codes and returns false for
            // anything else.
            return super.onTransact(code, data, reply, flags);
        }


        private static class Proxy implements IPCMQBridgeService {

            /**
             * mRemote is the service's binder, obtained by the client when it binds.
             */
            private IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            public void triggerTransaction() throws RemoteException {
                // Both parcels come from a pool and are recycled in finally, even when the call
                // throws.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    // Flags 0 make the call synchronous, so a client calling from its main thread
                    // waits until the service's method has finished.
                    mRemote.transact(Stub.TRANSACTION_triggerTransaction, _data, _reply, 0);
                    // readException rethrows an exception written by the service side. A dead
                    // service process makes transact throw a RemoteException instead.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void stimulate() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    mRemote.transact(Stub.TRANSACTION_stimulate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void checkForUpdate(IPCUpdateProgressListener listener, String flavour, String version) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    // A null listener is written as a null binder. Otherwise its binder is
                    // written, which is the Stub itself for a local Stub, so that the service can
                    // call back into the client.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    _data.writeString(flavour);
                    _data.writeString(version);
                    // The listener, flavour and version are written in the order that onTransact
                    // reads them.
                    mRemote.transact(Stub.TRANSACTION_checkForUpdate, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addHttpTransactionListener(IPCHttpTransactionListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    // The binder is written rather than the object, so the service process
                    // receives a reference it can call, not a copy.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addHttpTransactionListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeHttpTransactionListener(IPCHttpTransactionListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeHttpTransactionListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addIPCHttpMessageProcessedListener(IPCHttpMessageProcessedListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addIPCHttpMessageProcessedListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeIPCHttpMessageProcessedListener(IPCHttpMessageProcessedListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeIPCHttpMessageProcessedListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void addIPCProductEventListener(IPCProductEventListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_addIPCProductEventListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void removeIPCProductEventListener(IPCProductEventListener listener) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    // A removal sends the same binder as the addition, so the service side can
                    // find it by binder.
                    _data.writeStrongBinder(listener != null ? listener.asBinder() : null);
                    mRemote.transact(Stub.TRANSACTION_removeIPCProductEventListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public void listenForUploadProgress(long id) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    // The id goes as a long, the same width that onTransact reads.
                    _data.writeLong(id);
                    mRemote.transact(Stub.TRANSACTION_listenForUploadProgress, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public long getNTPMillis() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                // _result is assigned inside try, so the parcels are recycled before the value is
                // returned.
                long _result;
                try {
                    _data.writeInterfaceToken(descriptor);
                    mRemote.transact(Stub.TRANSACTION_getNTPMillis, _data, _reply, 0);
                    _reply.readException();
                    // The result is read only after readException, because the service writes it
                    // after the no-exception header.
                    _result = _reply.readLong();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            public void refreshAutoLogoutTime(String sharedPreferencesFileName) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(descriptor);
                    // A null file name is passed through as null.
                    _data.writeString(sharedPreferencesFileName);
                    mRemote.transact(Stub.TRANSACTION_refreshAutoLogoutTime, _data, _reply, 0);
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
        public static final java.lang.String descriptor = "uk.co.solravan.android.mqbridgeservice.IPCMQBridgeService";

        /**
         * Codes are numbered from FIRST_CALL_TRANSACTION in method order, and client and service
         * must agree on them. Renumbering would route a call to another method, while a new method
         * can take the next free number.
         */
        public static final int TRANSACTION_triggerTransaction = (IBinder.FIRST_CALL_TRANSACTION + 0);
        public static final int TRANSACTION_stimulate = (IBinder.FIRST_CALL_TRANSACTION + 1);
        public static final int TRANSACTION_checkForUpdate = (IBinder.FIRST_CALL_TRANSACTION + 2);
        public static final int TRANSACTION_addHttpTransactionListener = (IBinder.FIRST_CALL_TRANSACTION + 3);
        public static final int TRANSACTION_removeHttpTransactionListener = (IBinder.FIRST_CALL_TRANSACTION + 4);
        public static final int TRANSACTION_addIPCHttpMessageProcessedListener = (IBinder.FIRST_CALL_TRANSACTION + 5);
        public static final int TRANSACTION_removeIPCHttpMessageProcessedListener = (IBinder.FIRST_CALL_TRANSACTION + 6);
        public static final int TRANSACTION_addIPCProductEventListener = (IBinder.FIRST_CALL_TRANSACTION + 7);
        public static final int TRANSACTION_removeIPCProductEventListener = (IBinder.FIRST_CALL_TRANSACTION + 8);
        public static final int TRANSACTION_listenForUploadProgress = (IBinder.FIRST_CALL_TRANSACTION + 9);
        public static final int TRANSACTION_getNTPMillis = (IBinder.FIRST_CALL_TRANSACTION + 10);
        public static final int TRANSACTION_refreshAutoLogoutTime = (IBinder.FIRST_CALL_TRANSACTION + 11);

    }

}
