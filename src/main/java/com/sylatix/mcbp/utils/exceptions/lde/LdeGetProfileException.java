package com.sylatix.mcbp.utils.exceptions.lde;

/**
 * The card profile stored in the LDE could not be read or decrypted.
 */
public class LdeGetProfileException extends Exception {

    public LdeGetProfileException(String message) {
        super(message);
    }
}
