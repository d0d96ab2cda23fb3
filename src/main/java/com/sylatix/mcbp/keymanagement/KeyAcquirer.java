package com.sylatix.mcbp.keymanagement;

import com.sylatix.mcbp.card.McbpCard;

/**
 * Key management classes implementing this interface are responsible for requesting new keys when these become necessary
 */
public interface KeyAcquirer {

    /**
     * Returns whether keys were acquired; the implementations shown always return false.
     */
    boolean acquireKeysForCard(McbpCard mcbpCard);
}
