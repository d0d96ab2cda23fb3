package com.sylatix.mobile_api.utils.exceptions.http;

/**
 * Thrown when an exchange with the card management server fails.
 */
public class HttpException extends Exception {

    public HttpException(String message) {
        super(message);
    }
}
