package com.vk.superapp.browser.ui

import com.vk.superapp.api.dto.app.WebApiApplication
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.ui.sheet.VkOrderConfirmSheetDialog
import com.vk.superapp.core.errors.VkAppsErrors

/**
 * Listener for [VkOrderConfirmSheetDialog]
 *
 * @param view Browser view to send result
 * @param application App details
 * @param goodsParams Purchase item details
 */
internal class GoodsOrderConfirmListener(
        private val view: VkBrowserView,
        private val application: WebApiApplication,
        private val goodsParams: String?
) : VkOrderConfirmSheetDialog.Listener {

    override fun onAutoBuyChecked(isAutoBuyChecked: Boolean?) {
        // Whatever the checkbox state, confirming sends the goods order result.
        VkBrowserView.sendGoodsOrderResult(view, application, goodsParams)
    }

    override fun onDismiss() {
        // Closing the sheet without confirming reports that the user denied the goods order box.
        view.browserView.sendFailureEvent(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.USER_DENIED)
    }
}
