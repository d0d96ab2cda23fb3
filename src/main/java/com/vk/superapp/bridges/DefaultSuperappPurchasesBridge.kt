/*
 * Nothing is launched on the given activity: purchaseProduct writes a debug line and returns a
 * Single that emits at once.
 */
package com.vk.superapp.bridges

import android.app.Activity
import com.vk.superapp.bridges.dto.MiniAppPaymentType
import com.vk.superapp.core.utils.WebLogger
import io.reactivex.rxjava3.core.Single

/**
 * Default implementation: billing is unavailable and every purchase ends with an error.
 */
internal class DefaultSuperappPurchasesBridge : SuperappPurchasesBridge {
    override fun isBillingAvailable() = false

    override fun purchaseProduct(
        merchantProductId: String,
        paymentType: MiniAppPaymentType,
        activity: Activity
    ): Single<SuperappPurchasesBridge.PurchaseResultData> {
        WebLogger.logDebug("DefaultSuperappPurchasesBridge.purchaseProduct was called.")
        // The ERROR status arrives as a normal success emission, not through onError, so
        // subscribers receive it in their success handler.
        return Single.just(SuperappPurchasesBridge.PurchaseResultData(SuperappPurchasesBridge.PurchaseResult.ERROR))
    }
}
