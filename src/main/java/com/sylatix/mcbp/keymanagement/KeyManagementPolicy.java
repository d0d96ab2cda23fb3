package com.sylatix.mcbp.keymanagement;

import com.sylatix.mcbp.card.McbpCard;

/**
 * Key management classes implementing this interface decide when new keys are to be requested for a card
 */
public interface KeyManagementPolicy {

    /**
     * Returns true when a new keys request is to be performed for the card.
     */
    boolean shouldRequestNewKeys(McbpCard card);
}
