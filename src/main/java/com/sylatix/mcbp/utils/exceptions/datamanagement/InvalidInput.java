package com.sylatix.mcbp.utils.exceptions.datamanagement;

/**
 * A value handed to the SDK is not valid for the operation.
 */
public class InvalidInput extends Exception {

    public InvalidInput(String message) {
        super(message);
    }
}
