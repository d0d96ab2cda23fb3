package com.sylatix.mcbp.card.cvm;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * Cardholder validator of a card whose CVM is the mobile PIN. The PIN itself is asked through the
 * card's {@link PinRequestListener} when the LDE hands out the session key, which it unlocks with
 * the PIN; a wrong PIN therefore gives a wrong cryptogram that the issuer declines. This validator
 * passes the key on once the card has been activated with the party that supplies the PIN.
 */
public class PinValidator implements ChValidator {

    private PinListener mPinListener;

    /**
     * @param pinListener the party that supplies the PIN for the payment
     */
    public void setPinListener(PinListener pinListener) {
        mPinListener = pinListener;
    }

    @Override
    public void authenticate(ByteArray sessionKeyUmd, ChValidatorListener listener) {
        if (mPinListener == null) {
            throw new IllegalStateException("No PIN listener: the card has not been activated");
        }
        listener.onSessionKeyReady(sessionKeyUmd);
    }
}
