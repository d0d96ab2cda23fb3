/*
 * Holds the status and message of a user request, with FAILED and SUCCESS as the status values.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

public class UserRequestResult {
    public static final String FAILED = "FAILED";
    public static final String SUCCESS = "SUCCESS";
    public String Message;
    public String Status;

    public UserRequestResult() {
    }

    public UserRequestResult(String status, String message) {
        Status = status;
        Message = message;
    }
}
