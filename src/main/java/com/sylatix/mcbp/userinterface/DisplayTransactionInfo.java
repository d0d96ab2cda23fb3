package com.sylatix.mcbp.userinterface;

/**
 * What the wallet may display about a finished or aborted transaction.
 */
public interface DisplayTransactionInfo {

    /**
     * @return the amount formatted for display, empty when there is none
     */
    String getDisplayableAmount();

    /**
     * @return the outcome of the transaction
     */
    DisplayStatus getStatus();

    /**
     * @return the identifier of the transaction, empty when there is none
     */
    String getTransactionIdentifier();
}
