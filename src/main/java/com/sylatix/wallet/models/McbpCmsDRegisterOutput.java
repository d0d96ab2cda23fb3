/*
 * Mutable result of McbpCmsDRegister.executeRegisterRequest: on success it holds the encrypted
 * mobile keys, their key set id and the remote management URL; on failure it holds an error code
 * and description.
 */
package com.sylatix.wallet.models;

/**
 * Output of the registration of the payment app with the CMS-D. Without an error code it is a
 * success.
 */
public class McbpCmsDRegisterOutput {

    private MobileKeys mobileKeys;
    private String mobileKeysetId;
    private String remoteManagementUrl;
    private String errorCode;
    private String errorDescription;

    /**
     * Only errorCode decides the result. Any non-null code means failure, and a null code reports
     * success even when mobileKeys or the URL were never set.
     */
    public boolean isSuccess() {
        return errorCode == null;
    }

    public MobileKeys getMobileKeys() {
        return mobileKeys;
    }

    public void setMobileKeys(MobileKeys mobileKeys) {
        this.mobileKeys = mobileKeys;
    }

    public String getMobileKeysetId() {
        return mobileKeysetId;
    }

    public void setMobileKeysetId(String mobileKeysetId) {
        this.mobileKeysetId = mobileKeysetId;
    }

    public String getRemoteManagementUrl() {
        return remoteManagementUrl;
    }

    public void setRemoteManagementUrl(String remoteManagementUrl) {
        this.remoteManagementUrl = remoteManagementUrl;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorDescription() {
        return errorDescription;
    }

    public void setErrorDescription(String errorDescription) {
        this.errorDescription = errorDescription;
    }
}
