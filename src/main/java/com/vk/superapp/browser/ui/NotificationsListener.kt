/*
 * Maps the user's choice in the notifications permission dialog to a result for the web app and an
 * analytics event under "allow_notifications". Allowing hands over to the view's
 * onNotificationsAllowed. Denying and cancelling both send a user-denied failure for the
 * allow-notifications method and log action "deny". Analytics is skipped when the presenter or its
 * analytics object is null.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.bridges.dto.PermissionDialog
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * Listener for the notifications permission dialog
 *
 * @param view Browser view to send result
 */
internal class NotificationsListener(
        private val view: VkBrowserView
) : PermissionDialog.Listener {
    override fun onDenied() {
        view.sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED)
        view.presenter?.getBridgeAnalytics()?.trackEvent("allow_notifications", mapOf("action" to "deny"))
    }

    override fun onAllowed() {
        view.onNotificationsAllowed()
        view.presenter?.getBridgeAnalytics()?.trackEvent("allow_notifications", mapOf("action" to "allow"))
    }

    override fun onCancel() {
        view.sendFailureEvent(JsApiMethodType.ALLOW_NOTIFICATIONS, VkAppsErrors.Client.USER_DENIED)
        view.presenter?.getBridgeAnalytics()?.trackEvent("allow_notifications", mapOf("action" to "deny"))
    }
}
