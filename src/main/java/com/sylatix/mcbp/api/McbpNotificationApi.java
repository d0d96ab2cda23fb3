package com.sylatix.mcbp.api;

import com.sylatix.mcbp.init.McbpInitializer;

public class McbpNotificationApi {
    /**
     * Allows handling the response to a push notification
     * @param pushDataResponse data received with the push notification
     */
    public static void handleNotification(String pushDataResponse) {
        // The push payload is passed as-is to open a remote management session; any parsing
        // happens in that service.
        McbpInitializer.getInstance().getRemoteManagementService().openRemoteManagementSession(pushDataResponse);
    }
}
