/*
 * Creates an order for an app item through orders.createOrder and wraps the response object in a
 * PurchaseItem.
 */
package com.vk.superapp.api.internal.requests.app

import com.vk.superapp.api.dto.app.PurchaseItem
import com.vk.superapp.api.internal.WebApiRequest
import org.json.JSONObject

class OrderCreateRequest(appId: Long, itemId: String, orderId: Int?) :
    WebApiRequest<PurchaseItem>("orders.createOrder") {

    init {
        addParam("app_id", appId)
        addParam("item_id", itemId)
        // order_id is sent only when non-null.
        orderId?.let { addParam("order_id", it) }
    }

    override fun parse(responseJson: JSONObject): PurchaseItem {
        return PurchaseItem(responseJson.getJSONObject("response"))
    }
}
