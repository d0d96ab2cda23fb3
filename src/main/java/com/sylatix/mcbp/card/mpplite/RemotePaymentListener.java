package com.sylatix.mcbp.card.mpplite;

import com.sylatix.mcbp.card.cvm.PinListener;

/**
 * Follows the activation of a remote payment; it is also the PIN listener of the card's first
 * cardholder validator.
 */
public interface RemotePaymentListener extends PinListener {

    /**
     * The cardholder has been verified and the kernel holds the credentials of the remote payment.
     */
    void onRPReady();
}
