package com.sylatix.mcbp.card.cvm;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * Receives the UMD session key once the cardholder has been validated.
 */
public interface ChValidatorListener {

    /**
     * @param umdSessionKey the UMD session key to compute the transaction with
     */
    void onSessionKeyReady(ByteArray umdSessionKey);
}
