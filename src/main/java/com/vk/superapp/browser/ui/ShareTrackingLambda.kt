/*
 * Records a share in bridge analytics. The share type's value is tracked under the SHARE method's
 * full name when the browser view's presenter supplies analytics. Otherwise nothing happens, and
 * any exception thrown along the way is swallowed.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.navigation.VkBridgeAnalytics
import com.vk.superapp.navigation.data.AppShareType

internal class ShareTrackingLambda(
    private val browserView: VkBrowserView
) : (AppShareType) -> Unit {
    override fun invoke(shareType: AppShareType) {
        try {
            val analytics: VkBridgeAnalytics = browserView.presenter?.getBridgeAnalytics() ?: return
            analytics.trackEvent(JsApiMethodType.SHARE.fullName, mapOf("share_type" to shareType.value))
        } catch (unused: Throwable) {
            // Analytics failures must not affect sharing
        }
    }
}
