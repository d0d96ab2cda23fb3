package com.sylatix.mcbp.utils.exceptions.crypto;

/**
 * A cryptographic operation of the SDK failed.
 */
public class McbpCryptoException extends Exception {

    public McbpCryptoException(String message) {
        super(message);
    }
}
