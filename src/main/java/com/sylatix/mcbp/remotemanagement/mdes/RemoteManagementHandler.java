package com.sylatix.mcbp.remotemanagement.mdes;

/**
 * Remote management with the CMS-D.
 */
public final class RemoteManagementHandler {

    private RemoteManagementHandler() {
    }

    /**
     * Result of processing a request.
     */
    public enum ServiceResult {
        OK,
        WAITING_FOR_SESSION
    }
}
