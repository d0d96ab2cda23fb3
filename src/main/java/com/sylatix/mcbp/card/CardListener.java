package com.sylatix.mcbp.card;

import com.sylatix.mcbp.card.cvm.PinListener;
import com.sylatix.mcbp.userinterface.DisplayTransactionInfo;

/**
 * Receives the progress of a contactless transaction of a card activated with
 * {@link McbpCard#activateContactless(CardListener)}. It is also the PIN listener of the card's
 * first cardholder validator.
 */
public interface CardListener extends PinListener {

    /**
     * The card is ready to exchange APDUs with the terminal.
     */
    void onContactlessReady();

    /**
     * The transaction was aborted or failed.
     *
     * @param info what to show about the failed transaction
     */
    void onTransactionAbort(DisplayTransactionInfo info);

    /**
     * The transaction completed.
     *
     * @param info what to show about the completed transaction
     */
    void onTransactionCompleted(DisplayTransactionInfo info);
}
