/*
 * Decides whether a card should request new keys by comparing its remaining payments with a
 * threshold. The threshold comes from the remote management environment when it is set, otherwise
 * from the limit given at construction.
 */
package com.sylatix.mcbp.keymanagement;

import com.sylatix.mcbp.card.McbpCard;
import com.sylatix.mcbp.init.McbpInitializer;

/**
 * Checks on local key assets and returns true when a new keys request is to be performed
 */
public class KeyManagementPolicyCmsThreshold implements KeyManagementPolicy {

    private final static int DEFAULT_KEY_THRESHOLD_LIMIT = -1;
    private int mKeyThresholdLimit = DEFAULT_KEY_THRESHOLD_LIMIT;

    public KeyManagementPolicyCmsThreshold() {

    }

    public KeyManagementPolicyCmsThreshold(int keyThresholdLimit) {
        this.mKeyThresholdLimit = keyThresholdLimit;
    }

    @Override
    public boolean shouldRequestNewKeys(McbpCard card) {
        Integer mpaThreshold = McbpInitializer.getInstance().getLdeRemoteManagementService().getEnvContainer().getMpaSukThreshold();
        if (mpaThreshold == null)
            mpaThreshold = mKeyThresholdLimit;
        // The comparison is inclusive: with a threshold of 3, a card with 3 payments left already
        // triggers a request.
        return card.numberPaymentsLeft() <= mpaThreshold;
    }

}
