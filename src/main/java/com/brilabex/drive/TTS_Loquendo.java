/*
 * Speech listener whose mutex flag is set under a class-wide lock that wakes every waiting thread.
 */
package com.brilabex.drive;

import loquendo.tts.engine.TTSListener;

class TTS_Loquendo implements TTSListener 
{
	private volatile boolean mMutex;
	private static Object sLock = new Object();
	
	public void setMutex(boolean m)
	{
		synchronized(sLock)
		{
			mMutex = m;
			sLock.notifyAll();
	    }		
	}
}
