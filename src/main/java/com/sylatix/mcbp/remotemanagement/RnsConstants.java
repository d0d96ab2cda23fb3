package com.sylatix.mcbp.remotemanagement;

/**
 * Remote notification service - the PushProvider constants
 *
 */
public class RnsConstants {

    /**
     * Value returned by HuaweiRnsService.getPushProvider.
     */
    public final static String HMS_PROVIDER = "hms";
    public final static String FCM_PROVIDER = "fcm";


}
