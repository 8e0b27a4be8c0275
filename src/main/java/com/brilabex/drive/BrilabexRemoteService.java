package com.brilabex.drive;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

/**
 * The binder that BrilabexService hands to clients bound with
 * com.brilabex.intent.action.BIND_REMOTE: they register an IBrilabexRemoteCallback, and the
 * service's engine events are passed on to every registered callback. Callbacks of clients that
 * have died are dropped by the RemoteCallbackList.
 */
public class BrilabexRemoteService extends IBrilabexRemoteService.Stub {

    private final RemoteCallbackList<IBrilabexRemoteCallback> mCallbacks =
            new RemoteCallbackList<IBrilabexRemoteCallback>();

    /** Made by the service it belongs to, which calls broadcastEvent. */
    BrilabexRemoteService(BrilabexService service) {
    }

    @Override
    public void registerCallback(IBrilabexRemoteCallback cb) {
        if (cb != null) {
            mCallbacks.register(cb);
        }
    }

    @Override
    public void unregisterCallback(IBrilabexRemoteCallback cb) {
        if (cb != null) {
            mCallbacks.unregister(cb);
        }
    }

    /**
     * Passes an event to every registered client. Events come from the engine and SDK threads, and
     * a RemoteCallbackList allows one broadcast at a time, hence the lock.
     */
    void broadcastEvent(int type, String msg) {
        synchronized (mCallbacks) {
            int n = mCallbacks.beginBroadcast();
            try {
                for (int i = 0; i < n; i++) {
                    try {
                        mCallbacks.getBroadcastItem(i).onEvent(type, msg);
                    } catch (RemoteException e) {
                        // the client died; the list drops it
                    }
                }
            } finally {
                mCallbacks.finishBroadcast();
            }
        }
    }
}
