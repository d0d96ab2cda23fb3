package com.sylatix.mcbp.utils.exceptions.mpplite;

/**
 * The MPP Lite kernel is not in a state that allows the requested operation (a payment already
 * started, or no payment to cancel).
 */
public class InvalidState extends MppLiteException {

    public InvalidState(String message) {
        super(message);
    }
}
