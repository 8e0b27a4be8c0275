/*
 * Stand-in for the navigation SDK's event callback (com.brilabex.sdk.api.ApiCallback), part of the
 * vendor's SDK that comes with the native navigation engine and can't be had here.
 */
package com.brilabex.sdk.api;

public interface ApiCallback {

    /** An engine event: its code (1010 started, 1100 finished, 1105 route info) and its text, or null. */
    void onEvent(int type, String msg);
}
