package com.brilabex.drive;

import android.content.Context;
import android.location.LocationManager;

//class for getting GPS data interface
class LocationServices extends LocationServicesInterface
{
	private LocationServicesInterface mDelegate = null;
	private boolean mStarted = false;
	
	/**
	 * The delegate is chosen once by platform version and is never replaced afterwards.
	 */
	LocationServices(Context context, BrilabexMain drive)
	{
		//localization method between Android version 1.x and 2.x differs
		if ( BrilabexMain.GetAndroidVersion() < 2.0 )
		{
			//android v. < 2.0
			//old localization method using location manager
			mDelegate = new LocationServices_1x(context, drive);
		}
		else
		{
			//android v. >= 2.0
			mDelegate = new LocationServices_2x(context, drive);
		}
	}
	
	@Override
	void startLocationManager(LocationManager lm)
	{
		// mStarted turns repeated start calls into no-ops, so the delegate registers at most once
		// until stopped.
		if( mStarted == false )
		{
			//start GPS
			mDelegate.startLocationManager( lm );
			
			//GPS is running
			mStarted = true;
		}
	}
	
	@Override
	void stopLocationManager(LocationManager lm)
	{
		// Stop only reaches the delegate after a start; a second stop does nothing.
		if( mStarted == true )
		{
			//stop GPS
			mDelegate.stopLocationManager( lm );
			
			//GPS is not running
			mStarted = false;
		}
	}
	
	boolean isGpsEnabled( LocationManager lm )
	{
		// A null manager reads as GPS disabled.
		return ( lm != null ) ? lm.isProviderEnabled(LocationManager.GPS_PROVIDER) : false ;
	}
	
	/**
	 * True only when GPS is enabled and both the assistance-data and time injection commands
	 * report success; a null manager gives false.
	 */
	boolean updateAPGSData( LocationManager lm )
	{
		boolean bRet = false;
		
		if( lm != null ) {
			if( lm.isProviderEnabled(LocationManager.GPS_PROVIDER) )
			{
				//get Assisted GPS time and AGPS download
				boolean bRet1 = lm.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_xtra_injection", null);
				boolean bRet2 = lm.sendExtraCommand(LocationManager.GPS_PROVIDER, "force_time_injection", null);
				
				bRet = ( bRet1 && bRet2 );
			}
		}
		
		
		return bRet;		
	}
}
