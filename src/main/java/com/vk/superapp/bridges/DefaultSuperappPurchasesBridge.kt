package com.vk.superapp.bridges

import android.app.Activity
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import com.vk.superapp.core.utils.WebLogger
import l5.r_2

/**
 * Default implementation: billing is unavailable and every purchase ends with an error.
 */
internal class DefaultSuperappPurchasesBridge : SuperappPurchasesBridge {
    /**
     * Reports no billing, so callers should not start purchases.
     */
    override fun isBillingAvailable() = false

    /**
     * Logs the call and completes with ERROR; the product, payment type and activity are ignored.
     */
    override fun makeInAppPurchase(
        merchantProductId: String,
        paymentType: MiniAppPaymentType,
        activity: Activity
    ): r_2<SuperappPurchasesBridge.PurchaseResultData> {
        WebLogger.logDebug("DefaultSuperappPurchasesBridge.makeInAppPurchase was called.")
        return r_2.u(SuperappPurchasesBridge.PurchaseResultData(SuperappPurchasesBridge.PurchaseResult.ERROR))
    }
}
