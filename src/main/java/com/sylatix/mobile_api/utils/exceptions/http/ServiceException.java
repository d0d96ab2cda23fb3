package com.sylatix.mobile_api.utils.exceptions.http;

/**
 * Thrown when a remote management service request cannot be prepared or its answer cannot be
 * processed; carries the numeric error code of the failure.
 */
public class ServiceException extends Exception {

    private final int mErrorCode;

    public ServiceException(int errorCode, String message) {
        super(message);
        mErrorCode = errorCode;
    }

    public ServiceException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
    }

    public int getErrorCode() {
        return mErrorCode;
    }
}
