/*
 * Card exception signalling that the card has no payment tokens left, with a fixed message.
 */
package com.sylatix.mcbp.exceptions;

import com.sylatix.mcbp.utils.exceptions.mcbpcard.McbpCardException;

public class InsufficientPaymentTokensException extends McbpCardException {
    public InsufficientPaymentTokensException(){
        super("This card doesn't have any payment tokens remaining");
    }
}
