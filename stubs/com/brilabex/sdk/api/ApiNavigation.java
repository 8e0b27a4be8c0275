/*
 * Stand-in for the navigation SDK's route queries (com.brilabex.sdk.api.ApiNavigation), part of
 * the vendor's SDK that comes with the native navigation engine and can't be had here. The
 * stand-in engine computes no route, so asking for the route info fails as the SDK does then.
 */
package com.brilabex.sdk.api;

import com.brilabex.sdk.api.exception.GeneralException;
import com.brilabex.sdk.api.model.RouteInfo;

public final class ApiNavigation {

    /** The code of the failure when no route has been computed. */
    public static final int ERROR_NO_ROUTE = 1;

    private ApiNavigation() {
    }

    public static RouteInfo getRouteInfo(boolean extended, int maxTime) throws GeneralException {
        throw new GeneralException(ERROR_NO_ROUTE);
    }
}
