package com.sylatix.mcbp.utils.exceptions.lde;

/**
 * No session key (SUK) is available for the card.
 */
public class SessionKeysNotAvailable extends Exception {

    public SessionKeysNotAvailable(String message) {
        super(message);
    }
}
