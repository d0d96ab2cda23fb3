/*
 * Reports the outcome of the order confirmation sheet to the web app. onAutoBuyChecked sends the
 * auto-buy status together with the app id, order id and confirm hash. onDismiss sends a
 * user-denied failure for the order-box method.
 */
package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.dto.app.PurchaseItem
import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * Listener for [VkOrderConfirmSheetDialog]
 *
 * @param view Browser view to send result
 * @param application App details
 * @param autoBuyInfo Purchase item details
 */
internal class OrderConfirmListener(
        private val view: VkBrowserView,
        private val application: WebApiApplication,
        private val autoBuyInfo: PurchaseItem
) : VkOrderConfirmSheetDialog.Listener {

    override fun onAutoBuyChecked(isAutoBuyChecked: Boolean?) {
        // The nullable flag maps three ways: true gives CHECKED, false gives UNCHECKED and null
        // gives DISABLED. A null confirm hash is sent as an empty string.
        VkBrowserView.sendAutoBuyResult(
                view,
                when (isAutoBuyChecked) {
                    true -> AutoBuyStatus.CHECKED
                    false -> AutoBuyStatus.UNCHECKED
                    null -> AutoBuyStatus.DISABLED
                },
                application.id,
                autoBuyInfo.orderId,
                autoBuyInfo.confirmHash.orEmpty()
        )
    }

    override fun onDismiss() {
        view.browserView.sendFailureEvent(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.USER_DENIED)
    }
}
