/*
 * When invoked, reports SECURE_TOKEN_GET as failed with the UNSUPPORTED_PLATFORM error as JSON,
 * through the delegate's bridge.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors

internal class UnsupportedPlatformLambda(
    private val delegate: JsVkPayDelegate,
) : () -> Unit {
    override fun invoke() {
        delegate.bridge.sendEventFailed(
            JsApiMethodType.SECURE_TOKEN_GET,
            VkAppsErrors.Client.UNSUPPORTED_PLATFORM.toJSON()
        )
    }
}
