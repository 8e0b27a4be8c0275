/*
 * Stand-in for Google Play services' com.google.android.gms.location.LocationServices: the
 * location API's name for GoogleApiClient.Builder.addApi, and the fused location provider, which
 * here hands on to the platform LocationManager's GPS provider.
 */
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public final class LocationServices {

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();

    private LocationServices() {
    }
}
