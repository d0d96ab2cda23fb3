package com.sylatix.mcbp.utils.exceptions.lde;

/**
 * The local data encryption store has not been initialized.
 */
public class LdeNotInitialized extends Exception {

    public LdeNotInitialized(String message) {
        super(message);
    }
}
