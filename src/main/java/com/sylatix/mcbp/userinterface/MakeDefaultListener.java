package com.sylatix.mcbp.userinterface;

/**
 * Notified when a request to make a card the default for contactless payments ends.
 */
public interface MakeDefaultListener {

    /**
     * The card is now the default card.
     */
    void onSuccess();

    /**
     * The request was aborted; the default card was not changed to the requested card.
     */
    void onAbort();
}
