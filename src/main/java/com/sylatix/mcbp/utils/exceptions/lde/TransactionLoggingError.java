package com.sylatix.mcbp.utils.exceptions.lde;

/**
 * A transaction could not be written to the transaction log.
 */
public class TransactionLoggingError extends Exception {

    public TransactionLoggingError(String message) {
        super(message);
    }
}
