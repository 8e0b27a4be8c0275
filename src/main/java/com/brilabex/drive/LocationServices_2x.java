package com.brilabex.drive;

import android.content.Context;
import android.location.GpsStatus;
import android.location.LocationListener;
import android.location.LocationManager;

//class for getting GPS data on Android version 2.0 above
class LocationServices_2x extends LocationServicesInterface
{	
	private BrilabexMain mDrive;
	private LocationListener mLocListener;
	
	LocationServices_2x(Context context, BrilabexMain drive)
	{
		mDrive = drive;
	}
	
	@Override
	void startLocationManager(LocationManager lm)
	{
		if( lm != null )
		{
			// An earlier listener is unregistered first, so repeated starts do not leave the old
			// one registered.
			if(mLocListener != null)
			{
				stopLocationManager(lm);
			}
			
			//initialize listener
			mLocListener = new MyLocListener( mDrive, lm );
			
			if( mLocListener != null )
			{
				// Registration failures are logged and swallowed; in that case the GPS status is
				// not set to 1.
				try
				{
					//register listener
					lm.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, mLocListener);
					//registr gps satellite listener
					boolean ret = lm.addGpsStatusListener( (GpsStatus.Listener) mLocListener );
					//set the initial gps status
					if(ret)
					{
						mDrive.SetGpsStatus(1);	
					}
				}
				catch(Exception ex)
				{
					ex.printStackTrace();
				}
			}
		}
	}
	
	@Override
	void stopLocationManager(LocationManager lm)
	{
		// Both registrations share one listener object, so this pair undoes a start.
		if( lm != null )
		{	
			//unregister listener
			lm.removeUpdates(mLocListener);
			//unregister gps satellite listener
			lm.removeGpsStatusListener( (GpsStatus.Listener) mLocListener );
		}
	}
}
