package com.sylatix.mcbp.utils.returncodes;

/**
 * Errors met while the HCE service answers a terminal.
 */
public enum HceErrorCode {
    /** The card has no payment tokens (SUKs) left. */
    NO_PAYMENT_TOKENS_AVAILABLE,
    /** The exchange with the point of sale failed. */
    POS_EXCHANGE
}
