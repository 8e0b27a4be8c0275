package com.brilabex.drive;

import android.location.LocationManager;

//GPS interface
//implementation differs between Android versions
abstract class LocationServicesInterface
{
	/**
	 * Callers pass the manager through unchecked, so each implementation has to accept null.
	 */
	abstract void startLocationManager(LocationManager lm);
	abstract void stopLocationManager(LocationManager lm);
}
