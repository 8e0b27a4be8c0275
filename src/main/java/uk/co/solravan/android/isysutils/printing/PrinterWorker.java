/*
 * Base class for print jobs that must run one at a time. A single static lock is shared by every
 * worker: acquire takes it, and run calls doOnPrintThread if the context is still alive and then
 * releases the lock. acquire must succeed on the same thread that later calls run, because an
 * unlock from any other thread throws IllegalMonitorStateException.
 */
package uk.co.solravan.android.isysutils.printing;

import android.content.Context;
import android.util.Log;

import java.lang.ref.WeakReference;
import java.util.concurrent.locks.ReentrantLock;

public abstract class PrinterWorker implements Runnable {
    private final static ReentrantLock lock = new ReentrantLock();
    WeakReference<Context> contextWeakReference;

    boolean acquire(){
        // The isLocked check makes a second acquire fail even on the thread already holding the
        // lock, so the hold count stays at one and the single unlock in run frees it.
        return !lock.isLocked() && lock.tryLock();
    }

    void setContext(Context context){
        contextWeakReference = new WeakReference<>(context);
    }

    protected Context getContext(){
        return contextWeakReference==null?null:contextWeakReference.get();
    }

    @Override
    public final void run(){
        try {
            Context context = getContext();
            if(context != null){
                Log.i("printing", "running do on print thread");

                doOnPrintThread();
            }
        }finally {
            // The lock is released even when the context is gone or doOnPrintThread throws, so a
            // failed job does not leave later workers locked out.
            lock.unlock();
        }
    }

    protected abstract void doOnPrintThread();
}
