/*
 * Mutable holder for the data of one payment app registration, handed with a URL to
 * McbpCmsDRegister.executeRegisterRequest. Every field starts null and is filled only through its
 * setter; no setter checks its value, so the caller must fill each field first.
 */
package com.sylatix.wallet.models;

import com.sylatix.mobile_api.bytes.ByteArray;

/**
 * Input of the registration of the payment app with the CMS-D.
 */
public class McbpCmsDRegisterInput {

    private String paymentAppProviderId;
    private String paymentAppInstanceId;
    private String registrationCode;
    private ByteArray rgk;
    private ByteArray deviceFingerprint;

    public String getPaymentAppProviderId() {
        return paymentAppProviderId;
    }

    public void setPaymentAppProviderId(String paymentAppProviderId) {
        this.paymentAppProviderId = paymentAppProviderId;
    }

    public String getPaymentAppInstanceId() {
        return paymentAppInstanceId;
    }

    public void setPaymentAppInstanceId(String paymentAppInstanceId) {
        this.paymentAppInstanceId = paymentAppInstanceId;
    }

    public String getRegistrationCode() {
        return registrationCode;
    }

    public void setRegistrationCode(String registrationCode) {
        this.registrationCode = registrationCode;
    }

    /**
     * @return the randomly generated key, encrypted with the CMS-D public key
     */
    public ByteArray getRgk() {
        return rgk;
    }

    /**
     * The ByteArray is stored by reference. Clearing its h() array afterwards, for example with
     * Utils.clearByteArray, also clears the value this object holds.
     */
    public void setRgk(ByteArray rgk) {
        this.rgk = rgk;
    }

    public ByteArray getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDeviceFingerprint(ByteArray deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }
}
