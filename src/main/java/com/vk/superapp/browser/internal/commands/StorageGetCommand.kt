/*
 * Reads stored values for a list of keys. It parses keys and app_id, asks the subscriptions bridge
 * for the values, and replies with the returned array under "keys", tagged with this request's id.
 * Bad JSON gives INVALID_PARAMS, and a failed request gives UNKNOWN_ERROR.
 */
package com.vk.superapp.browser.internal.commands

import com.vk.superapp.bridges.SuperappBridges
import com.vk.superapp.browser.internal.bridges.JsApiMethodType
import com.vk.superapp.core.errors.VkAppsErrors
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class StorageGetCommand : AppContextProvider() {

    override fun handleRequest(data: String) {
        try {
            val json = JSONObject(data)
            val keysArray = json.getJSONArray("keys")
            val appId = json.getLong("app_id")
            // Read before the async call, so the reply carries the id of this request. It is null
            // when there is no bridge.
            val requestId = bridge?.getRequestId(JsApiMethodType.STORAGE_GET)
            val keys = ArrayList<String>()
            // Keys are copied in array order; an empty array sends an empty key list to the
            // bridge.
            repeat(keysArray.length()) { keys.add(keysArray.getString(it)) }

            disposables?.add(
                SuperappBridges.api.getSubscriptionsBridge().getStorageValues(keys.toTypedArray(), appId)
                    .subscribe(
                        { array ->
                            onKeysLoaded(requestId, array)
                        },
                        { e ->
                            onKeysError(e)
                        }
                    )
            )
        } catch (e: JSONException) {
            // Covers malformed data and a missing keys or app_id field.
            bridge?.sendEventFailed(JsApiMethodType.STORAGE_GET, VkAppsErrors.Client.INVALID_PARAMS)
        }
    }

    private fun onKeysLoaded(
        requestId: String?,
        array: JSONArray
    ) {
        val response = JSONObject().apply {
            // The bridge's array is passed through unchanged.
            put("keys", array)
        }
        bridge?.sendEventSuccess(JsApiMethodType.STORAGE_GET, response, requestId)
    }

    private fun onKeysError(e: Throwable) {
        // The throwable's details are not forwarded; every failure maps to UNKNOWN_ERROR.
        bridge?.sendEventFailed(JsApiMethodType.STORAGE_GET, VkAppsErrors.Client.UNKNOWN_ERROR)
    }
}
