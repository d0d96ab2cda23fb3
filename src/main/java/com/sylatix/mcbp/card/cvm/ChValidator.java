package com.sylatix.mcbp.card.cvm;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * Validates the cardholder before a payment and then hands the UMD session key on.
 */
public interface ChValidator {

    /**
     * @param sessionKeyUmd the UMD key of the single use key of the payment
     * @param listener      receives the UMD session key once the cardholder is validated
     */
    void authenticate(ByteArray sessionKeyUmd, ChValidatorListener listener);
}
