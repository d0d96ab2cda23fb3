package com.sylatix.mcbp.utils.exceptions.cardholdervalidator;

import com.sylatix.mcbp.utils.exceptions.datamanagement.InvalidInput;

/**
 * The cardholder could not be validated, e.g. the card has no cardholder validator.
 */
public class CardholderValidationNotSuccessful extends InvalidInput {

    public CardholderValidationNotSuccessful(String message) {
        super(message);
    }
}
