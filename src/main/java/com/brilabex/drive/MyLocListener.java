package com.brilabex.drive;

import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

//class which implements LocationListener, method to get and process GPS data and satellite data
class MyLocListener implements GpsStatus.Listener, LocationListener 
{
	//variables
	private BrilabexMain mDrive;
	/**
	 * Needed for satellite queries; the location services only create this listener when the
	 * manager is non-null.
	 */
	private LocationManager mLocManager;
	
	//constructor, set the java drive object pointer and location manager object		
	MyLocListener(BrilabexMain drive, LocationManager lm) 
	{
		mDrive = drive;
		mLocManager = lm;
	}

	//method called by location manager to send GPS data
	public void onLocationChanged(Location loc)
	{		
		// Fixes arriving without a drive object or a location are dropped.
		if ( mDrive == null || loc == null )
			return;
		
		// Any exception is logged here so it cannot propagate back into the location manager. The
		// fix time goes to native code in whole seconds, truncated: a getTime() of 1999 ms yields
		// 1.
		try
		{
			//convert GPS data to string with "," as delimiter
			StringBuilder b = new StringBuilder();
			// Seven fields in fixed order, the last always 0, e.g.
			// 17.1,48.1,12.5,90.0,150.0,5.0,0.
			b.append(loc.getLongitude()).append(",")
											.append(loc.getLatitude()).append(",")
											.append(loc.getSpeed()).append(",")
											.append(loc.getBearing()).append(",")
											.append(loc.getAltitude()).append(",")
											.append(loc.getAccuracy()).append(",")
											.append("0");
			//call method in C++ code to handle GPS data for Brilabex Drive application
			mDrive.SetGpsData(b.toString(), loc.getTime()/1000 );	
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	//method called by location manager on gps status change	
	public void onStatusChanged(String provider, int status, Bundle extras) 
	{
		// Status changes from providers other than GPS, and a null provider, are ignored.
		if ( mDrive == null || provider == null )
			return;
		
		try
		{
			//compare provider name
			if(provider.compareToIgnoreCase(LocationManager.GPS_PROVIDER) == 0)
			{
				// Native status codes: 2 available, 1 temporarily unavailable, 0 out of service;
				// any other value leaves the status unchanged.
				switch (status)
				{	
				case LocationProvider.AVAILABLE:
					//call JNI method in C++ to set service available status
					mDrive.SetGpsStatus(2);
					break;
				case LocationProvider.OUT_OF_SERVICE:
					//call JNI method in C++ to set service out of service status
					mDrive.SetGpsStatus(0);
					break;
				case LocationProvider.TEMPORARILY_UNAVAILABLE:
					//call JNI method in C++ to set service temporarily unavailable status
					mDrive.SetGpsStatus(1);
					break;
				}
			}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}

	//method called by location manager, when is gps turned off	
	public void onProviderDisabled(String provider) 
	{
		// The provider name is not checked; any disabled provider reports status 0.
		if ( mDrive == null )
			return;
		
		mDrive.SetGpsStatus(0);		
	}
		
		//method called by location manager, when is gps turned on
	public void onProviderEnabled(String provider) 
	{
		// Any enabled provider sets status 1 and then calls GpsOn.
		if ( mDrive == null )
			return;
		
		mDrive.SetGpsStatus(1);
		
		mDrive.GpsOn();
	}

	//method called by location manager, when is gps status changed
	public void onGpsStatusChanged(int event)
	{
		// Each satellite is sent in its own call as PRN,azimuth,elevation,SNR,usedInFix, e.g.
		// 12,45.0,30.0,28.5,1.
		if(event == GpsStatus.GPS_EVENT_SATELLITE_STATUS)
		{
			//call JNI method in C++ to set satellite data to GPS plugin for graphics
			//Get the list of satellites			
			GpsStatus gpsStatus = mLocManager.getGpsStatus(null);
			
			// Passing null to getGpsStatus makes the manager allocate a new status object; a null
			// result skips the satellite update.
			if (gpsStatus != null) 
			{
				Iterable<GpsSatellite> gpsSatellites = gpsStatus.getSatellites();
				
				//only variable for data conversions
				StringBuilder str = new StringBuilder();
				
				for (GpsSatellite gpsSatellite : gpsSatellites) 
				{
					if (gpsSatellite != null) 
					{
						// The builder is reused, so it must be cleared before each satellite or
						// the previous line would carry over.
						str.delete(0, str.length());
						//Retrieves number of the satellite
						str.append(gpsSatellite.getPrn())
							//Retrieves the azimuth of the satellite
							.append(",").append(gpsSatellite.getAzimuth())
							//Retrieves the elevation of the satellite
							.append(",").append(gpsSatellite.getElevation())
							//Retrieves the signal to noise ratio of the satellite
							.append(",").append(gpsSatellite.getSnr())
							//Check whether this satellite has been used in the last fix.
							.append(",").append( gpsSatellite.usedInFix() ? "1": "0");
						
						mDrive.SetGpsSatellites(str.toString() );
					}
				}
			}			
		}
		
		// Engine start and stop map to 1 and 0 and the first fix to 2, the same codes
		// onStatusChanged uses.
		if( event == GpsStatus.GPS_EVENT_STARTED )
		{
			mDrive.SetGpsStatus(1);
		}
	    
	    if( event == GpsStatus.GPS_EVENT_STOPPED )
	    {
	    	mDrive.SetGpsStatus(0);	    	
	    }
	    
	    if( event == GpsStatus.GPS_EVENT_FIRST_FIX )
	    {
	    	mDrive.SetGpsStatus(2);
	    }
	}	
}
