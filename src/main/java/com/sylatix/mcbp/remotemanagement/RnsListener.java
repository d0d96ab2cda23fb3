package com.sylatix.mcbp.remotemanagement;

/**
 * An interface for listening to the remote notification service generated events.
 *
 */
public interface RnsListener {
    /**
     * Gets the registration ID issued by the push provider.
     */
    void onRnsRegistered(String registrationId);
}
