/*
 * Bridges the native brilabex library to Android. The static block loads the library, and the
 * native methods are the calls into the engine. The constructor gathers the telephony,
 * connectivity, contacts, audio and location helpers and builds a Handler that runs requests on
 * the constructing thread. setSurface must be called before finishActivity, which dereferences the
 * surface.
 */
package com.brilabex.drive;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.telephony.TelephonyManager;

import com.brilabex.drive.hud.Hud;

import java.io.File;
import java.util.GregorianCalendar;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * This class provides communication between  Drive and  Api.
 *<p>Uses {@link Hud}
 *<p>Instance of this class is realized in {@link BrilabexService}.
 * 
 *
 */
public class BrilabexMain 
{
	static
	{
		// Loaded in the static initializer so every native method is bound before any instance
		// exists, including the InitJavaObjects call made by the constructor.
		System.loadLibrary("brilabex");
	}
	

	private Sound mSound;
	private TTS_Loquendo mTtsSound;

	// 1 January 2001 in milliseconds
	long ms_2001 = new GregorianCalendar(2001, 0, 1).getTimeInMillis();

	private SoundManager mSoundManager;
	
	private BrilabexSurface mSurface;
	private final TelephonyManager mTelephonyManager;
	private final ConnectivityManager mConnManager;
	private final ContactsReader mContacts;
	private final Context mCtx;
	private final GregorianCalendar mCal;
	
	private final LocationServices mLocServices;
		
	private Hud mHud;
		
	private String mPckgName;
	
	public native void DestroyJavaObjects();
	public native void InitJavaObjects();
	public native void SysSetRunningBackground(boolean bRun);
	
	public native void HelperWinMain(String szCmdLine);
	
	public native void MouseMessage(float x, float y, float  nFlags);
	public native void MultipleTouchMessage(int nFlags, int nPointerIndex);
	public native void KeyMessage(int nKeyChar, int nKeyAction, boolean bIsChar);
	
	public native void SurfaceRotate(int cx, int cy);
		
	public native void SetGpsStatus(int nStat);
	public native void GpsOn();
	public native void SetGpsData(String strNMEA, long nTime);
	
	public native void SetGpsSatellites(String SatellitesInfo);
	
	// Sets value of DPI for correct graphical interface on specified device
	public native void SetDPI(float DPI);
	
	public native void Quit(boolean bSilentExit);
	
		
	// The Handler that gets information back from engine
    private final Handler mHandler;
	
	/**
	 * Must run on a thread with a Looper, because the no-argument Handler built at the end takes
	 * the looper of the constructing thread; the service builds this object in onCreate.
	 */
	BrilabexMain(Context ctx)
	{
		mCtx = ctx;
            	
		mPckgName = mCtx.getPackageName();
		
		InitJavaObjects();
    	
		mTelephonyManager = (TelephonyManager)mCtx.getSystemService(Context.TELEPHONY_SERVICE);
		mConnManager = (ConnectivityManager)mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);
		mContacts = new ContactsReader(mCtx);
		
		mCal = new GregorianCalendar();
    	// SoundManager is only built on API level 8 or newer; on older systems mSoundManager stays
    	// null.
    	if(Build.VERSION.SDK_INT >= 8)
    	{
    		AudioManager sman = (AudioManager)mCtx.getSystemService(Context.AUDIO_SERVICE);
    		mSoundManager = new SoundManager(sman);
    	}
    	
    	// Set up GPS
        mLocServices = new LocationServices(mCtx,this);
        
        // Assisted GPS data is refreshed only if a network is connected at construction time; this
        // class does not retry it later.
        if(NetIsConnected())
        {
        	mLocServices.updateAPGSData((LocationManager)mCtx.getSystemService(Context.LOCATION_SERVICE));
        }
                               
        mHud=new Hud(ctx);
		//set the handler
        mHandler = new Handler()
        {
            @Override
            public void handleMessage(Message msg)
            {       
            	if (msg != null) 
            	{
            		// Message 310 switches location updates by arg1: 1 starts them, 0 stops them,
            		// and other values are ignored. Every other message is treated as a posted
            		// task whose obj must be a Runnable, or the cast throws.
            		switch(msg.what)
            		{
            			// start (arg1 == 1) or stop (arg1 == 0) the location manager
            			case 310:
            				if (msg.arg1 == 1)
            				{       
            					if (mLocServices != null)
            					{
            						mLocServices.startLocationManager((LocationManager)mCtx.getSystemService(Context.LOCATION_SERVICE));
            					}	
            				}
            				else if (msg.arg1 == 0)
            				{
            					if (mLocServices != null)
        						{
        							mLocServices.stopLocationManager((LocationManager)mCtx.getSystemService(Context.LOCATION_SERVICE));
        						}	
            				}
            			break;
            		 
            		 default: 
            			 if (msg.obj != null)
            			 {
            				 ((Runnable)msg.obj).run();
            			 }
            		}
                    
            	}
            }
	    };
	}
	
	void setSoundMutex(boolean m)
	{
		if(mSound != null) mSound.setMutex(m);
		if(mTtsSound != null) mTtsSound.setMutex(m);
	}
	
	/**
	 * True when libApplicationAPI.so exists at /data/data/<package>/lib/libApplicationAPI.so; the
	 * service uses this to decide whether to initialise the SDK API.
	 */
	boolean isSdk()
	{
		File fl = new File("/data/data/"+mPckgName+"/lib/libApplicationAPI.so");
		return fl.exists();
	}
	
	/**
	 * Detaches the view, stops location updates, then broadcasts the finish action.
	 */
	void finishActivity()
	{
		mSurface.setSurface(null);
		mLocServices.stopLocationManager((LocationManager)mCtx.getSystemService(Context.LOCATION_SERVICE));
		Intent msg = new Intent("com.brilabex.intent.action.finish");
		mCtx.sendBroadcast(msg);
	}
	
	
	void setSurface(BrilabexSurface surf)
	{
		mSurface = surf;
	}
	
	boolean isGpsOpen()
	{
		return (mLocServices != null) ? mLocServices.isGpsEnabled((LocationManager)mCtx.getSystemService(Context.LOCATION_SERVICE)) : false;
	}
	
	/**
	 * Builds a major.minor number from the first run of digits in each of the first two
	 * dot-separated parts of Build.VERSION.RELEASE, falling back to 1.5. Example: "4.0.3" gives 4,
	 * 0, 3 and returns 4.0; "2.3.7-beta" returns 2.3; "9" has no dot and returns 1.5.
	 */
	static double GetAndroidVersion()
	{
		double nVersion = 1.5;
		String[] release = Build.VERSION.RELEASE.split("\\.");
		if(release.length >= 2) {
			List<String> releases = new LinkedList<String>();
			for(int i = 0; i < release.length; i++) {
				Pattern r = Pattern.compile("(\\d+).*");
				Matcher m = r.matcher(release[i]);
				// Parts without any digit are dropped, so fewer than two digit-bearing parts also
				// leave the 1.5 default.
				if(m.find()) {
					releases.add(m.group(1));
				}
			}		
			if(releases.size() >= 2) {
				try {
					nVersion = Double.parseDouble(releases.get(0) + "." + releases.get(1));
				}
				catch(NumberFormatException nfe) {
				}
			}
		}
		return nVersion;
	}
	
	/**
	 * False when there is no ConnectivityManager or no active network; otherwise the active
	 * network's connected state.
	 */
	protected boolean NetIsConnected() 
	{
		if(mConnManager != null)
		{
			NetworkInfo ni=mConnManager.getActiveNetworkInfo();
			if(ni!=null)
				return ni.isConnected();
		}
		return false;
	}
}
