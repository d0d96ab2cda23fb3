/*
 * Turns the result of a scopes request back into bridge events. Granted scopes re-run the pending
 * auth request through the delegate with the same request id, method type and optional id. Denial
 * becomes a USER_DENIED failure event, and an error becomes an error event for that method type.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.browser.ui.router.ScopesRequestCallback
import com.vk.superapp.core.errors.VkAppsErrors

internal class AuthCallback(
    internal val delegate: JsAuthDelegate,
    internal val requestId: Long,
    internal val methodType: JsApiMethodType,
    internal val optionalId: Long?,
    internal val bridge: JsVkBrowserCoreBridge
) : ScopesRequestCallback {
    override fun onScopesGranted(scopes: List<String>) {
        delegate.runAuthRequest(requestId, scopes, true, methodType, optionalId)
    }

    override fun onAuthDenied() {
        bridge.sendEventFailed(methodType, VkAppsErrors.Client.USER_DENIED)
    }

    override fun onAuthError(error: Throwable) {
        bridge.sendError(methodType, error)
    }
}
