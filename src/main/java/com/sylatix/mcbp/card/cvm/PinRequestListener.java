package com.sylatix.mcbp.card.cvm;

/**
 * Asked by the card for the PIN when a transaction needs cardholder verification.
 */
public interface PinRequestListener {

    /**
     * @param entryMode how the PIN is being entered for this transaction
     * @return the PIN bytes to verify
     */
    byte[] getPin(String entryMode);
}
