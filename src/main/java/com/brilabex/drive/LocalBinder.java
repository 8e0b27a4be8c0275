package com.brilabex.drive;

import android.os.Binder;

/**
 * Binder handed to clients in the service's own process: it gives them the service object itself.
 */
public class LocalBinder<T> extends Binder {

    private final T mService;

    public LocalBinder(T service) {
        mService = service;
    }

    public T getService() {
        return mService;
    }
}
