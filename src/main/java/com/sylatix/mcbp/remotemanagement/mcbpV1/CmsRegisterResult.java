package com.sylatix.mcbp.remotemanagement.mcbpV1;

/**
 * Result of a registration or activation request to the CMS.
 */
public final class CmsRegisterResult {

    /**
     * Outcome of the request.
     */
    public enum Status {
        SUCCESS,
        ERROR,
        NETWORK_ERROR
    }

    private final Status mStatus;
    private final String mErrorMessage;

    public CmsRegisterResult(Status status, String errorMessage) {
        mStatus = status;
        mErrorMessage = errorMessage;
    }

    public Status getStatus() {
        return mStatus;
    }

    /**
     * @return the message of the CMS for an unsuccessful request, null otherwise
     */
    public String getErrorMessage() {
        return mErrorMessage;
    }
}
