package com.sylatix.mcbp.utils.exceptions.mpplite;

/**
 * The MPP Lite kernel could not carry out the requested operation.
 */
public class MppLiteException extends RuntimeException {

    public MppLiteException(String message) {
        super(message);
    }
}
