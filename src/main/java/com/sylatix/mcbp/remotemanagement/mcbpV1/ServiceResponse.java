/*
 * Carries the MPA's reply to one CMS service request: callers fill the fields through the setters,
 * then toJsonString writes them as a JSON object keyed by the @JSON names rather than the Java
 * field names.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1;

import com.sylatix.mobile_api.bytes.ByteArray;

import flexjson.JSON;
import flexjson.JSONSerializer;

import x4.HexByteTransformer;
import x4.ByteArrayTransformer;

/**
 * Generic Service Response container sent by the MPA to the CMS, the counterpart of
 * {@link ServiceRequest}.
 */
public class ServiceResponse {

    /**
     * Per ServiceRequestUtils, this holds the name() of a ServiceRequestEnum constant, such as
     * MPAINITIATEDACTIVITYRESPONSE.
     */
    @JSON(name = "serviceID")
    private String serviceId;

    @JSON(name = "serviceRequestID")
    private String serviceRequestId;

    @JSON(name = "serviceResponseCode")
    private String serviceResponseCode;

    @JSON(name = "serviceData")
    private String serviceData;

    /**
     * A primitive, so it reads false until it is set.
     */
    @JSON(name = "mpaHasActions")
    private boolean mpaHasActions;

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getServiceRequestId() {
        return serviceRequestId;
    }

    public void setServiceRequestId(String serviceRequestId) {
        this.serviceRequestId = serviceRequestId;
    }

    public String getServiceResponseCode() {
        return serviceResponseCode;
    }

    public void setServiceResponseCode(String serviceResponseCode) {
        this.serviceResponseCode = serviceResponseCode;
    }

    public String getServiceData() {
        return serviceData;
    }

    public void setServiceData(String serviceData) {
        this.serviceData = serviceData;
    }

    public boolean getMpaHasActions() {
        return mpaHasActions;
    }

    public void setMpaHasActions(boolean mpaHasActions) {
        this.mpaHasActions = mpaHasActions;
    }

    /**
     * Excluding *.class drops the class-name property that flexjson would add; serialize is
     * shallow, which is enough because every field is a String or a boolean.
     */
    public String toJsonString() {
        JSONSerializer jsonBuilder = new JSONSerializer();
        jsonBuilder.exclude("*.class"); // exclude the class property
        jsonBuilder.transform(new ByteArrayTransformer(), ByteArray.class);
        jsonBuilder.transform(new HexByteTransformer(), byte.class);
        return jsonBuilder.serialize(this);
    }
}
