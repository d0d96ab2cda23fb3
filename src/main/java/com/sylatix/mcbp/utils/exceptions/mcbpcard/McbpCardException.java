package com.sylatix.mcbp.utils.exceptions.mcbpcard;

/**
 * A card operation could not be carried out.
 */
public class McbpCardException extends Exception {

    public McbpCardException(String message) {
        super(message);
    }
}
