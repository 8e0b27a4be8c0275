/*
 * Runs the navigation screen and links it to BrilabexService, which it starts in onCreate and
 * binds in onResume. Navigation needs both the bound service and a created drawing surface, so
 * whichever of surfaceCreated and onServiceConnected happens second calls startNavigation. The
 * service talks back through broadcasts that finish or minimize the activity or show one of three
 * dialogs. Key presses are forwarded to the service. While the activity is paused, notification 1
 * can stand in for it, and it is cleared again on resume or destroy.
 */
package com.brilabex.drive;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;

import uk.co.solravan.android.weighsoft.reference.R;

//Main activity class for the Drive application
//This class handle create the main activity, calls creating the navigation application...
public class BrilabexDriveActivity extends Activity
{
	
	private static final String LOG_TAG = BrilabexDriveActivity.class.getCanonicalName();
	
	/**
	 * Set when the bind connects and cleared only by the onDestroy broadcast, so callers
	 * null-check it because keys, surface and receiver events can arrive before binding completes.
	 */
	private BrilabexService mService;
	/**
	 * Records that bindService was called, so the finish broadcast and onDestroy unbind at most
	 * once between them.
	 */
	private boolean isBound = false;
	private Intent mBindIntent;
	
	private BroadcastReceiver mReceiver;
	private IntentFilter mFilter;
	
	/**
	 * When true, onPause posts notification 1. onResume sets it true, while the finish broadcast
	 * and a back key consumed by the service set it false.
	 */
	private boolean mShowNotif;
	/**
	 * Set by the minimize broadcast and cleared in onResume; while set, onDestroy leaves
	 * notification 1 showing.
	 */
	private boolean mMinimize;
	
	private SurfaceView mSurface;
	/**
	 * Static, so its value is shared by every instance of this activity rather than held per
	 * instance.
	 */
	private static boolean isSurfaceCreated;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		//called on create the main activity class
		super.onCreate(savedInstanceState);

		//disable hiding screen and leave it as normally set 
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, 
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		//set content view (layout)
		setContentView(R.layout.activity_brilabex_drive);
		
		mSurface = (SurfaceView) findViewById(R.id.brilabex_surface);
		SurfaceHolder.Callback surfCallback = new SurfaceHolder.Callback(){

			public void surfaceChanged(SurfaceHolder holder, int format,  int width, int height)
			{
				
			}

			public void surfaceCreated(SurfaceHolder holder)
			{
				// If the service connected first, this callback is the second event and starts
				// navigation; otherwise onServiceConnected does it once the service arrives.
				if (mService != null)
					startNavigation();
				
				isSurfaceCreated = true;
			}

			public void surfaceDestroyed(SurfaceHolder holder)
			{
				isSurfaceCreated = false;
			}
			
		};
		mSurface.getHolder().addCallback(surfCallback );
		
		mReceiver = new ServiceReceiver();
		mFilter = new IntentFilter();
		mFilter.addAction("com.brilabex.intent.action.finish");
		mFilter.addAction("com.brilabex.intent.action.app_started");
		mFilter.addAction("com.brilabex.intent.action.closedGps");
		mFilter.addAction("com.brilabex.intent.action.noDrive");
		mFilter.addAction("com.brilabex.intent.action.noSdcard");
		mFilter.addAction("com.brilabex.intent.action.minimize");
		mFilter.addAction("com.brilabex.intent.action.onDestroy");
		
		mBindIntent = new Intent(this, BrilabexService.class);
		
