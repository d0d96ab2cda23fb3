package com.sylatix.mcbp.card.mobilekernel;

/**
 * Result of a remote (DSRP) payment transaction. The card does not compute remote payment
 * transaction records, so no caller reads any of its data.
 */
public final class DsrpResult {
}
