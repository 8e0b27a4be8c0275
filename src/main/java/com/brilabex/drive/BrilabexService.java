/*
 * Android Service that owns the engine bridge, its surface wrapper and the worker thread. Clients
 * bind either locally or, with the BIND_REMOTE action, through one shared remote binder. runNavi
 * resolves and stores the data path and starts the thread; run then sets the DPI, reads
 * settings.ini and initialises the SDK API on background threads. Events from the API, or the end
 * of the thread, reach registered ApiCallbacks and, once a remote client has bound, the remote
 * binder. onDestroy closes the API and quits the engine silently.
 */
package com.brilabex.drive;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Binder;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.WindowManager;

import com.brilabex.sdk.api.Api;
import com.brilabex.sdk.api.ApiCallback;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

public class BrilabexService extends Service {


    private static final String LOG_TAG = BrilabexService.class.getCanonicalName();
	/**
	 * Slot 1 is replaced by the path stored in preferences, if any, before the array is handed to
	 * Util.getDriveRoot.
	 */
	static String[] sPath = new String[2];

    private BrilabexMain mDrive;
    private BrilabexSurface mSurface;
    private BrilabexDriveThread mThread;
    private BrilabexRemoteService mRemote;
    private ArrayList<ApiCallback> mCallbackList;
    private String mPathToDrive;
    private HashMap<String, String> mSettings;
    private BrilabexDriveThread.OnFinishListener mOnFinishListener;
    
    /**
     * The remote binder is created on the first remote bind and reused afterwards; from then on
     * hasRemote is true and events also go to remote clients. Other binds get a new LocalBinder
     * each time.
     */
    @Override
    public IBinder onBind(Intent intent) {
    	
    	IBinder obj;
    	
    	String action = intent.getAction();
    	if (action != null && action.equals("com.brilabex.intent.action.BIND_REMOTE")) {
	    	if (mRemote == null) {
	    		mRemote = new BrilabexRemoteService(this);
	    	}
	    	obj = mRemote;
    	} else {
    		obj = new LocalBinder<BrilabexService>(this);
    	}
    
    	return obj;
    }
    
    @Override
    public boolean onUnbind(Intent intent) {
    	return super.onUnbind(intent);
    }

	@Override
	public void onCreate() {
        super.onCreate();
    
        Log.d(LOG_TAG, "Brilabex service creating...");
        
        mDrive = new BrilabexMain(this);
        mSurface = new BrilabexSurface(mDrive);
        mThread = new BrilabexDriveThread(mDrive);
        // When the worker thread ends, event 1100 goes to remote clients if one has ever bound,
        // otherwise to local callbacks, and the service then stops itself.
        mOnFinishListener = new BrilabexDriveThread.OnFinishListener() {
			public void onFinish() {
				if (hasRemote())
					mRemote.broadcastEvent(1100, null);
				else
					sendOnEvent(1100, null);
				stopSelf();
			}
		};
        mThread.setOnFinishListener(mOnFinishListener);
        
        mDrive.setSurface(mSurface);
      
        mCallbackList = new ArrayList<ApiCallback>();
        mSettings = new HashMap<String, String>();
	}

	@Override
    public int onStartCommand(Intent intent, int flags, int startId) {
		
		Log.d(LOG_TAG, "Brilabex service starting...");
		
		return Service.START_STICKY;
	}
	
	/**
	 * Does nothing unless the SDK library file exists. Otherwise it installs a callback that
	 * broadcasts app_started on event 1010 and finishes the app on 1100 when a remote client
	 * exists. The callback always forwards to local callbacks, and for remote clients it minimises
	 * on a "minimize" message before forwarding. The API is then initialised on a new thread so
	 * the caller does not block.
	 */
	private void initSdk() {
		if (mDrive.isSdk()) {
			ApiCallback callback = new ApiCallback() {
				public void onEvent(int type, String msg) {
					if (type == 1010)
						sendEventBroadcast("com.brilabex.intent.action.app_started", null);
					if (type == 1100 && hasRemote())
						finishApp();

                    sendOnEvent(type, msg);
					
					if (hasRemote()) {
						if (msg != null && msg.equals("minimize"))
							bringApplicationToBackground();
						mRemote.broadcastEvent(type, msg);
					}
				};
			};
			
			setApiCallback(callback);
			
			new Thread(new Runnable() {
				public void run() {
					
					boolean result = initApi();
					Log.d(LOG_TAG, "Init Api " + (result ? "successful" : "failed"));
				}
			}).start();
		}
	}
	
	private void sendOnEvent(int type, String msg) {
		if (!mCallbackList.isEmpty())
			for (ApiCallback cb : mCallbackList)
				cb.onEvent(type, msg);
	}
	
