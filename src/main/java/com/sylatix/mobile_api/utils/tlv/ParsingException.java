package com.sylatix.mobile_api.utils.tlv;

/**
 * Thrown when BER-TLV data is malformed: a tag or length runs past the end of the data.
 */
public class ParsingException extends Exception {

    public ParsingException(String message) {
        super(message);
    }
}
