/*
 * Maps numeric codes to error values: codes 0 to 7 mark failures found on the client, and the rest
 * match HTTP status codes. A static map is built once from all constants, and fromOrdinal uses it
 * to turn a code back into its constant, falling back to UNKNOWN.
 */
package uk.co.solravan.android.isysutils.http;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Represents the various HTTP Error states
 *
 */
public enum TransactionError
{
    UNKNOWN(0),
    RESPONSE_TIMEOUT(1),
    RESPONSE_MALFORMED(2),
    UNABLE_TO_DESERIALIZE(3),
    RESPONSE_BATCH_COUNT_MISMATCH(4),
    CONNECTION_FAILED(5),
    UNABLE_TO_SERIALIZE_REQUEST(6),
    OUTPUT_STREAM_UNAVAILABLE(7),

    // 4xx Standard HTTP Errors
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    PAYMENT_REQUIRED(402),
    FORBIDDEN(403),
    NOT_FOUND(404),
    METHOD_NOT_ALLOWED(405),
    NOT_ACCEPTABLE(406),
    PROXY_AUTHENTICATION_REQUIRED(407),
    REQUEST_TIMEOUT(408),
    CONFLICT(409),
    GONE(410),
    LENGTH_REQUIRED(411),
    PRECONDITION_FAILED(412),
    REQUEST_ENTITY_TOO_LARGE(413),
    REQUEST_URI_TOO_LONG(414),
    UNSUPPORTED_MEDIA_TYPE(415),
    REQUESTED_RANGE_NOT_SATISFIABLE(416),
    EXPECTATION_FAILED(417),

    // 4xx other errors
    IM_A_TEAPOT_RFC_2324(418),
    ENHANCE_YOUR_CALM_TWITTER(420),
    UNPROCESSABLE_ENTITY_WEBDAV(422),
    LOCKED_WEBDAV(423),
    FAILED_DEPENDENCY_WEBDAV(424),
    RESERVED_FOR_WEBDAV(425),
    UPGRADE_REQUIRED(426),
    PRECONDITION_REQUIRED(428),
    TOO_MANY_REQUESTS(429),
    REQUEST_HEADER_FIELDS_TOO_LARGE(431),
    NO_RESPONSE_NGINX(444),
    RETRY_WITH_MICROSOFT(449),
    BLOCKED_BY_PARENTAL_CONTROLS(450),
    CLIENT_CLOSED_REQUEST_NGINX(499),

    // 5xx Standard HTTP Errors
    SERVER_ERROR(500),
    ;

    /**
     * Keyed by each constant's own code, not by Enum.ordinal(); the codes are distinct, so no
     * entry overwrites another.
     */
    private static final Map<Integer,TransactionError> lookup
            = new HashMap<Integer,TransactionError>();

    static {
        for(TransactionError s : EnumSet.allOf(TransactionError.class))
            lookup.put(s.getOrd(), s);
    }

    /**
     * Looks up a code, e.g. 409 gives CONFLICT while an unlisted code such as 503 or 419 gives
     * UNKNOWN, so the result is never null.
     */
    public static TransactionError fromOrdinal(int ord){
        TransactionError toReturn = lookup.get(ord);
        if(toReturn == null) toReturn = UNKNOWN;
        return toReturn;
    }

    /**
     * The code passed to the constructor; for the HTTP entries it equals the status code itself.
     */
    private int ord;
    TransactionError(int ord){
        this.ord = ord;
    }

    public int getOrd() {
        return ord;
    }
}
