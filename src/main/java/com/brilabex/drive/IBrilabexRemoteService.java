/*
 * Binder plumbing for the service's remote interface. A client calls registerCallback or
 * unregisterCallback on a Proxy, which writes the interface token and the callback's binder into a
 * parcel and makes a two-way transaction. On the service side, Stub.onTransact checks the token,
 * turns the binder back into a callback, calls the implementation and writes an empty reply.
 * Within one process, asInterface returns the object itself, so no parcel is made.
 */
package com.brilabex.drive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the navigation service for clients bound with
 * com.brilabex.intent.action.BIND_REMOTE: they register the callback that receives the engine's
 * events. The client may live in another process.
 */
public interface IBrilabexRemoteService extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IBrilabexRemoteService {
    /**
     * Proxy writes this string as the interface token and enforceInterface checks it, so both ends
     * must use the same value or the call is refused.
     */
    private static final String DESCRIPTOR = "com.brilabex.drive.IBrilabexRemoteService";
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into a com.brilabex.drive.IBrilabexRemoteService interface,
     * generating a proxy if needed.
     */
    public static IBrilabexRemoteService asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      // queryLocalInterface yields an object only when the binder was created in this process;
      // otherwise calls go through a Proxy.
      if (((iin != null) && (iin instanceof IBrilabexRemoteService))) {
        return ((IBrilabexRemoteService) iin);
      }
      return new IBrilabexRemoteService.Stub.Proxy(obj);
    }
    @Override public IBinder asBinder() {
      return this;
    }
    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_registerCallback: {
          data.enforceInterface(DESCRIPTOR);
          // A null binder gives a null callback, which BrilabexRemoteService ignores; a client in
          // another process gets a callback Proxy here.
          IBrilabexRemoteCallback _arg0 = IBrilabexRemoteCallback.Stub.asInterface(data.readStrongBinder());
          this.registerCallback(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_unregisterCallback: {
          data.enforceInterface(DESCRIPTOR);
          IBrilabexRemoteCallback _arg0 = IBrilabexRemoteCallback.Stub.asInterface(data.readStrongBinder());
          this.unregisterCallback(_arg0);
          reply.writeNoException();
          return true;
        }
      }
      // Codes not handled above go to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements IBrilabexRemoteService {
      private IBinder mRemote;
      Proxy(IBinder remote) {
        mRemote = remote;
      }
      @Override public IBinder asBinder() {
        return mRemote;
      }
      @Override public void registerCallback(IBrilabexRemoteCallback cb) throws RemoteException {
        call(Stub.TRANSACTION_registerCallback, cb);
      }
      @Override public void unregisterCallback(IBrilabexRemoteCallback cb) throws RemoteException {
        call(Stub.TRANSACTION_unregisterCallback, cb);
      }
      /**
       * Both calls share this path and differ only in their code; flag 0 makes the caller wait for
       * the reply, unlike the one-way event callback.
       */
      private void call(int code, IBrilabexRemoteCallback cb) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeStrongBinder((((cb != null)) ? (cb.asBinder()) : (null)));
          mRemote.transact(code, _data, _reply, 0);
          // Rethrows here an exception that the service side wrote into the reply.
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Proxy and Stub must agree on these codes; an unknown code falls through to
     * Binder.onTransact.
     */
    static final int TRANSACTION_registerCallback = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_unregisterCallback = (IBinder.FIRST_CALL_TRANSACTION + 1);
  }
  public void registerCallback(IBrilabexRemoteCallback cb) throws RemoteException;
  public void unregisterCallback(IBrilabexRemoteCallback cb) throws RemoteException;
}
