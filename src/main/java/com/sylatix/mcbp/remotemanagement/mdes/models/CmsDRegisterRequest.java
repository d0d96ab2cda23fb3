/*
 * Builds the JSON body of the payment app's register request to the CMS-D: the setters fill three
 * string ids and two binary values, and toJsonString writes them under their @JSON names.
 */
package com.sylatix.mcbp.remotemanagement.mdes.models;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONSerializer;

import x4.HexByteTransformer;
import x4.ByteArrayTransformer;

/**
 * Body of the register request of the payment app to the CMS-D.
 */
public class CmsDRegisterRequest {

    @JSON(name = "paymentAppProviderId")
    private String paymentAppProviderId;

    @JSON(name = "paymentAppInstanceId")
    private String paymentAppInstanceId;

    @JSON(name = "registrationCode")
    private String registrationCode;

    /**
     * A binary value, written through the ByteArrayTransformer that toJsonString registers for
     * ByteArray.
     */
    @JSON(name = "rgk")
    private ByteArray rgk;

    /**
     * Also a ByteArray, so it is written by the same transformer as rgk.
     */
    @JSON(name = "deviceFingerprint")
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

    public ByteArray getRgk() {
        return rgk;
    }

    public void setRgk(ByteArray rgk) {
        this.rgk = rgk;
    }

    public ByteArray getDeviceFingerprint() {
        return deviceFingerprint;
    }

    public void setDeviceFingerprint(ByteArray deviceFingerprint) {
        this.deviceFingerprint = deviceFingerprint;
    }

    /**
     * Excluding *.class keeps flexjson's class-name property out of the body; the transformers
     * must be registered before serialize, which applies them by value type to rgk and
     * deviceFingerprint.
     */
    public String toJsonString() {
        JSONSerializer jsonBuilder = new JSONSerializer();
        jsonBuilder.exclude("*.class"); // exclude the class property
        jsonBuilder.transform(new ByteArrayTransformer(), ByteArray.class);
        jsonBuilder.transform(new HexByteTransformer(), byte.class);
        return jsonBuilder.serialize(this);
    }
}
