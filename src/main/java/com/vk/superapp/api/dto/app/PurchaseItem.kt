/*
 * Holds one in-app purchase order read from JSON by the secondary constructor, which maps the
 * snake_case keys onto the primary constructor's fields.
 */
package com.vk.superapp.api.dto.app

import org.json.JSONObject

class PurchaseItem(
    val orderId: Int,
    val itemId: String,
    val status: Status,
    val icon: WebPhoto?,
    val title: String?,
    val balance: Int,
    val price: Int,
    val isAutoBuyEnabled: Boolean,
    val isAutoBuyCheckBoxVisible: Boolean,
    val isAutoBuyChecked: Boolean,
    val confirmHash: String?
) {

    /**
     * Missing order_id, item_id or status makes getInt or getString throw JSONException, while the
     * other keys fall back: balance and price to 0, both auto-buy flags to false,
     * is_auto_buy_checked to true, and icon to null when there is no images array.
     */
    constructor(jsonObject: JSONObject) : this(
        orderId = jsonObject.getInt("order_id"),
        itemId = jsonObject.getString("item_id"),
        status = Status.parse(jsonObject.getString("status")),
        icon = jsonObject.optJSONArray("images")?.let { WebPhoto(WebImage.CREATOR.fromJsonArray(it)) },
        title = jsonObject.optString("name"),
        balance = jsonObject.optInt("balance"),
        price = jsonObject.optInt("price"),
        isAutoBuyEnabled = jsonObject.optBoolean("is_auto_buy_enabled", false),
        isAutoBuyCheckBoxVisible = jsonObject.optBoolean("is_auto_buy_checkbox_visible", false),
        isAutoBuyChecked = jsonObject.optBoolean("is_auto_buy_checked", true),
        confirmHash = jsonObject.optString("confirm_hash")
    )
}