		// Registered here and unregistered in onDestroy, so service broadcasts reach this activity
		// only while it exists.
		registerReceiver(mReceiver, mFilter);
		// Starting the service as well as binding it keeps it running after unbindService, since a
		// started service is not stopped by unbinding.
		startService(mBindIntent);
	}
	
	private void startNavigation() {
		mService.setSurface(mSurface);
		mService.runNavi();
	}
	
	private ServiceConnection mConnection = new ServiceConnection() 
	{		
		public void onServiceConnected(ComponentName className, IBinder service) 
		{
			Log.d(LOG_TAG, "Service connected");

			// The surface check mirrors surfaceCreated, so navigation starts here only when the
			// surface already exists.
			mService = (BrilabexService) ((LocalBinder)service).getService();
			if ( mService != null && isSurfaceCreated )
			{
				startNavigation();
			}
		}

		public void onServiceDisconnected(ComponentName arg0) 
		{
			Log.d(LOG_TAG, "Service disconnected");
		}
	};
	
	private String getBrilabexString(String str)
	{
		// A null message stays null. Otherwise each token is replaced, e.g. "Important files for
		// %app_name% are missing..." gets the app_name string in place of the token.
		if (str == null)
			return null;

		return str.replace( "%app_name%", getString(R.string.app_name) );
	}
	
	protected void onPause() 
	{
		super.onPause();
		
		// False after the finish broadcast or a service-handled back key, so leaving the app that
		// way posts no notification.
		if(mShowNotif)
		{
			NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
			int icon = R.drawable.brilabex_notification;       //our notification icon
			CharSequence tickerText = "Navigation in background"; //ticker-text
			long when = System.currentTimeMillis();    //notification time
			CharSequence contentTitle = "Brilabex FLEET";
			CharSequence contentText = "Brilabex FLEET service runnig";
			
			Intent notificationIntent = new Intent(this, BrilabexDriveActivity.class);
			notificationIntent.setAction("android.intent.action.MAIN");
			notificationIntent.addCategory("android.intent.category.LAUNCHER");
			// Tapping the notification sends a MAIN/LAUNCHER intent for this activity, bringing
			// the app back to the front.
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);			
	
			// the next two lines initialize the Notification, using the configurations above
			Notification notification = new Notification(icon, tickerText, when);
			notification.setLatestEventInfo(this, contentTitle, contentText, contentIntent);
			nm.notify(1, notification);	//run notification
		}
	}

	protected void onResume()
	{
		super.onResume();
		
		// Binds only while no service reference is held. isBound is set at once, not when the
		// connection arrives.
		if ( mService == null )
		{
			bindService(mBindIntent, mConnection, Context.BIND_AUTO_CREATE);
			isBound = true;
		}
				
		NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		// Removes the notification that onPause may have posted, since the activity is visible
		// again.
		nm.cancel(1);
		
		mShowNotif = true;
		mMinimize = false;
	}
	
	public boolean onKeyDown(int keyCode, KeyEvent event) 
	{
		boolean res = true;
		
		// Volume keys never reach the service and change the music stream here. All other keys
		// go to mService when it is set.
		if((keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) &&
			 (keyCode != KeyEvent.KEYCODE_VOLUME_UP))
		{	
			if (mService != null)
				mService.keyMessage(keyCode, event);
			
			if(keyCode != KeyEvent.KEYCODE_SEARCH )
			{
				if(keyCode == KeyEvent.KEYCODE_BACK)
				{
					// When the service reports it consumed BACK, mShowNotif becomes false, so the
					// following pause posts no notification; otherwise it is set true.
					boolean onBack = mService != null && mService.onBackPressed();
					//BACK key event is handled
					if(onBack)
						res = false;
					
					mShowNotif = res;
				}	
				
				res = super.onKeyDown(keyCode, event);
			}
		}
		else
		{
			AudioManager am  = (AudioManager)getSystemService(AUDIO_SERVICE);
			
			if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN)
			    am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER,AudioManager.FLAG_SHOW_UI);
			else if(keyCode == KeyEvent.KEYCODE_VOLUME_UP)
				am.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE,AudioManager.FLAG_SHOW_UI);	
		}

		return res;
	}
	
	public boolean onKeyUp(int keyCode, KeyEvent event) 
	{
		boolean res = true;
		
		if((keyCode != KeyEvent.KEYCODE_VOLUME_DOWN) &&
				 (keyCode != KeyEvent.KEYCODE_VOLUME_UP))
		{
			
			if (mService != null)
				mService.keyMessage(keyCode, event);
			
			if(keyCode != KeyEvent.KEYCODE_SEARCH )
			{
				res = super.onKeyDown(keyCode, event);
			}
		}
		return res;
	}
	
	protected void onDestroy() 
	{
		
		unregisterReceiver(mReceiver);
		
		if ( isBound )
		{
			unbindService(mConnection);
			isBound = false;
		}
		
		// After a minimize the notification is kept, so it can still bring the app back.
		if( mMinimize == false)
		{
			NotificationManager nm = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
			nm.cancel(1);
		}			
		
		super.onDestroy();
	}
	
	protected Dialog onCreateDialog(int id) {
		AlertDialog d;
		
		// Id 1 asks the user to enable location and opens the location settings. Ids 2 and 3 share
		// one dialog whose message onPrepareDialog fills in. Any other id gives null.
		switch (id)
		{
		case 1:
			d = new AlertDialog.Builder(this)
			.setTitle("GPS is not enabled")
			.setMessage("Enable location services to determine your location.")
			.setPositiveButton("Settings", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
					
					startActivity(intent);

				}
			})
			.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {

				}
			})
			.setOnCancelListener(new DialogInterface.OnCancelListener() {
				public void onCancel(DialogInterface dialog) {

				}
			})
			.create();
			break;		
		case 2:
		case 3:
			d = new AlertDialog.Builder(this)
			.setTitle(R.string.app_name)
			.setMessage("text")
			.setPositiveButton("Cancel", new DialogInterface.OnClickListener() {
				// The only button finishes the activity, so a missing SD card or missing files
				// ends the app.
				public void onClick(DialogInterface dummy1, int dummy2) {
					finish();
				}
			}).create();
			
			break;
			
		default:
			d = null;
		}
		
		return d;
	}	
	
	protected void onPrepareDialog(int id, Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		// onPrepareDialog runs on every showDialog, so the placeholder "text" set at creation is
		// always replaced before the dialog appears.
		switch (id)
		{	
		case 2:
			String str = getBrilabexString("SD Card is missing. Please check...");
			((AlertDialog)dialog).setMessage(str);
			break;
		case 3:
			str = getBrilabexString("Important files for %app_name% are missing...");
			((AlertDialog)dialog).setMessage(str);
			break;
		}	
	}
	
	private class ServiceReceiver extends BroadcastReceiver
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();

			if (action.equals("com.brilabex.intent.action.finish"))
			{
				// Cleared first so the pause caused by finish posts no notification.
				mShowNotif = false;
				
				if ( mService != null && isBound )
				{
					unbindService(mConnection);
					isBound = false;
				}
				
				BrilabexDriveActivity.this.finish();
			}
			else if (action.equals("com.brilabex.intent.action.closedGps"))
			{
				BrilabexDriveActivity.this.showDialog(1);
			}
			else if (action.equals("com.brilabex.intent.action.noDrive"))
			{
				BrilabexDriveActivity.this.showDialog(3);
			}
			else if (action.equals("com.brilabex.intent.action.noSdcard"))
			{
				BrilabexDriveActivity.this.showDialog(2);
			}
			else if (action.equals("com.brilabex.intent.action.onDestroy")) 
			{
				// Dropping the reference stops key forwarding and keeps onDestroy from relying on
				// it. isBound stays set, so onDestroy still unbinds.
				mService = null;
				finish();
			}
			else if (action.equals("com.brilabex.intent.action.minimize"))
			{
				// mShowNotif is forced true so the pause caused by moveTaskToBack posts the
				// notification.
				mMinimize = true;
				mShowNotif = true;
				moveTaskToBack(false);
			}
		}
	}

}
