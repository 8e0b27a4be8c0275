/*
 * Sets a flag under a shared lock and wakes any waiting threads.
 */
package com.brilabex.drive;

class Sound {
	private static Object sLock = new Object();
	private volatile boolean mMutex;
	
	public void setMutex(boolean b) {
		synchronized (sLock) {
			mMutex = b;
			sLock.notifyAll();
		}
	}
}
