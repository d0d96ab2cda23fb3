package com.sylatix.mcbp.utils.exceptions.datamanagement;

/**
 * The digitized card profile cannot be used to set the card up.
 */
public class InvalidDigitizedCardProfile extends Exception {

    public InvalidDigitizedCardProfile(String message) {
        super(message);
    }
}