	/**
	 * Invokes the non-public static nInitJavaObjects by reflection with a null receiver; any
	 * failure is only printed, leaving the API without this callback.
	 */
	private void setApiCallback(ApiCallback cb) {
		try {
			Method mth = Api.class.getDeclaredMethod("nInitJavaObjects", ApiCallback.class);
			mth.setAccessible(true);
			mth.invoke(null, cb);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Calls nInitApi with the app's lib directory and false; success means a positive return
	 * value, and any reflection failure yields false.
	 */
	private boolean initApi() {
	    try {
            Method mth = Api.class.getDeclaredMethod("nInitApi", String.class, boolean.class);
            mth.setAccessible(true);
            Integer ret = (Integer)mth.invoke(null, "/data/data/" + getPackageName() + "/lib", false);
            return (ret > 0);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return false;
	}
	
	void bringApplicationToBackground() {
		Intent msg = new Intent("com.brilabex.intent.action.minimize");
		sendBroadcast(msg);
	}
	
	void finishApp() {
		Intent msg = new Intent("com.brilabex.intent.action.finish");
		sendBroadcast(msg);
	}
	
	private void closeApi() {
		try {
			Method metCallback = Api.class.getDeclaredMethod("nCloseApi");
			metCallback.setAccessible(true);
			metCallback.invoke(null);
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Duplicates by equals are ignored, so each callback gets each event once.
	 */
	public void registerCallback(ApiCallback cb) {
		if (!mCallbackList.contains(cb))
			mCallbackList.add(cb);
	}
	
	public void unregisterCallback(ApiCallback cb) {
		mCallbackList.remove(cb);
	}
	
	private boolean hasRemote() {
		return (mRemote != null);
	}
    
    public boolean isRunning() {
    	return mThread.isAlive();
    }
    
    public void setSoundMutex(boolean mutex)
    {
    	mDrive.setSoundMutex(mutex);
    }
    
    public void setSurface(SurfaceView surface) {
    	mSurface.setSurface(surface);
    }
    
	/**
	 * Returns 1 when it starts the worker thread and 0 when the thread is already alive; ret is 1
	 * even if run only broadcasts a missing-path error. A Thread cannot be started twice, so a
	 * finished one is replaced and given the same finish listener, while one still in the NEW
	 * state is reused.
	 */
	public int runNavi() 
	{
		int ret = 0;
		
		SharedPreferences prefs = getSharedPreferences("com.brilabex.drive.preferences", Context.MODE_PRIVATE);
		
		// load stored Drive's path
		String pathFromPrefs;
		pathFromPrefs = prefs.getString("com.brilabex.drive.preferences.DRIVE_PATH", null);
		if (pathFromPrefs != null) 
		{
			sPath[1] = pathFromPrefs;
		}
		
		
		// check if drive correctly installed
		mPathToDrive = Util.getDriveRoot(sPath);
		

		// store Drive's path
        SharedPreferences.Editor ed = prefs.edit();
        // The resolved path is written back synchronously by commit, so the next call starts from
        // it.
        ed.putString("com.brilabex.drive.preferences.DRIVE_PATH", mPathToDrive);				
        ed.commit();
		
		// start the drive thread only if it is not running yet
        if (!mThread.isAlive()) {

        	if (!mThread.getState().equals(Thread.State.NEW)) {
        		mThread = new BrilabexDriveThread(mDrive);
        		mThread.setOnFinishListener(mOnFinishListener);
        	}

        	run();
        	
        	ret = 1;
        }
        return ret;
    }
	
	/**
	 * A non-zero Unicode char is sent as a character; otherwise the raw key code is sent as a
	 * non-character, and Enter is always sent as 23. Example: the 'a' key sends 97 with bIsChar
	 * true.
	 */
	public void keyMessage(int keyCode, KeyEvent event)
	{
		int nKeyChar = event.getUnicodeChar();
		boolean bIsChar = true;

		
		if (nKeyChar == 0) 
		{
			nKeyChar = keyCode;
			bIsChar = false;
		}
		
		if (keyCode == KeyEvent.KEYCODE_ENTER)
		{
			bIsChar = false;
			nKeyChar = 23;
		}
		
		mDrive.KeyMessage(nKeyChar, event.getAction(), bIsChar);
	}
	
	
	public void invokeExit(boolean bQuietExit)
	{
		mDrive.Quit(bQuietExit);
	}
	
	/**
	 * Acts on the onBackBtn setting. exitSilent and exitDialog quit the engine, quietly or not,
	 * and return true, while disable returns false. Any other value, including a missing key or
	 * settings not yet parsed, broadcasts minimize and returns true.
	 */
	public boolean onBackPressed() 
	{
		boolean bRet = false;
		String sCommand = getSetting("onBackBtn");
		
    	if ("exitSilent".equals(sCommand))
		{
    		invokeExit(true);
    		bRet = true;
    		
		}
		else if ("exitDialog".equals(sCommand))
		{
			invokeExit(false);
			bRet = true;
		}
		else if ("disable".equals(sCommand))
	    {
	    	bRet = false;
	    }
    	
    	
    	else
		{
    		sendEventBroadcast("com.brilabex.intent.action.minimize", null);
    		bRet = true;
		}
		
		return bRet;
	}
   

	public String getSetting(String key) 
	{
		// Locked because parseSettingsIni fills the map from its own thread.
		synchronized (mSettings) {
			return mSettings.get(key);
		}
	}

	private void sendEventBroadcast(String event, String strMsg)
	{
		Intent msg = new Intent(event);
		msg.putExtra("com.brilabex.intent.extra.actionMsg", getBrilabexString(strMsg));
		sendBroadcast(msg);	
	}
	
	/**
	 * Replaces %app_name% with the app_name string resource; returns the message unchanged when
	 * that resource is absent, and null for null.
	 */
	private String getBrilabexString(String strMsg)
	{
		int id = getResources().getIdentifier("app_name", "string", getPackageName());
		return (id != 0 && strMsg != null) ? strMsg.replace("%app_name%", getString(id)) : strMsg; 
	}		

	/**
	 * Runs on a new thread: it clears the map, then reads <drive path>/Drive/Android/settings.ini
	 * line by line. Trimmed lines starting with ';' or lacking '=' are skipped, and splitting on
	 * '=' keeps only the first two pieces, untrimmed. Examples: "a=b=c" stores a to b, "key=" is
	 * skipped, and "a = b" stores key "a " with value " b".
	 */
	private void parseSettingsIni() 
	{		
		new Thread(new Runnable() {
	    	public void run() {
	    		BufferedReader fr = null;
	    		try {
					synchronized (mSettings) {
						mSettings.clear();
					}
					
					String separator = "=";
					
		    		File settingsFile = new File(mPathToDrive + "/Drive/Android/settings.ini");
		    		fr = new BufferedReader(new FileReader(settingsFile));
		    		
		    		String tmp;
		    		while((tmp = fr.readLine()) != null) {
		    			tmp = tmp.trim();
		    			
		    			// skip comments
		    			if (!tmp.startsWith(";") && tmp.contains(separator)) {
		    				String result[] = tmp.split(separator);
		    				if (result.length > 1)
		    					synchronized (mSettings) {
		    						mSettings.put(result[0], result[1]);
		    					}
		    			}
		    		}
				} catch (FileNotFoundException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				} finally {
					if (fr != null) {
						try {
							fr.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
	    	}
	    }).start();
	}

	
    private void run() 
	{
		
		if (mPathToDrive == null) 
		{
			if (!Util.isSDCardPresent()) 
			{
				sendEventBroadcast("com.brilabex.intent.action.noSdcard", "SD Card is missing. Please check...");
			}
			else
			{
				sendEventBroadcast("com.brilabex.intent.action.noDrive", "Important files for %app_name% are missing...");
			}
		} 
		else 
		{	
			DisplayMetrics dm = new DisplayMetrics();

			WindowManager mgr = (WindowManager)getSystemService(Context.WINDOW_SERVICE);
			mgr.getDefaultDisplay().getMetrics(dm);		
			
    		// on small screens, set to 120 in case that DPI value is bigger
			if ((dm.widthPixels > 320 && dm.heightPixels > 320) || !(dm.xdpi > 120))
			{
				mDrive.SetDPI(dm.xdpi);
			}
			else
			{
				mDrive.SetDPI(120);
			}
			
			// Settings and SDK init run on their own threads, so the worker thread below may start
			// before either finishes.
			parseSettingsIni();
			initSdk();
			
			if (mSurface.getSurface() != null)
			{
				// Passed as height then width, only when a surface is already attached.
				mThread.initSurfaceRect(mSurface.getSurface().getHeight(), mSurface.getSurface().getWidth());
			}
			
			mThread.setPath(mPathToDrive);
			mThread.start();
			if (!mDrive.isGpsOpen()) {
				sendEventBroadcast("com.brilabex.intent.action.closedGps",
						"GPS is not enabled Enable location services to determine your location.");
			}
		}
	}
	
    /**
     * Callbacks are cleared first so none receives events during teardown; once the fields are
     * nulled, methods using mDrive, mThread or mSurface must not be called.
     */
    @Override
    public void onDestroy() 
    {	
        Log.d(LOG_TAG, "Brilabex service destroyed...");
	
        mCallbackList.clear();
        
        closeApi();
        
        mDrive.Quit(true);

    	mDrive = null;
    	mThread = null;
    	mSurface = null;
    	
    	sendEventBroadcast("com.brilabex.intent.action.onDestroy", "Brilabex service onDestroy() called");
		super.onDestroy();
    }
}
