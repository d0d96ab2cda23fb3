/*
 * When invoked, sends SHOW_SUBSCRIPTION_BOX with USER_DENIED to the page through the browser, and
 * only after that signals the supplied completion callback.
 */
package com.vk.superapp.browser.ui

import callbacks.CompletionCallback
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class SubscriptionBoxDeniedCallback(
    private val browserView: VkBrowserView,
    private val completion: CompletionCallback<Unit>
) : Function0<Unit> {
    override fun invoke() {
        browserView.browser.sendFailureEvent(
            JsApiMethodType.SHOW_SUBSCRIPTION_BOX,
            VkAppsErrors.Client.USER_DENIED
        )
        completion.onComplete()
    }
}
