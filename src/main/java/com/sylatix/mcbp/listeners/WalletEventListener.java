/*
 * Callbacks for wallet events, six of them keyed by a card id; every method returns a boolean to
 * the code that raises the event.
 */
package com.sylatix.mcbp.listeners;

import com.sylatix.mcbp.remotemanagement.mdes.ChangePinStatus;
import com.sylatix.mcbp.userinterface.McbpError;

/**
 * Wallet event definition
 */
public interface WalletEventListener {

    boolean cardAdded(String cardId);

    boolean cardDeleted(String cardId);

    boolean paymentTokensAdded(String cardId);

    boolean cardSuspended(String cardId);

    boolean cardResumed(String cardId);

    boolean pinChanged(String cardId);

    boolean changePinStatusReceived(ChangePinStatus changePinStatus);

    /**
     * Unlike the card events above, this event carries no card id.
     */
    boolean remoteWipe();

    boolean applicationReset();

    boolean showError(McbpError mcbpError);

}
