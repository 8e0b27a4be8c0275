/*
 * Defines the Binder contract between the tracking service and its clients, which has six calls.
 * Stub is the service-side end: onTransact decodes each incoming transaction by its code, checks
 * the interface token, reads the arguments and calls the matching abstract method. Proxy is the
 * client-side end: each method writes the token and arguments into a Parcel and blocks on
 * transact. It then rethrows any exception the service recorded in the reply. asInterface chooses
 * between the two, so a caller in the same process gets the stub object directly and any other
 * caller gets a Proxy.
 */
package uk.co.solravan.android.trackingservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the tracking service: start and stop tracking, force a report, re-read the
 * preferences and register the listener that receives the reports. The client may live in another
 * process.
 */
public interface IPCTrackingServer extends IInterface {
  /** Local-side IPC implementation stub class. */
  public static abstract class Stub extends Binder implements IPCTrackingServer {
    /**
     * The interface token: every Proxy call writes it first and every Stub case checks it with
     * enforceInterface, so both ends must hold the same string or the call is rejected.
     */
    private static final String DESCRIPTOR = "uk.co.solravan.android.trackingservice.IPCTrackingServer";
    /** Construct the stub and attach it to the interface. */
    public Stub() {
      // Registering the stub under its descriptor is what lets queryLocalInterface in asInterface
      // hand back this object to callers in the same process.
      this.attachInterface(this, DESCRIPTOR);
    }
    /**
     * Cast an IBinder object into an uk.co.solravan.android.trackingservice.IPCTrackingServer interface,
     * generating a proxy if needed.
     */
    public static IPCTrackingServer asInterface(IBinder obj) {
      // A null binder gives a null interface rather than a Proxy, so callers must check the result
      // before using it.
      if ((obj == null)) {
        return null;
      }
      // queryLocalInterface finds an object only when the binder lives in this process and was
      // attached under the same descriptor; calls then go straight to it with no parcelling.
      IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
      if (((iin != null) && (iin instanceof IPCTrackingServer))) {
        return ((IPCTrackingServer) iin);
      }
      // Any other binder is remote, so it is wrapped in a Proxy that turns each method call into a
      // transaction.
      return new IPCTrackingServer.Stub.Proxy(obj);
    }
    @Override public IBinder asBinder() {
      return this;
    }
    /**
     * Each case reads the arguments in the same order the Proxy wrote them after the token. It
     * ends with writeNoException, which is the marker the Proxy's readException consumes.
     */
    @Override public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
      switch (code) {
        // Descriptor queries are answered before any token check, because they carry no token.
        case INTERFACE_TRANSACTION: {
          reply.writeString(DESCRIPTOR);
          return true;
        }
        case TRANSACTION_triggerTrackingReport: {
          data.enforceInterface(DESCRIPTOR);
          this.triggerTrackingReport();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_addTrackingListener: {
          data.enforceInterface(DESCRIPTOR);
          // The listener arrives as a binder and becomes a listener interface through its own
          // asInterface; a null binder yields a null listener, which is passed on unchanged.
          IPCTrackingListener _arg0 = IPCTrackingListener.Stub.asInterface(data.readStrongBinder());
          this.addTrackingListener(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_removeTrackingListener: {
          data.enforceInterface(DESCRIPTOR);
          // No argument is carried, so this call cannot name which listener to drop.
          this.removeTrackingListener();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_abortTracking: {
          data.enforceInterface(DESCRIPTOR);
          this.abortTracking();
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_startTracking: {
          data.enforceInterface(DESCRIPTOR);
          // The vehicle ID is the only argument and is read as a long, matching the writeLong in
          // Proxy.startTracking.
          long _arg0 = data.readLong();
          this.startTracking(_arg0);
          reply.writeNoException();
          return true;
        }
        case TRANSACTION_refreshTrackingPreferences: {
          data.enforceInterface(DESCRIPTOR);
          this.refreshTrackingPreferences();
          reply.writeNoException();
          return true;
        }
      }
      // Codes not matched above go to Binder's own handling.
      return super.onTransact(code, data, reply, flags);
    }
    /**
     * Each method obtains two parcels, writes the token and any arguments, and calls transact with
     * flags 0, so it waits for the service's reply. The finally block recycles both parcels even
     * when transact or readException throws.
     */
    private static class Proxy implements IPCTrackingServer {
      private IBinder mRemote;
      Proxy(IBinder remote) {
        mRemote = remote;
      }
      @Override public IBinder asBinder() {
        return mRemote;
      }
      @Override public void triggerTrackingReport() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_triggerTrackingReport, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void addTrackingListener(IPCTrackingListener listener) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          // A null listener is sent as a null binder, which the Stub turns back into a null
          // listener.
          _data.writeStrongBinder(((listener != null) ? (listener.asBinder()) : (null)));
          mRemote.transact(Stub.TRANSACTION_addTrackingListener, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void removeTrackingListener() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_removeTrackingListener, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void abortTracking() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_abortTracking, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void startTracking(long vehicleID) throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          _data.writeLong(vehicleID);
          mRemote.transact(Stub.TRANSACTION_startTracking, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
      @Override public void refreshTrackingPreferences() throws RemoteException {
        Parcel _data = Parcel.obtain();
        Parcel _reply = Parcel.obtain();
        try {
          _data.writeInterfaceToken(DESCRIPTOR);
          mRemote.transact(Stub.TRANSACTION_refreshTrackingPreferences, _data, _reply, 0);
          _reply.readException();
        }
        finally {
          _reply.recycle();
          _data.recycle();
        }
      }
    }
    /**
     * Both ends use these offsets from FIRST_CALL_TRANSACTION, so a client and service holding
     * different numbers would run the wrong method for each other's calls.
     */
    static final int TRANSACTION_triggerTrackingReport = (IBinder.FIRST_CALL_TRANSACTION + 0);
    static final int TRANSACTION_addTrackingListener = (IBinder.FIRST_CALL_TRANSACTION + 1);
    static final int TRANSACTION_removeTrackingListener = (IBinder.FIRST_CALL_TRANSACTION + 2);
    static final int TRANSACTION_abortTracking = (IBinder.FIRST_CALL_TRANSACTION + 3);
    static final int TRANSACTION_startTracking = (IBinder.FIRST_CALL_TRANSACTION + 4);
    static final int TRANSACTION_refreshTrackingPreferences = (IBinder.FIRST_CALL_TRANSACTION + 5);
  }
  /**
   * Every method declares RemoteException because on a Proxy the call crosses a process boundary
   * and can fail there.
   */
  public void triggerTrackingReport() throws RemoteException;
  public void addTrackingListener(IPCTrackingListener listener) throws RemoteException;
  public void removeTrackingListener() throws RemoteException;
  public void abortTracking() throws RemoteException;
  public void startTracking(long vehicleID) throws RemoteException;
  public void refreshTrackingPreferences() throws RemoteException;
}
