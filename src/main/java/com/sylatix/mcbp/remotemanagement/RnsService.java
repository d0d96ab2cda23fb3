package com.sylatix.mcbp.remotemanagement;

/**
 * RemoteNotification Service and its interface
 * This class is used to register a device
 */
public interface RnsService {

    /**
     * register user application on the remote notification server
     */
    void registerApplication();

    /**
     * unregister user application on the remote notification server
     */
    void unregisterApplication();

    /**
     * update user registration token
     */
    void updateRegistrationToken(String token);

    /**
     * Get registration ID
     * The registration ID is provided by the RNS publisher
     */
    String getRegistrationId();

    /**
     * get PushProvider
     */
    String getPushProvider();

    /**
     * register the delivery status to CMS
     */
    void setRnsDeliveryStatus(boolean isDelivered);

    /**
     * get the delivery status from the last registration with the CMS
     */
    boolean getIsRnsDelivered();
}
