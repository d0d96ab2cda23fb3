package com.sylatix.mcbp.keymanagement;

import com.sylatix.mcbp.api.McbpCardApi;
import com.sylatix.mcbp.card.McbpCard;

/**
 * CMS Key Acquirer.
 *
 * Requests replenishment of the card's keys through McbpCardApi.replenishForCard(card)
 */
public class CmsKeyAcquirerActionBased implements KeyAcquirer{

    @Override
    public boolean acquireKeysForCard(McbpCard card) {

        // The request is made on every call, without checking connectivity, and the result is
        // always false.
        McbpCardApi.replenishForCard(card);
        return false;
    }
}
