/*
 * When invoked, tells the UI router that the subscription box for this app closed. It then records
 * on the browser view that the box was opened, along with the given subscription info and bridge
 * method. Finally it sends SHOW_SUBSCRIPTION_BOX with the USER_DENIED client error through the
 * browser.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebSubscriptionInfo
import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class SubscriptionBoxAcceptedCallback(
    private val browserView: VkBrowserView,
    private val subscriptionInfo: WebSubscriptionInfo,
    private val methodType: JsApiMethodType
) : Function0<Unit> {
    override fun invoke() {
        SuperappBridges.uiRouter.onSubscriptionBoxClosed(browserView.appId)
        browserView.isSubscriptionBoxOpened = true
        browserView.subscriptionInfo = subscriptionInfo
        browserView.subscriptionMethod = methodType
        browserView.browser.sendFailureEvent(
            JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
            VkAppsErrors.Client.USER_DENIED
        )
    }
}
