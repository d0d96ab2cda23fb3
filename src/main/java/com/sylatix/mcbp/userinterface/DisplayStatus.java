package com.sylatix.mcbp.userinterface;

/**
 * Outcome of a transaction as shown to the user.
 */
public enum DisplayStatus {
    /** The transaction was cancelled before it completed. */
    CANCELED,
    /** The transaction failed. */
    FAILED,
    /** The transaction completed. */
    COMPLETED
}
