package com.sylatix.mcbp.listeners;

import com.sylatix.mcbp.card.cvm.PinListener;
import com.sylatix.mcbp.userinterface.DisplayTransactionInfo;

/**
 * Follows a contactless payment prepared with McbpCardApi.prepareContactless.
 */
public interface ProcessContactlessListener {

    /**
     * The card is loaded and ready for the terminal.
     */
    void onContactlessReady();

    /**
     * The payment needs the PIN.
     *
     * @param pinListener the listener that takes the PIN
     */
    void onPinRequired(PinListener pinListener);

    /**
     * The payment was aborted.
     *
     * @param info what can be displayed about the aborted transaction
     */
    void onContactlessPaymentAborted(DisplayTransactionInfo info);

    /**
     * The payment completed.
     *
     * @param info what can be displayed about the completed transaction
     */
    void onContactlessPaymentCompleted(DisplayTransactionInfo info);
}
