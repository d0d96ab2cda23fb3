/*
 * Confirms an order through orders.confirmOrder with its confirm hash and auto-buy flag, and maps
 * the integer response to ConfirmResult.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.AutoBuyStatus
import com.vk.superapp.api.internal.WebApiRequest
import com.vk.superapp.bridges.SuperappBridges
import org.json.JSONObject

class OrderConfirmRequest(appId: Long, orderId: Int, confirmHash: String, status: AutoBuyStatus) :
    WebApiRequest<ConfirmResult>("orders.confirmOrder") {

    init {
        addParam("app_id", appId)
        addParam("order_id", orderId)
        addParam("confirm_hash", confirmHash)
        // The status is sent as its fieldName, not as its enum name.
        addParam("auto_buy_checked", status.fieldName)
        // Sends 1 when the host's billing cannot make in-app purchases, otherwise 0.
        addParam("no_inapp", if (!SuperappBridges.purchasesBridge.isBillingAvailable()) 1 else 0)
    }

    override fun parse(responseJson: JSONObject): ConfirmResult {
        // Only a response of 1 means OK, any other integer gives FAILURE, and a missing response
        // throws.
        return if (responseJson.getInt("response") == 1) ConfirmResult.OK else ConfirmResult.FAILURE
    }
}
