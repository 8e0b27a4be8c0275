package com.brilabex.drive;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;
import android.util.Log;

//class to get GPS data on Android version below 2.0
class LocationServices_1x extends LocationServicesInterface
{
	private BrilabexMain mDrive;
	private LocationListener mLocListener;
	
	LocationServices_1x(Context context, BrilabexMain drive)
	{
		mDrive = drive;
	}
	
	@Override
	void startLocationManager(LocationManager lm)
	{
		// With a null manager nothing is registered and the GPS status is left unchanged.
		if( lm != null )
		{
			//initialize listener
			mLocListener = new MyLocListener( mDrive, lm );
			
			if( mLocListener != null )
			{
				//register listener
				lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocListener);
				//registr gps satellite listener
				boolean ret = lm.addGpsStatusListener( (GpsStatus.Listener) mLocListener);
				
				// Status 1 is reported only when the status listener is accepted; otherwise the
				// previous status stays.
				if(ret)
				{
					//set the initial gps status
					mDrive.SetGpsStatus(1);
					Log.d("location startLocationManager", "set gps status 1");
				}
			}
		}
	}
	
	@Override
	void stopLocationManager(LocationManager lm)
	{
		// The same listener object serves both registrations, so these two calls undo one start.
		if( lm != null )
		{	
			//unregister listener
			lm.removeUpdates(mLocListener);
			//unregister gps satellite listener
			lm.removeGpsStatusListener( (GpsStatus.Listener) mLocListener );
		}
	}
}
