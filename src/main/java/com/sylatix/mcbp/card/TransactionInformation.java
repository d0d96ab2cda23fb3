package com.sylatix.mcbp.card;

/**
 * Information about the contactless transaction in progress.
 */
public final class TransactionInformation {

    private String mDcId;

    /**
     * @param dcId digitized card id of the card making the transaction
     */
    public void setDcId(String dcId) {
        mDcId = dcId;
    }

    /**
     * @return digitized card id of the card making the transaction
     */
    public String getDcId() {
        return mDcId;
    }
}
