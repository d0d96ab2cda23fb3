/*
 * Stores a key and value for the current app through the subscriptions bridge and replies to the
 * STORAGE_SET call with the outcome.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONException
import org.json.JSONObject

class StorageSetCommand : UiCommandHandler() {
    override fun execute(data: String?) {
        try {
            // A missing key or value raises JSONException, which is answered as INVALID_PARAMS.
            val json = JSONObject(data)
            val key = json.getString("key")
            val value = json.getString("value")
            val appId = bridge?.presenter?.appId
            // Without an app id the request fails with INVALID_PARAMS before any storage call is
            // made.
            if (appId == null) {
                bridge?.sendEventFailed(JsApiMethodType.STORAGE_SET, VkAppsErrors.Client.INVALID_PARAMS)
                return
            }
            // Taken before the asynchronous call so the success reply carries this request's id;
            // the failure reply is sent without it.
            val callbackId = bridge?.getRequestId(JsApiMethodType.STORAGE_SET)

            disposables?.add(
                SuperappBridges.api.getSubscriptionsBridge().setStorageValue(key, value, appId)
                    .subscribe({ success ->
                        val result = JSONObject().apply {
                            // The reply is a JSON object whose result field holds the value
                            // emitted by setStorageValue.
                            put("result", success)
                        }

                        bridge?.sendEventSuccess(JsApiMethodType.STORAGE_SET, result, callbackId)
                    }, {
                        // Any error from the storage call is reported as UNKNOWN_ERROR, without
                        // the exception details.
                        bridge?.sendEventFailed(JsApiMethodType.STORAGE_SET, VkAppsErrors.Client.UNKNOWN_ERROR)
                    })
            )
        } catch (e: JSONException) {
            bridge?.sendEventFailed(JsApiMethodType.STORAGE_SET, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }
}
