/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult. The stand-in
 * GoogleApiClient always connects, so no result of a failed connection is ever made; callers only
 * name the type in onConnectionFailed.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
}
