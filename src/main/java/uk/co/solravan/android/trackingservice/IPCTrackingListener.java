/*
 * Defines a Binder interface that carries tracking errors and reports to a listener, which may
 * live in another process. The caller side, Proxy, writes the interface token and then the
 * arguments into a Parcel, sends it with one of three transaction codes, and rethrows any
 * exception that comes back in the reply. The receiving side, Stub, decodes the same fields in
 * onTransact and dispatches them to the abstract methods. asInterface chooses between the local
 * object and a Proxy.
 */
package uk.co.solravan.android.trackingservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface IPCTrackingListener extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IPCTrackingListener {
    /**
     * Proxy writes this token at the start of every request, and enforceInterface checks it on
     * receipt. Both sides must use the same string.
     */
    private static final String DESCRIPTOR = "uk.co.solravan.android.trackingservice.IPCTrackingListener";
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an uk.co.solravan.android.trackingservice.IPCTrackingListener interface,
     * generating a proxy if needed.
     */
    public static IPCTrackingListener asInterface(IBinder obj) {
      if ((obj == null)) {
        return null;
      }
      // When the binder belongs to this process, queryLocalInterface returns the stub itself.
      // Calls then go straight to the object with no parcelling.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IPCTrackingListener))) {
        return ((IPCTrackingListener) iin);
      }
      return new IPCTrackingListener.Stub.Proxy(obj);
    }
    @Override public IBinder asBinder() {
      return this;
    }
    /**
     * Runs on the receiving side. It decodes each request in the same order that Proxy wrote it
     * and acknowledges success with writeNoException.
     */
    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        // Answers the framework's descriptor query.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_onTrackingError: {
          // A parcel that carries a different interface token is rejected here, before any
          // argument is read.
          data.enforceInterface(DESCRIPTOR);
          int _arg0;
          _arg0 = data.readInt();
          this.onTrackingError(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onTrackingReport: {
          data.enforceInterface(DESCRIPTOR);
          java.lang.String _arg0;
          // Reads must mirror the writes in Proxy exactly: first the string, then latitude, then
          // longitude.
          _arg0 = data.readString();
          double _arg1;
          _arg1 = data.readDouble();
          double _arg2;
          _arg2 = data.readDouble();
          this.onTrackingReport(_arg0, _arg1, _arg2);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_onTrackingReportNoLatLng: {
          data.enforceInterface(DESCRIPTOR);
          java.lang.String _arg0;
          _arg0 = data.readString();
          this.onTrackingReportNoLatLng(_arg0);
          reply.writeNoException();
          return true;
        }
      }
      // Any code not handled above falls through to Binder's default handling.
      return super.onTransact(code, data, reply, flags);
    }
    /**
     * Holds the remote binder and turns each interface call into a synchronous transact call on
     * it, passing flags of 0.
     */
    private static class Proxy implements IPCTrackingListener {
      private IBinder mRemote;
      Proxy(IBinder remote) {
        mRemote = remote;
      }
      @Override public IBinder asBinder() {
        return mRemote;
      }
      @Override public void onTrackingError(int error) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeInt(error);
          mRemote.transact(Stub.TRANSACTION_onTrackingError, _data, _reply, 0);
          // If the receiver recorded an exception in the reply, readException rethrows it here in
          // the caller.
          _reply.readException();
        }
        finally {
          // Recycling happens in finally, so both parcels go back to the pool even when transact
          // or readException throws.
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onTrackingReport(java.lang.String detail, double lat, double lon) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(detail);
          _data.writeDouble(lat);
          _data.writeDouble(lon);
          mRemote.transact(Stub.TRANSACTION_onTrackingReport, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void onTrackingReportNoLatLng(String detail) throws RemoteException{
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeString(detail);
          mRemote.transact(Stub.TRANSACTION_onTrackingReportNoLatLng, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Stub and Proxy share these codes, so the values form the wire protocol. Renumbering them
     * breaks callers that use the old numbering.
     */
    static final int TRANSACTION_onTrackingError = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_onTrackingReport = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_onTrackingReportNoLatLng = (IBinder.FIRST_CALL_TRANSACTION + 2);
  }
  /**
   * Tracker sends code 0 when location services are not connected and code 1 when no position fix
   * is available yet.
   */
  public void onTrackingError(int error) throws RemoteException;
  public void onTrackingReport(java.lang.String detail, double lat, double lon) throws RemoteException;
  public void onTrackingReportNoLatLng(String s) throws RemoteException;
}
