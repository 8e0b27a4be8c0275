/*
 * Stand-in for the navigation SDK's entry class (com.brilabex.sdk.api.Api), part of the vendor's
 * SDK that comes with the native navigation engine and can't be had here. In the SDK its methods
 * are private static natives that the app reaches by reflection; here they are plain private
 * static methods of the same names and types: they keep the callback they are given, and the
 * initialisation always succeeds.
 */
package com.brilabex.sdk.api;

public final class Api {

    private static ApiCallback sCallback;

    private Api() {
    }

    private static void nInitJavaObjects(ApiCallback callback) {
        sCallback = callback;
    }

    private static int nInitApi(String libDir, boolean flag) {
        return 1;
    }

    private static void nCloseApi() {
        sCallback = null;
    }
}
