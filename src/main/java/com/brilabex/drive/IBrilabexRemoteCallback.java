package com.brilabex.drive;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface through which the navigation service hands engine events to a client bound
 * with com.brilabex.intent.action.BIND_REMOTE, which may live in another process. Calls are one-way,
 * so a slow client does not hold up the engine.
 */
public interface IBrilabexRemoteCallback extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IBrilabexRemoteCallback {
    private static final String DESCRIPTOR = "com.brilabex.drive.IBrilabexRemoteCallback";
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into a com.brilabex.drive.IBrilabexRemoteCallback interface,
     * generating a proxy if needed.
     */
    public static IBrilabexRemoteCallback asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IBrilabexRemoteCallback))) {
        return ((IBrilabexRemoteCallback) iin);
      }
      return new IBrilabexRemoteCallback.Stub.Proxy(obj);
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
        case TRANSACTION_onEvent: {
          data.enforceInterface(DESCRIPTOR);
          int _arg0 = data.readInt();
          String _arg1 = data.readString();
          this.onEvent(_arg0, _arg1);
          return true;
        }
      }
      return super.onTransact(code, data, reply, flags);
    }
    private static class Proxy implements IBrilabexRemoteCallback {
      private IBinder mRemote;
      Proxy(IBinder remote) {
        mRemote = remote;
      }
      @Override public IBinder asBinder() {
        return mRemote;
      }
      @Override public void onEvent(int type, String msg) throws RemoteException {
        Parcel _data = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(type);
          _data.writeString(msg);
          mRemote.transact(Stub.TRANSACTION_onEvent, _data, null, IBinder.FLAG_ONEWAY);
        }
        finally {
          _data.recycle();
        }
      }
    }
    static final int TRANSACTION_onEvent = (IBinder.FIRST_CALL_TRANSACTION + 0);
  }
  /** An engine event: its code (1010 started, 1100 finished, 1105 route info) and its text, or null. */
  public void onEvent(int type, String msg) throws RemoteException;
}
