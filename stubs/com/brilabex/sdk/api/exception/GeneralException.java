/*
 * Stand-in for the navigation SDK's failure (com.brilabex.sdk.api.exception.GeneralException),
 * part of the vendor's SDK that comes with the native navigation engine and can't be had here.
 */
package com.brilabex.sdk.api.exception;

public class GeneralException extends Exception {

    private final int mCode;

    public GeneralException(int code) {
        super("SDK error " + code);
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
