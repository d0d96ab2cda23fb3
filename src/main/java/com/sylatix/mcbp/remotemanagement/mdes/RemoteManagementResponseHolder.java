/*
 * Carries the result of handling one CMS-D request: the request holder, the parsed response if
 * there is one, a service result and an error context. Of the two factory methods, one builds an
 * OK holder with a response and the other a WAITING_FOR_SESSION holder with none. Neither sets
 * errorContext, so both count as successful unless a caller sets it.
 */
package com.sylatix.mcbp.remotemanagement.mdes;

import com.sylatix.mcbp.remotemanagement.mdes.models.GenericCmsDRemoteManagementResponse;

import w4.ErrorContext;

/**
 * Data model that holds the response of CMS-D request processing.
 */
public class RemoteManagementResponseHolder {

    public CmsDRequestHolder requestHolder;
    public GenericCmsDRemoteManagementResponse cmsDresponse;
    public RemoteManagementHandler.ServiceResult serviceResult;
    /**
     * Null means success for isSuccessful; the shown factories leave it unset.
     */
    public ErrorContext errorContext;

    public static RemoteManagementResponseHolder generateSuccessResponse(CmsDRequestHolder holder, GenericCmsDRemoteManagementResponse response) {
        final RemoteManagementResponseHolder responseHolder = new RemoteManagementResponseHolder();
        responseHolder.requestHolder = holder;
        responseHolder.cmsDresponse = response;
        responseHolder.serviceResult = RemoteManagementHandler.ServiceResult.OK;

        return responseHolder;
    }

    /**
     * cmsDresponse stays null here, since no reply exists while waiting for a session.
     */
    public static RemoteManagementResponseHolder generateWaitingForSessionResponse(CmsDRequestHolder holder) {
        final RemoteManagementResponseHolder responseHolder = new RemoteManagementResponseHolder();
        responseHolder.requestHolder = holder;
        responseHolder.serviceResult = RemoteManagementHandler.ServiceResult.WAITING_FOR_SESSION;

        return responseHolder;
    }

    /**
     * Success depends only on errorContext being null, not on serviceResult, so a
     * WAITING_FOR_SESSION holder also reports true.
     */
    public boolean isSuccessful() {
        return errorContext == null;
    }

}
