/*
 * Stand-in for Google Play services' com.google.android.gms.common.ConnectionResult. The stand-in
 * GoogleApiClient hands one to its listeners when it can't connect; callers only name the type.
 */
package com.google.android.gms.common;

public final class ConnectionResult {
}
