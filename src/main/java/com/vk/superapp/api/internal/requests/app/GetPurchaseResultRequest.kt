package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.Status
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

/**
 * Asks for the state of an app's item purchase (AppApi.getOrderItem): the order it belongs to and
 * whether its item is loaded yet.
 */
class GetPurchaseResultRequest(appId: Long, itemId: String, orderId: Int?) :
    WebApiRequest<PurchaseResult>("orders.getPurchaseResult") {

    init {
        addParam("app_id", appId)
        addParam("item_id", itemId)
        // A null order id leaves the parameter out.
        orderId?.let { addParam("order_id", it) }
    }

    override fun parse(responseJson: JSONObject): PurchaseResult =
        responseJson.getJSONObject("response").toPurchaseResult()
}

/**
 * Reads a purchase state object of the orders API: its order id and its status.
 */
internal fun JSONObject.toPurchaseResult(): PurchaseResult =
    PurchaseResult(getInt("order_id"), Status.parse(optString("status")))
