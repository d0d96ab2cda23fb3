package com.sylatix.mcbp.utils.exceptions.generic;

/**
 * The SDK is not in a state to carry out the operation, e.g. a card without the services or the
 * cardholder validators it needs.
 */
public class InternalError extends RuntimeException {

    public InternalError(String message) {
        super(message);
    }
}
