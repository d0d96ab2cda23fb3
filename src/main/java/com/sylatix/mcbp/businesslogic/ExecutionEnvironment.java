package com.sylatix.mcbp.businesslogic;

/**
 * The environment a remote payment is started from, handed to
 * {@link com.sylatix.mcbp.card.McbpCard#activateRemotePayment}; the card does not read it.
 */
public interface ExecutionEnvironment {
}
