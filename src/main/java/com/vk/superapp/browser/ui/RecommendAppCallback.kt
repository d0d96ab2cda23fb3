/*
 * When invoked, reports the RECOMMEND_APP bridge method to the page as succeeded through the
 * browser view, using BridgeUtils' generic success result.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.BridgeUtils
import com.vk.superapp.browser.internal.bridges.JsApiMethodType

internal class RecommendAppCallback(
    private val browserView: VkBrowserView
) : Function0<Unit> {
    override fun invoke() {
        browserView.sendMethodSuccess(
            JsApiMethodType.RECOMMEND_APP,
            BridgeUtils.successResult()
        )
    }
}
