/*
 * Lists the reasons a location report is sent, each with a numeric code. A static map indexes
 * every constant by its code.
 */
package uk.co.solravan.android.trackingservice;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

public enum EventCodes {
    NONE(0),STARTUP(1),TIME_THRESHOLD(10),DISTANCE_THRESHOLD(11),DIRECTION_THRESHOLD(12), SYSTEM_TIME_REPORTED (98),OTHER(99);

    private int ord;

    EventCodes(int ord) {
        this.ord=ord;
    }

    private static final Map<Integer, EventCodes> lookup = new HashMap<Integer, EventCodes>();

    static
    {
        // The map is filled once, when the enum class initialises. The codes 0, 1, 10, 11, 12, 98
        // and 99 are distinct, so no entry replaces another.
        for (EventCodes eventCode: EnumSet.allOf(EventCodes.class))
        {
            lookup.put(eventCode.getOrd(), eventCode);
        }
    }

    public int getOrd() {
        return ord;
    }
}
