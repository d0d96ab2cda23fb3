package com.vk.superapp.browser.ui

import com.vk.superapp.bridges.dto.NotificationsPermission
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * Listener for the notifications permission dialog
 *
 * @param view Browser view to send result
 */
internal class NotificationsListener(
        private val view: VkBrowserView
) : NotificationsPermission.Listener {
    override fun onDenied() {
        // Denying reports the failure to the page and logs it.
        view.browserView.sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED)
        view.presenter.analytics?.logEvent("allow_notifications", "deny")
    }

    override fun onAllowed() {
        view.onNotificationsAllowed()
        view.presenter.analytics?.logEvent("allow_notifications", "allow")
    }

    override fun onCancel() {
        // Cancelling is reported and logged the same way as denying.
        view.browserView.sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED)
        view.presenter.analytics?.logEvent("allow_notifications", "deny")
    }
}
