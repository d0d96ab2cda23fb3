/*
 * Handles three JS calls that open purchase dialogs in the browser view. Each method drops the
 * call without sending anything if the method is blocked or registration is refused. Otherwise it
 * parses the JSON args, requires an application from the presenter, checks one field and forwards
 * to the view. Any other outcome becomes a failure event. Every exception inside the
 * parse-and-dispatch block, null args included, is reported as INVALID_PARAMS instead of
 * propagating.
 */
package com.vk.superapp.browser.internal.bridges.js.features

import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.browser.internal.bridges.js.JsVkBrowserCoreBridge
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class OrderBoxesFeature(
    private val bridge: JsVkBrowserCoreBridge
) {

    /**
     * Order description handed to the view. orderId starts at 0 and is the only mutable field.
     */
    data class OrderInfo(
        val type: String,
        val item: String,
        var orderId: Int = 0
    )

    fun showGoodsOrderBox(args: String?) {
        val type = JsApiMethodType.SHOW_GOODS_ORDER_BOX
        if (bridge.isMethodBlocked(type)) return
        if (!bridge.registerMethodCall(type, args)) return
        try {
            // Null args are turned into an exception so that the catch-all reports them as
            // INVALID_PARAMS, the same as malformed JSON or a missing "type" key.
            val json = JSONObject(args ?: throw NullPointerException())
            val bodyType = json.getString("type")
            // optString returns an empty string when the key is missing, so the dialog can still
            // open with an empty item.
            val item = json.optString("external_item_id")

            val application = bridge.presenter?.getApplication()
            // A missing presenter or application gives UNKNOWN_ERROR, and this is checked before
            // the type field.
            if (application == null) {
                bridge.sendEventFailed(type, VkAppsErrors.Client.UNKNOWN_ERROR)
                return
            }

            // Only "goods_order" is accepted here. For example, {"type":"item"} fails with
            // INVALID_PARAMS, although showOrderBox accepts it.
            if (bodyType == "goods_order") {
                bridge.presenter?.view?.showGoodsOrderBox(
                    application,
                    OrderInfo(bodyType, item)
                )
            } else {
                bridge.sendEventFailed(type, VkAppsErrors.Client.INVALID_PARAMS)
            }
        } catch (e: Throwable) {
            bridge.sendEventFailed(JsApiMethodType.SHOW_GOODS_ORDER_BOX, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun showOrderBox(args: String?) {
        val type = JsApiMethodType.SHOW_ORDER_BOX
        if (bridge.isMethodBlocked(type)) return
        if (!bridge.registerMethodCall(type, args)) return
        try {
            val json = JSONObject(args ?: throw NullPointerException())
            val bodyType = json.getString("type")
            val item = json.optString("item")

            val application = bridge.presenter?.getApplication()
            if (application == null) {
                bridge.sendEventFailed(type, VkAppsErrors.Client.UNKNOWN_ERROR)
                return
            }

            // Mirrors showGoodsOrderBox, but expects type "item" and reads the item from the
            // "item" key.
            if (bodyType == "item") {
                bridge.presenter?.view?.showOrderBox(application, OrderInfo(bodyType, item))
            } else {
                bridge.sendEventFailed(type, VkAppsErrors.Client.INVALID_PARAMS)
            }
        } catch (e: Throwable) {
            bridge.sendEventFailed(JsApiMethodType.SHOW_ORDER_BOX, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    fun showSubscriptionBox(args: String?) {
        val type = JsApiMethodType.SHOW_SUBSCRIPTION_BOX
        if (bridge.isMethodBlocked(type)) return
        if (!bridge.registerMethodCall(type, args)) return
        try {
            val json = JSONObject(args ?: throw NullPointerException())
            val action = json.getString("action")
            val itemId = json.optString("item")
            // optInt yields 0 when the key is missing or not numeric, so the resume and cancel
            // branches then receive 0.
            val subscriptionId: Int? = json.optInt("subscription_id")

            val application = bridge.presenter?.getApplication()

            if (application == null) {
                bridge.sendEventFailed(type, VkAppsErrors.Client.UNKNOWN_ERROR)
                return
            }
            // The action picks the view call: resume and cancel take the subscription id, create
            // takes the item id, and any other action fails with INVALID_PARAMS.
            when (action) {
                "resume" -> if (subscriptionId != null) {
                    bridge.presenter?.view?.resumeSubscription(application, subscriptionId)
                } else {
                    bridge.sendEventFailed(type, VkAppsErrors.Client.INVALID_PARAMS)
                }

                "create" -> if (itemId != null) {
                    bridge.presenter?.view?.createSubscription(application, itemId)
                } else {
                    bridge.sendEventFailed(type, VkAppsErrors.Client.INVALID_PARAMS)
                }

                "cancel" -> if (subscriptionId != null) {
                    bridge.presenter?.view?.cancelSubscription(application, subscriptionId)
                } else {
                    bridge.sendEventFailed(type, VkAppsErrors.Client.INVALID_PARAMS)
                }

                else -> bridge.sendEventFailed(type, VkAppsErrors.Client.INVALID_PARAMS)
            }
        } catch (e: Throwable) {
            bridge.sendEventFailed(JsApiMethodType.SHOW_SUBSCRIPTION_BOX, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }
}
