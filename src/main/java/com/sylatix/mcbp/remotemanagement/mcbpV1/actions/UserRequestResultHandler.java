/*
 * Callback that receives a UserRequestResult for display.
 */
package com.sylatix.mcbp.remotemanagement.mcbpV1.actions;

public interface UserRequestResultHandler {
    void showResult(UserRequestResult userRequestResult);
}
