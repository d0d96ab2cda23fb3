/*
 * Immutable holder for a sender id, push provider, instance id and app version, built only through
 * the static create factory. The getters return the stored strings exactly as given, with no
 * validation, so nulls pass through unchanged.
 */
package com.sylatix.mcbp.data;

public class ApplicationData {
    private final String mSenderId;
    private final String mPushProvider;
    private final String mInstanceId;
    private final String mAppVersion;

    /**
     * Private, so instances can only come from create.
     */
    private ApplicationData(String senderId, String pushProvider, String instanceId, String appVersion) {
        mSenderId = senderId;
        mPushProvider = pushProvider;
        mInstanceId = instanceId;
        mAppVersion = appVersion;
    }

    public static ApplicationData create(String senderId, String pushProvider, String instanceId, String appVersion) {
        return new ApplicationData(senderId, pushProvider, instanceId, appVersion);
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public String getPushProvider() {
        return mPushProvider;
    }

    public String getSenderId() {
        return mSenderId;
    }
}
