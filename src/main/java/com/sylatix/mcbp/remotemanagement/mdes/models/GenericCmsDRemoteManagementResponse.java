package com.sylatix.mcbp.remotemanagement.mdes.models;

import flexjson.JSON;

/**
 * Fields shared by the responses of the CMS-D; a response without an error code is a success.
 */
public class GenericCmsDRemoteManagementResponse {

    @JSON(name = "errorCode")
    private String errorCode;

    @JSON(name = "errorDescription")
    private String errorDescription;

    public boolean isSuccess() {
        return errorCode == null;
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
