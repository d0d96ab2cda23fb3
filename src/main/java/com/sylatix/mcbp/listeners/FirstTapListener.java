/*
 * Callback pair for a first tap: onSuccess receives a payload, header type and response URL, while
 * onError receives only a message.
 */
package com.sylatix.mcbp.listeners;

/**
 * First Tap Callback listener
 */
public interface FirstTapListener {

    void onSuccess(String payload, String headerType, String responseURL);

    void onError(String errorMessage);

}
