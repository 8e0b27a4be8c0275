/*
 * Stand-in for the navigation SDK's route info (com.brilabex.sdk.api.model.RouteInfo), part of the
 * vendor's SDK that comes with the native navigation engine and can't be had here: the estimated
 * time of arrival alone.
 */
package com.brilabex.sdk.api.model;

import java.util.Locale;

public class RouteInfo {

    private final RouteInfoTime mEstimatedTimeArrival;

    public RouteInfo(RouteInfoTime estimatedTimeArrival) {
        mEstimatedTimeArrival = estimatedTimeArrival;
    }

    public RouteInfoTime getEstimatedTimeArrival() {
        return mEstimatedTimeArrival;
    }

    /** A time of day, shown as HH:MM. */
    public static class RouteInfoTime {

        private final int mHour;
        private final int mMinute;

        public RouteInfoTime(int hour, int minute) {
            mHour = hour;
            mMinute = minute;
        }

        @Override
        public String toString() {
            return String.format(Locale.US, "%02d:%02d", mHour, mMinute);
        }
    }
}
